package com.dranotix.core

import app.dialog.rx.toCalneDexErrorSingleError
import io.reactivex.Completable

/** A failed shop call ends with the CalneDexError its cause maps to (no connection, session expired, server error). */
fun Completable.mapNetworkErrors(): Completable = onErrorResumeNext { toCalneDexErrorSingleError(it) }
