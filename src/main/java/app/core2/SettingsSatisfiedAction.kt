/*
 * Once location settings are satisfied, reads the fused client's last known location and hands the
 * task to LocationTaskListener together with the emitter, so the result reaches the waiting
 * subscriber. The listener is bound to the activity, and nothing is attached when the task is
 * null.
 */
package app.core2

import android.app.Activity
import com.google.android.gms.location.LocationSettingsResponse
import io.reactivex.ObservableEmitter

class SettingsSatisfiedAction(
        private val fetcher: LocationFetcher,
        private val activity: Activity,
        private val emitter: ObservableEmitter<LocationResponse>
) : (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        val client = fetcher.fusedLocationClient

        // Reads the last known location.
        val task = client.lastLocation
        if (task != null) {
            val listener = LocationTaskListener(fetcher, emitter)
            task.addOnCompleteListener(activity, listener)
        }
    }
}
