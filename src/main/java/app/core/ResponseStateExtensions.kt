package app.core

import app.ui.base.UiState
import io.reactivex.Observable

/** Each response as UiState.Success, and a failure as UiState.Error instead of an error. */
fun <T : Any> Observable<T>.handleResponseState(): Observable<UiState> =
    map<UiState> { UiState.Success(it) }.onErrorReturn { UiState.Error(it) }
