package app.util2

import app.dialog.rx.toPmsErrorsSingle
import com.dranotix.core.data.models.PmsErrors
import error.types.PmsErrorType
import io.reactivex.Single
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Replaces any error of a PMS call with a PmsErrors model: no connection, unauthorised (401),
 * server error (other HTTP codes) or unknown.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.onErrorResumeWithModel(): Single<T> =
    onErrorResumeNext { error: Throwable -> toPmsErrorsSingle(error) as Single<T> }

fun Throwable.toPmsErrors(): PmsErrors {
    val type = when {
        this is PmsErrors -> return this
        this is IOException -> PmsErrorType.NO_INTERNET
        this is HttpException && code() == HttpURLConnection.HTTP_UNAUTHORIZED -> PmsErrorType.USER_UNAUTHORIZED
        this is HttpException -> PmsErrorType.SERVER_ERROR
        else -> PmsErrorType.UNKNOWN
    }
    return PmsErrors(type, message)
}
