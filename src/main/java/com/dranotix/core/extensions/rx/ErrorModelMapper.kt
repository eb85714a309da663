package com.dranotix.core.extensions.rx

import com.dranotix.core.data.models.ErrorModel
import error.types.StatusErrorCode
import io.reactivex.Single
import retrofit2.HttpException
import java.io.IOException

/**
 * Replaces the error of a mall API call with an ErrorModel: no connection, unauthorised (401),
 * server error (other HTTP codes) or unknown.
 */
object ErrorModelMapper : (Throwable) -> Single<Nothing> {
    override fun invoke(error: Throwable): Single<Nothing> {
        val code = when {
            error is ErrorModel -> return Single.error(error)
            error is IOException -> StatusErrorCode.NO_INTERNET_ERROR
            error is HttpException && error.code() == 401 -> StatusErrorCode.USER_UNAUTHORIZED
            error is HttpException -> StatusErrorCode.SERVER_ERROR
            else -> StatusErrorCode.UNKNOWN
        }
        return Single.error(ErrorModel(code, error.message))
    }
}
