/*
 * Forwards the first result with a usable fix to locationSubject and then stops the single-fix
 * updates. A missing last location or one at (0.0, 0.0) is dropped, and updates keep running.
 */
package app.core2

import com.google.android.gms.location.LocationResult

class LocationResultCallback(private val fetcher: LocationFetcher) : com.google.android.gms.location.LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        if (fetcher.hasValidLocation(result?.lastLocation)) {
            fetcher.locationSubject.onNext(
                    LocationResponse.Success(result!!.lastLocation!!))

            if (fetcher.activityRef.get() != null) {
                fetcher.fusedLocationClient.removeLocationUpdates(fetcher.singleLocationCallback)
            }

        }
    }
}
