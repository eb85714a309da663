package app.util2

import com.dranotix.core.data.models.PmsErrors
import error.types.PmsErrorType
import io.reactivex.Single
import retrofit2.HttpException
import java.io.IOException

/**
 * Replaces any error of a PMS call with a PmsErrors model: no connection, unauthorised (401),
 * server error (other HTTP codes) or unknown.
 */
fun <T> Single<T>.onErrorResumeWithModel(): Single<T> = onErrorResumeNext { error: Throwable ->
    val type = when {
        error is PmsErrors -> return@onErrorResumeNext Single.error<T>(error)
        error is IOException -> PmsErrorType.NO_INTERNET
        error is HttpException && error.code() == 401 -> PmsErrorType.USER_UNAUTHORIZED
        error is HttpException -> PmsErrorType.SERVER_ERROR
        else -> PmsErrorType.UNKNOWN
    }
    Single.error<T>(PmsErrors(type, error.message))
}
