/*
 * Turns any Throwable into an Observable that runs a dialog-style subscriber once subscribed. No
 * host gives the no-connection strings, and an HTTP error gives the server's first error detail.
 * Session and auth signals, and typed errors marked USER_UNAUTHORIZED, go to unauthorizedError;
 * anything else gets the generic strings. Every path subscribes on the Android main thread and
 * observes on the io scheduler, and only the dialog paths add a 1000 ms delay.
 */
package app.core2

import android.content.Context
import app.auth.error.AuthErrorSignal
import error.types.PmsErrorType
import error.types.SmbuErrorType
import error.types.StatusErrorCode
import app.error.session.SessionExpiredError
import com.belongi.citycenter.R
import com.dranotix.core.data.models.ErrorModel
import com.dranotix.core.data.models.PmsErrors
import com.dranotix.core.data.models.CalneDexError
import com.landerel.maf.common.utilities.GenericErrorResponse
import retrofit2.HttpException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class ErrorHandler(@JvmField val context: Context) {


    /**
     * Nothing is shown until the returned Observable is subscribed, since every branch builds it
     * with Observable.create.
     */
    fun handleError(error: Throwable): io.reactivex.Observable<Any> {
        return when (error) {
            is UnknownHostException -> {
                createErrorObservable(R.string.no_connection, R.string.no_connection_description, error = error)
            }
            is HttpException -> {
                val errorMessageModel: ErrorMessageModel = try {
                    // A null response or error body leaves errorBody null; the body text is read
                    // once here and parsed below.
                    val errorBody = error.response()?.errorBody()?.string()

                    // Only the first entry of errors is used, e.g. a body with two errors shows
                    // the first one's detail; a missing detail falls back to
                    // generic_error_description, and an absent or empty errors list falls back to
                    // ErrorMessageModel(context).
                    com.google.gson.GsonBuilder().create().fromJson(errorBody, GenericErrorResponse::class.java).errors?.firstOrNull()?.let {
                        ErrorMessageModel(context,
                                description = it.detail ?: context.getString(R.string.generic_error_description))
                    }
                            ?: ErrorMessageModel(context)

                } catch (exception: Exception) {
                    // Any exception while reading or parsing the body, such as malformed JSON,
                    // ends in the default ErrorMessageModel, so a bad body still yields a dialog.
                    ErrorMessageModel(context)
                }
                val errorTitle = errorMessageModel.title
                val errorDescription = errorMessageModel.description

                // This branch returns directly and uses ErrorDialog with already resolved strings,
                // unlike the other dialog paths, which pass resource ids to
                // ErrorDialogWithResource.
                return io.reactivex.Observable.create<Any>(ErrorDialog(this, errorTitle, errorDescription, false, error))
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.schedulers.Schedulers.io()).delay(1000L, TimeUnit.MILLISECONDS)
            }
            is SessionExpiredError -> {
                unauthorizedError()
            }

            is AuthErrorSignal -> {
                unauthorizedError()
            }

            is PmsErrors -> {
                // The typed errors share one rule: only USER_UNAUTHORIZED leads to
                // unauthorizedError, and any other type gets the generic title and description.
                if (error.pmsErrorType == PmsErrorType.USER_UNAUTHORIZED) {
                    unauthorizedError()
                } else {
                    createErrorObservable(R.string.generic_error_title, R.string.generic_error_description, error = error)
                }
            }
            is CalneDexError -> {
                if (error.errorType == SmbuErrorType.USER_UNAUTHORIZED) {
                    unauthorizedError()
                } else {
                    createErrorObservable(R.string.generic_error_title, R.string.generic_error_description, error = error)
                }
            }

            is ErrorModel -> {
                if (error.statusErrorCode == StatusErrorCode.USER_UNAUTHORIZED) {
                    unauthorizedError()
                } else {
                    createErrorObservable(R.string.generic_error_title, R.string.generic_error_description, error = error)
                }

            }
            else -> {
                createErrorObservable(R.string.generic_error_title, R.string.generic_error_description, error = error)
            }
        }

    }

    fun unauthorizedError(): io.reactivex.Observable<Any> {
        return io.reactivex.Observable.create<Any>(SettingsRequestSubscriber(this))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.schedulers.Schedulers.io())

    }

    /**
     * isCancelable defaults to true, and no call in handleError overrides it; title and
     * description are resource ids handed unresolved to ErrorDialogWithResource.
     */
    fun createErrorObservable(title: Int, description: Int, isCancelable: Boolean = true, error: Throwable): io.reactivex.Observable<Any> {
        return io.reactivex.Observable.create<Any>(ErrorDialogWithResource(
                this,
                title,
                description,
                isCancelable,
                error
        )).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.schedulers.Schedulers.io()).delay(1000L, TimeUnit.MILLISECONDS)
    }
}
