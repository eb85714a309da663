/*
 * Loads the parking summary for the active mall and publishes every outcome, success or failure,
 * on summarySubject as a ParkingSummaryResult. fetchParkingSummary picks an endpoint from
 * AppState.activeMall.apigeeEnabled, runs the request on the io scheduler, maps the schema on the
 * main thread and gives the subscription to the caller's CompositeDisposable. Callers watch
 * summarySubject, not the fetch call.
 */
package app.data.parking.consumers

import com.jakewharton.rxrelay2.BehaviorRelay
import app.data.network.api.MallApi
import app.data.network.api.MallUserApi
import app.core2.ErrorHandler
import app.injection.AppState
import app.injection.ConfigKeys
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ParkingSummaryLoader(val api: MallApi, val mallApi: MallUserApi) {

    /**
     * A relay cannot carry an error, so a failure arrives as a result with a null summary and the
     * error set; new observers first receive the latest result.
     */
    val summarySubject = BehaviorRelay.create<ParkingSummaryResult?>()


    fun fetchParkingSummary(compositeDisposable: CompositeDisposable, networkErrorHandler: ErrorHandler) {
        if (AppState.activeMall.apigeeEnabled) {
            // The bearer header is built from AppState.currentKey when this call is made. On
            // failure a new token is requested and stored for the next fetch, while this failure
            // still reaches the error callback below.
            val disposable = api.getParkingFromApigee(
                    AppState.activeMall.id,
                    "Bearer ${AppState.currentKey}")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ParkingSummaryMapper.instance)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        // Fetches a fresh APIGee token for later requests; this request is not repeated
                        mallApi.fetchApigeeToken(ConfigKeys.getCredentialKey())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(RetryStoreAccessToken.instance, RetryCredentialsErrorLogger.instance)
                    }
                    .subscribe({ parkingSummary ->
                        summarySubject.accept(ParkingSummaryResult(parkingSummary))
                    }, { error ->
                        summarySubject.accept(ParkingSummaryResult(null, error))
                    })
            // Disposing the caller's CompositeDisposable cancels the pending request.
            compositeDisposable.add(disposable)
        } else {
            // The plain endpoint takes no token, so this branch has no token refresh on error.
            val disposable = api.getParking(AppState.activeMall.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ParkingSummaryFallbackMapper.instance)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ parkingSummary ->
                        summarySubject.accept(ParkingSummaryResult(parkingSummary))
                    }, { error ->
                        summarySubject.accept(ParkingSummaryResult(null, error))
                    })
            compositeDisposable.add(disposable)
        }
    }

}
