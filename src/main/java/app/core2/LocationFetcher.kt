/*
 * Checks the device's location settings and, once they are satisfied, registers fused location
 * updates, reporting results through two PublishSubjects. If the settings check fails,
 * FailureHandler receives the failure together with a request code. The host activity must pass
 * its result into onActivityResult so the matching flow can resume. The clients, request and
 * callbacks are set once in init from a weakly held activity, and steps that need the activity
 * skip their work once that reference is cleared.
 */
package app.core2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.lang.ref.WeakReference

@SuppressLint("MissingPermission")
class LocationFetcher(activity: Activity) {
    /**
     * The three request codes tag which flow a settings dialog belongs to, so onActivityResult can
     * resume it: 1 for continuous updates, 2 for a fresh high-accuracy request, 3 for a single
     * fix.
     */
    val continuousRequestCode = 1
    val freshRequestCode = 2
    val singleRequestCode = 3

    /**
     * As PublishSubjects these pass only later emissions to current subscribers, so a response
     * sent before anyone subscribes is lost; here settingsSubject is fed from onActivityResult and
     * locationSubject from LocationResultCallback.
     */
    val settingsSubject = PublishSubject.create<LocationResponse>()
    val locationSubject = PublishSubject.create<LocationResponse>()
    /**
     * Held weakly so this object doesn't keep a finished activity alive; each use checks get()
     * first.
     */
    var activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * A null location counts as 0.0 on both axes and is rejected. A location passes when either
     * coordinate is non-zero, e.g. (0.0, 0.0) fails.
     */
    fun hasValidLocation(loc: Location?): Boolean {
        // Elvis binds tighter than !=, so each side reads as (coordinate ?: 0.0) != 0.0.
        return loc?.latitude ?: 0.0 != 0.0 || loc?.longitude ?: 0.0 != 0.0
    }


    // Values in milliseconds.
    var intervalMillis = 5000L
    /**
     * Computed once from the initial interval, giving 2500 ms; both values are read only in init,
     * so changing either afterwards leaves locationRequest unchanged.
     */
    var fastestIntervalMillis = intervalMillis / 2

    init {
        // If the activity is already gone, none of the lateinit fields are assigned, and reading
        // any of them later throws UninitializedPropertyAccessException.
        activityRef.get()?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
            settingsClient = LocationServices.getSettingsClient(it)

            continuesLocationCallback = LocationUpdateCallback(this)
            singleLocationCallback = LocationRetryCallback(this)

            locationRequest = LocationRequest()

            // Desired interval for active location updates.
            val interval = intervalMillis
            locationRequest.setInterval(interval)

            // Explicit fastest interval for location updates.
            val fastestInterval = fastestIntervalMillis
            locationRequest.setFastestInterval(fastestInterval)

            // Balanced power accuracy.
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)

