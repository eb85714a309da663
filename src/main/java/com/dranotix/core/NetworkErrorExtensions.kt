package com.dranotix.core

import app.util2.toCalneDexError
import io.reactivex.Completable

/** A failed shop call ends with the CalneDexError its cause maps to (no connection, session expired, server error). */
fun Completable.mapNetworkErrors(): Completable = onErrorResumeNext { Completable.error(it.toCalneDexError()) }
