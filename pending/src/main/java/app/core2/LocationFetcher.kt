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
import com.google.android.gms.location.LocationRequest
import i.n.a.c.g.j.h.c1
import java.lang.ref.WeakReference

@SuppressLint("MissingPermission")
class LocationFetcher(activity: Activity) {
    val continuousRequestCode = 1
    val freshRequestCode = 2
    val singleRequestCode = 3

    val settingsSubject = l.a.i0.a<LocationResponse>()
    val locationSubject = l.a.i0.a<LocationResponse>()
    var activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * A null location counts as 0.0 on both axes and is rejected. A location passes when either
     * coordinate is above zero, e.g. (0.0, 0.0) fails.
     */
    fun hasValidLocation(loc: Location?): Boolean {
        return loc?.latitude ?: 0.0 > 0.0 || loc?.longitude ?: 0.0 > 0.0
    }


    // Values in milliseconds.
    var intervalMillis = 5000L
    /**
     * Computed once at construction: 5000 / 2 = 2500 ms. Changing intervalMillis later does not
     * update it, and neither value reaches locationRequest after init.
     */
    var fastestIntervalMillis = intervalMillis / 2

    /**
     * Runs after the two interval properties above are set, because initializers run in textual
     * order. If the activity is already gone, nothing here runs and every lateinit property stays
     * unset.
     */
    init {
        activityRef.get()?.let {
            fusedLocationClient = i.n.a.c.m.a(it)
            settingsClient = i.n.a.c.m.k_2(it)

            continuesLocationCallback = LocationUpdateCallback(this)
            singleLocationCallback = LocationRetryCallback(this)

            locationRequest = LocationRequest()

            // Desired interval for active location updates.
            val interval = intervalMillis
            LocationRequest.n0(interval)
            locationRequest.b = interval
            if (!locationRequest.d) {
                // With 5000 ms this would give 833 ms, but the lines below always overwrite it
                // with the explicit 2500 ms.
                locationRequest.c = (interval / 6.0).toLong()
            }

            // Explicit fastest interval for location updates.
            val fastestInterval = fastestIntervalMillis
            LocationRequest.n0(fastestInterval)
            locationRequest.d = true
            locationRequest.c = fastestInterval

            // Balanced power accuracy.
            locationRequest.U(102)

            // Replaces the LocationRetryCallback assigned above. The single callback used from
            // here on is a LocationResultCallback.
            singleLocationCallback = LocationResultCallback(this)
            val requests = ArrayList<LocationRequest>()
            requests.add(locationRequest)
            locationSettingsRequest = i.n.a.c.m.g_2(requests, false, false, null)
        }
    }


