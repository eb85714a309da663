package app.core2

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * A location callback that forwards the latest location as LocationResponse.Success to the owner's
 * settingsSubject. It does so only when owner.hasValidLocation accepts that location; other
 * results are ignored.
 */
class LocationRetryCallback(private val owner: LocationFetcher) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        if (owner.hasValidLocation(locationResult?.lastLocation)) {
            owner.settingsSubject.onNext(LocationResponse.Success(locationResult?.lastLocation!!))
        }
    }
}
