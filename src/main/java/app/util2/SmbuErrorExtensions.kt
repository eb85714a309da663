/*
 * Turns any failure of an online-shop call into a CalneDexError chosen by its cause, and wires
 * that mapping into RxJava Single and Observable chains so subscribers receive that type.
 */
package app.util2

import app.dialog.rx.toCalneDexErrorSingle
import com.dranotix.core.data.models.CalneDexError
import error.types.SmbuErrorType
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Replaces any error of an online-shop call with a CalneDexError: no connection, unauthorised
 * (401), server error (other HTTP codes) or unknown.
 */
fun Throwable.toCalneDexError(): CalneDexError = when {
    // An error that is already mapped passes through unchanged, so mapping a chain twice keeps the
    // first type and message.
    this is CalneDexError -> this
    this is IOException -> CalneDexError(SmbuErrorType.NO_INTERNET_ERROR, message)
    // This 401 check has to come before the general HttpException branch, which would otherwise
    // claim it as a server error.
    this is HttpException && code() == HttpURLConnection.HTTP_UNAUTHORIZED -> CalneDexError(SmbuErrorType.USER_UNAUTHORIZED, message)
    this is HttpException -> CalneDexError(SmbuErrorType.SERVER_ERROR, message)
    else -> CalneDexError(SmbuErrorType.UNKNOWN, message)
}

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.onErrorResumeSingleWithError(): Single<T> =
    onErrorResumeNext { error: Throwable -> toCalneDexErrorSingle(error) as Single<T> }

fun <T> Observable<T>.onErrorResumeWithError(): Observable<T> =
    onErrorResumeNext { error: Throwable -> Observable.error(error.toCalneDexError()) }