            // This is the value singleLocationCallback keeps: LocationResultCallback, which sends
            // the first valid fix to locationSubject and then unregisters itself.
            singleLocationCallback = LocationResultCallback(this)
            val requests = ArrayList<LocationRequest>()
            requests.add(locationRequest)
            // The settings check is built from this same request, so it asks for what
            // balanced-power updates at these intervals need.
            locationSettingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(requests).build()
        }
    }


    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var settingsClient: SettingsClient
    lateinit var locationRequest: LocationRequest
    lateinit var locationSettingsRequest: LocationSettingsRequest
    lateinit var continuesLocationCallback: LocationCallback
    lateinit var singleLocationCallback: LocationCallback


    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(highAccuracy: Boolean): Observable<LocationResponse> {
        // Work starts per subscription: each subscriber runs its own LocationSettingsSubscriber
        // with the given accuracy flag.
        return Observable.create<LocationResponse>(LocationSettingsSubscriber(this, highAccuracy))
    }

    @SuppressLint("MissingPermission")
    fun checkSettingsAndRequest(callback: LocationCallback, requestCode: Int) {
        // With no activity the call returns without checking settings, so nothing is emitted for
        // this request.
        val activity = activityRef.get() ?: return
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)

        // Success listener, bound to the activity's lifecycle.
        task.addOnSuccessListener(activity) {
            // All location settings are satisfied. The client can initialize
            // location requests here.
            Timber.d("All location settings are satisfied.")
            // Activity-bound task listeners run on the main thread, so myLooper() is the main
            // looper and the callback's results are delivered there.
            fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper()!!)
        }

        // Failure listener, bound to the activity's lifecycle. The failure path routes through
        // FailureHandler with the same requestCode, so a settings dialog result returns to the
        // matching onActivityResult branch.
        task.addOnFailureListener(activity, FailureHandler(this, requestCode))
    }

    /**
     * Passes through the first Success of a low-power request; any other response switches to
     * locationSubject and, on subscribing to it, retries through the single-fix settings flow,
     * whose callback then feeds locationSubject.
     */
    fun getQuickestLocationAndRemoveUpdates(): Observable<LocationResponse> {
        return requestLocationUpdates(false)
                .flatMap<LocationResponse>({ x ->
                    if (x is LocationResponse.Success) {
                        Observable.just<LocationResponse>(x)
                    } else {
                        locationSubject.doOnSubscribe(LocationRetryAction(this))
                    }
                }, false, Int.MAX_VALUE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Each emitted response stops the continuous callback's updates while the
                    // activity is alive; the single-fix callback removes itself.
                    if (activityRef.get() != null) {
                        fusedLocationClient.removeLocationUpdates(continuesLocationCallback)
                    }
                }
    }


    fun handleResolvableException(exception: Exception, requestCode: Int) {
        // The cast requires an ApiException, and any other exception throws ClassCastException
        // here; status codes other than the two below do nothing.
        when ((exception as ApiException).statusCode) {
            // Resolution required.
            6 -> {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.

                Timber.d("Location settings are not satisfied. Attempting to upgrade location settings ")
                try {
                    // Show the dialog, and check the result in onActivityResult().
                    val rae = exception as ResolvableApiException
                    // With a live activity, the dialog's outcome returns through the activity's
                    // onActivityResult with this requestCode, which must be forwarded to this
                    // class's onActivityResult.
                    activityRef.get()?.let {
                        rae.startResolutionForResult(it, requestCode)
                    }
                } catch (sie: IntentSender.SendIntentException) {
                    Timber.d("PendingIntent unable to execute request.")
                }
            }

            // Settings change unavailable.
            8502 -> {
                val errorMessage = "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings."
                Timber.e(errorMessage)
            }
        }
    }


    fun isLocationEnabled2(): Boolean {
        var locationMode = 0
        // From API 28 the system reports the on/off state directly; older versions read
        // LOCATION_MODE, where a missing setting defaults to LOCATION_MODE_OFF and so counts as
        // disabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activity = activityRef.get()
            (activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isLocationEnabled
        } else {
            val activity = activityRef.get()
            locationMode = Settings.Secure.getInt(activity?.contentResolver, Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF)
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }




    /**
     * Only RESULT_OK and RESULT_CANCELED are handled; other result codes change nothing, and an
     * unknown request code with RESULT_OK only logs.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {

                when (requestCode) {
                    continuousRequestCode -> {
                        checkSettingsAndRequest(continuesLocationCallback, continuousRequestCode)
                    }
                    freshRequestCode -> {
                        // The fresh flow reruns the whole high-accuracy request and forwards every
                        // response, success or failure, to settingsSubject.
                        requestLocationUpdates(true)
                                .subscribe({ settingsSubject.onNext(it) }, { Timber.e(it) })
                    }
                    singleRequestCode -> {
                        checkSettingsAndRequest(singleLocationCallback, singleRequestCode)
                    }
                }
                Timber.d("User agreed to make required location settings changes.")
            }

            Activity.RESULT_CANCELED -> {
                // A cancel is reported on settingsSubject whatever the request code, so nothing
                // reaches locationSubject from this path.
                settingsSubject.onNext(LocationResponse.Failure(LocationFailureReason.REFUSED_TO_TURN_LOCATION_ON))
                Timber.d("User chose not to make required location settings changes.")
            }
        }
    }



}
