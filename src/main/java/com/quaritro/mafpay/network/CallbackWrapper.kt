/*
 * Adapts an RxJava DisposableObserver so that subscribers implement only onSuccess and a
 * MafPayError-typed onError: each emitted item goes to onSuccess, and each throwable is mapped to
 * a MafPayError. Transport failures become timeout, certificate, parse or no-connection errors.
 * HttpMafException, thrown by ResponseHandlerInterceptor for a successful HTTP response whose body
 * reports a non-success code, becomes a server error built from that body. onComplete is empty, so
 * subclasses get no end-of-stream signal.
 */
package com.quaritro.mafpay.network

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.quaritro.mafpay.data.exception.HttpMafException
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.utils.extensions.gson

import io.reactivex.exceptions.UndeliverableException

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.HashMap

import javax.net.ssl.SSLHandshakeException

import io.reactivex.observers.DisposableObserver

import retrofit2.HttpException

/**
 * Wrapper to handle the classes of error returns.
 */
abstract class CallbackWrapper<T : Any> : DisposableObserver<T>() {

    override fun onNext(t: T) {
        this.onSuccess(t)
    }

    /**
     * SocketTimeoutException, SSLHandshakeException and MalformedJsonException are all IOException
     * subclasses, so they must be checked before the IOException branch or they would be reported
     * as no connection. A throwable that matches no branch is reported as a process not completed.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is HttpException) {
            // Uses the HTTP status and reason phrase, so a 404 response is reported with code
            // "404".
            onError(
                MafPayError.createServerError(
                    (throwable as HttpException).code().toString(),
                    (throwable as HttpException).message(),
                )
            )
        } else if (throwable is SocketTimeoutException) {
            onError(MafPayError.ERROR_TIME_OUT)
        } else if (throwable is SSLHandshakeException) {
            onError(
                MafPayError.createInternalError(
                    InternalError.CERTIFICATE_NOT_MATCH
                )
            )
        } else if (throwable is UndeliverableException
            || throwable is MalformedJsonException
            || throwable is IllegalStateException
            || throwable is JsonSyntaxException
            || throwable is IllegalArgumentException
        ) {
            // IllegalStateException and IllegalArgumentException land here whatever their source,
            // not only from JSON parsing.
            onError(
                MafPayError.createInternalError(
                    InternalError.ERROR_CANNOT_PARSE_JSON
                )
            )
        } else if (throwable is IOException) {
            onError(MafPayError.ERROR_NO_INTERNET_CONNECTION)
        } else if (throwable is HttpMafException) {
            val baseResponse = (throwable as HttpMafException).baseResponse
            when (baseResponse.responseCode) {
                "147" -> {
                    // Code 147 passes the remaining verification attempts under the key
                    // verificationAttemptsLeft; the value may be null.
                    val hashMap = HashMap<String, String?>()
                    hashMap.put(
                        "verificationAttemptsLeft",
                        baseResponse.verificationAttemptsLeft
                    )
                    onError(
                        MafPayError.createServerError(
                            baseResponse.responseCode,
                            baseResponse.responseMessage,
                            hashMap
                        )
                    )
                }
                "151" -> {
                    // An unparsable token body is reported as a JSON parse error
                    runCatching {
                        // throwable.response is the raw body string that
                        // ResponseHandlerInterceptor read, parsed again here as a Token.
                        gson.fromJson(throwable.response, Token::class.java)
                    }.onSuccess { tokenResponse ->
                        val map = HashMap<String, String?>()
                        // Gson yields null for an empty body; in that case every map value is
                        // null, but the server error is still reported.
                        map.put("CARD_TOKEN", tokenResponse?.cardToken)
                        map.put("ACCOUNT_HOLDER_ID", tokenResponse?.accountHolderId)
                        map.put("CARD_BIN", tokenResponse?.cardBin)
                        map.put("CARD_BRAND", tokenResponse?.cardBrand)
                        map.put("CARD_HOLDER_NAME", tokenResponse?.cardHolderName)
                        map.put("CARD_MASKED_NUMBER", tokenResponse?.cardMaskedNumber)
                        map.put("CARD_TYPE", tokenResponse?.cardType)
                        map.put("EXPIRY_MONTH", tokenResponse?.expiryMonth)
                        map.put("EXPIRY_YEAR", tokenResponse?.expiryYear)
                        map.put("STATUS", tokenResponse?.status)

                        onError(
                            MafPayError.createServerError(
                                baseResponse.responseCode,
                                baseResponse.responseMessage,
                                map
                            )
                        )
                    }.onFailure {
                        // Only a Gson parse failure reaches this branch, which turns the server
                        // error into an internal parse error.
                        onError(
                            MafPayError.createInternalError(
                                InternalError.ERROR_CANNOT_PARSE_JSON
                            )
                        )
                    }
                }
                else -> {
                    // Every other response code is reported with only its code and message, with
                    // no extra fields.
                    onError(
                        MafPayError.createServerError(
                            baseResponse.responseCode,
                            baseResponse.responseMessage
                        )
                    )
                }
            }
        } else {
            onError(MafPayError.createInternalError(InternalError.PROCESS_NOT_COMPLETED))
        }
    }

    /**
     * Does nothing, so a stream that completes without emitting items produces no callback.
     */
    override fun onComplete() {

    }

    /**
     * Receives each item emitted by the observed stream.
     */
    abstract fun onSuccess(t: T)

    /**
     * Receives the MafPayError that onError(Throwable) maps from any throwable.
     */
    abstract fun onError(error: MafPayError)
}
