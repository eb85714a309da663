package app.core2

import com.google.android.gms.location.LocationResult

class LocationResultCallback(private val fetcher: LocationFetcher) : i.n.a.c.m.f_2() {
    override fun a(result: LocationResult?) {
        // A null result gives a null location, which hasValidLocation rejects, so the !! below
        // cannot fail.
        if (fetcher.hasValidLocation(result?.U())) {
            fetcher.locationSubject.onNext(
                    LocationResponse.Success(result!!.U()))

            // The client is only touched while the activity is still alive.
            if (fetcher.activityRef.get() != null) {
                fetcher.fusedLocationClient.e(fetcher.singleLocationCallback)
            }

        }
    }
}
