package app.ui

import app.ui.base.ApiResponseState
import app.util2.onErrorResumeWithError
import io.reactivex.Observable

/**
 * The request's states for a screen; a failed request ends the stream with the shop's error model
 * (CalneDexError), which the screens' error handlers read.
 */
fun Observable<ApiResponseState>.toUiStateObservable(): Observable<ApiResponseState> = onErrorResumeWithError()
