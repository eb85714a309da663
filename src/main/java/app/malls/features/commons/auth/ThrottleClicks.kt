package app.malls.features.commons.auth

import app.core.binding.ViewBindingAdaptersKt
import io.reactivex.Observable

/** Keeps the first click and drops the rest for 500 ms after it, so a double tap acts once. */
fun <T> Observable<T>.throttleClicks(): Observable<T> = ViewBindingAdaptersKt.throttleClicks(this)