    /**
     * These are set only in init, and only when the activity was alive at construction. Reading
     * them otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: i.n.a.c.m.a
    lateinit var settingsClient: i.n.a.c.m.k_2
    lateinit var locationRequest: LocationRequest
    lateinit var locationSettingsRequest: i.n.a.c.m.g_2
    lateinit var continuesLocationCallback: i.n.a.c.m.f_2
    lateinit var singleLocationCallback: i.n.a.c.m.f_2


    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(highAccuracy: Boolean): l.a.o_2<LocationResponse> {
        return l.a.c0.e.e.d_2<LocationResponse>(LocationSettingsSubscriber(this, highAccuracy))
    }

    @SuppressLint("MissingPermission")
    fun checkSettingsAndRequest(callback: i.n.a.c.m.f_2, requestCode: Int) {
        // With no live activity, no listener is registered and nothing is emitted.
        val activity = activityRef.get() ?: return
        val task = settingsClient.e(locationSettingsRequest) as i.n.a.c.t.k0<i.n.a.c.m.h_2>
        val executor = i.n.a.c.t.j_2.a

        // Success listener, bound to the activity's lifecycle.
        val successListener = i.n.a.c.t.b0<i.n.a.c.m.h_2>(executor) {
            // All location settings are satisfied. The client can initialize
            // location requests here.
            v.a.a.c.a("All location settings are satisfied.")
            val client = fusedLocationClient
            val request = locationRequest
            // The looper is read on whichever thread runs the success listener.
            var looper = Looper.myLooper()
            val clientRequest = i.n.a.c.l.k.y.U(request)
            if (looper == null) {
                i.n.a.c.d.a.G(Looper.myLooper() != null,
                        "Can't create handler inside thread that has not called Looper.prepare()")
                looper = Looper.myLooper()
            }

            // Registers the callback for location updates on the looper.
            val listenerType = i.n.a.c.m.f_2::class.java.simpleName
            i.n.a.c.d.a.A(callback, "Listener must not be null")
            i.n.a.c.d.a.A(looper, "Looper must not be null")
            i.n.a.c.d.a.A(listenerType, "Listener type must not be null")
            val holder = i.n.a.c.g.j.h.k_2(looper, callback, listenerType)
            val unregisterCall = i.n.a.c.m.n_2(client, holder)
            val registerCall = i.n.a.c.m.l_2(client, unregisterCall, callback, null, clientRequest, holder)
            val registration = i.n.a.c.g.j.h.o_2<i.n.a.c.l.k.t_2, i.n.a.c.m.f_2>()
            registration.a = registerCall
            registration.b = unregisterCall
            registration.c = holder
            i.n.a.c.d.a.i(true, "Must set register function")
            i.n.a.c.d.a.i(registration.b != null, "Must set unregister function")
            i.n.a.c.d.a.i(registration.c != null, "Must set holder")
            val listenerKey = registration.c.c
            i.n.a.c.d.a.A(listenerKey, "Key must not be null")
            val registeredHolder = registration.c
            val registerMethod = i.n.a.c.g.j.h.r0(registration, registeredHolder, null, true, 0)
            val unregisterMethod = i.n.a.c.g.j.h.s0(registration, listenerKey)
            val suspendedAction = i.n.a.c.g.j.h.q0.a
            i.n.a.c.d.a.A(registeredHolder.c, "Listener has already been released.")
            i.n.a.c.d.a.A(unregisterMethod.a, "Listener has already been released.")
            val apiManager = client.j
            val registrationSource = i.n.a.c.t.i_2<Void>()
            apiManager.g(registrationSource, registerMethod.d, client)
            val registrationRequest = c1(i.n.a.c.g.j.h.p0(registerMethod, unregisterMethod, suspendedAction),
                    registrationSource)
            val handler = apiManager.n
            handler.sendMessage(handler.obtainMessage(8,
                    i.n.a.c.g.j.h.o0(registrationRequest, apiManager.i_4.get(), client)))
        }
        // Each listener is added to the task and also tied to the activity, so both steps are
        // needed for every listener.
        task.b.a(successListener)
        i.n.a.c.t.j0.j(activity).k(successListener)
        task.y()

        // Failure listener, bound to the activity's lifecycle.
        val failureListener = i.n.a.c.t.z<i.n.a.c.m.h_2>(executor, FailureHandler(this, requestCode))
        // The failure path routes through FailureHandler with the same requestCode, so a settings
        // dialog result returns to the matching onActivityResult branch.
        task.b.a(failureListener)
        i.n.a.c.t.j0.j(activity).k(failureListener)
        task.y()
    }

    /**
     * Uses the non-high-accuracy variant.
     */
    fun getQuickestLocationAndRemoveUpdates(): l.a.o_2<LocationResponse> {
        return requestLocationUpdates(false)
                .l<LocationResponse>({ x ->
                    if (x is LocationResponse.Success) {
                        // A Success is passed through unchanged.
                        l.a.c0.e.e.u_2<LocationResponse>(x)
                    } else {
                        // Any non-success response switches to locationSubject and retries with
                        // the single-shot callback.
                        locationSubject.h(LocationRetryAction(this))
                    }
                }, false, Int.MAX_VALUE)
                .y(l.a.z.b.a.a())
                .g({
                    // The continuous callback is touched only while the activity is alive, since
                    // the client may be unset otherwise.
                    if (activityRef.get() != null) {
                        fusedLocationClient.e(continuesLocationCallback)
                    }
                }, l.a.c0.b.a.d, l.a.c0.b.a.c, l.a.c0.b.a.c)
    }


    fun handleResolvableException(exception: Exception, requestCode: Int) {
        // Throws ClassCastException for anything that is not an ApiException. Codes other than 6
        // and 8502 are ignored with no emission.
        when ((exception as ApiException).a.b) {
            // Resolution required.
            6 -> {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.

                v.a.a.c.a("Location settings are not satisfied. Attempting to upgrade location settings ")
                try {
                    // Show the dialog, and check the result in onActivityResult().
                    val rae = exception as ResolvableApiException
                    // If the activity is gone, no dialog is shown and no response is emitted.
                    activityRef.get()?.let {
                        rae.a(it, requestCode)
                    }
                } catch (sie: IntentSender.SendIntentException) {
                    v.a.a.c.a("PendingIntent unable to execute request.")
                }
            }

            // Settings change unavailable.
            8502 -> {
                val errorMessage = "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings."
                v.a.a.b(errorMessage)
            }
        }
    }


    /**
     * On API 28+ the activity must still be alive, because a null system service fails the cast.
     * Earlier versions read LOCATION_MODE, which defaults to OFF when unset.
     */
    fun isLocationEnabled2(): Boolean {
        var locationMode = 0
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
     * Result codes other than OK and CANCELED are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {

                // Unknown request codes fall through but are still logged as agreed below.
                when (requestCode) {
                    continuousRequestCode -> {
                        checkSettingsAndRequest(continuesLocationCallback, continuousRequestCode)
                    }
                    freshRequestCode -> {
                        requestLocationUpdates(true)
                    }
                    singleRequestCode -> {
                        checkSettingsAndRequest(singleLocationCallback, singleRequestCode)
                    }
                }
                v.a.a.c.a("User agreed to make required location settings changes.")
            }

            Activity.RESULT_CANCELED -> {
                // A cancel is reported on settingsSubject whatever the request code was.
                settingsSubject.onNext(LocationResponse.Failure(LocationFailureReason.REFUSED_TO_TURN_LOCATION_ON))
                v.a.a.c.a("User chose not to make required location settings changes.")
            }
        }
    }



}
