package com.dranotix.core.extensions.rx

import app.dialog.rx.toErrorModelSingle
import com.dranotix.core.data.models.ErrorModel
import error.types.StatusErrorCode
import io.reactivex.Single
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Replaces the error of a mall API call with an ErrorModel: no connection, unauthorised (401),
 * server error (other HTTP codes) or unknown.
 */
object ErrorModelMapper : (Throwable) -> Single<Nothing> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Throwable): Single<Nothing> = toErrorModelSingle(error) as Single<Nothing>
}

fun Throwable.toErrorModel(): ErrorModel {
    val code = when {
        this is ErrorModel -> return this
        this is IOException -> StatusErrorCode.NO_INTERNET_ERROR
        this is HttpException && code() == HttpURLConnection.HTTP_UNAUTHORIZED -> StatusErrorCode.USER_UNAUTHORIZED
        this is HttpException -> StatusErrorCode.SERVER_ERROR
        else -> StatusErrorCode.UNKNOWN
    }
    return ErrorModel(code, message)
}
