/*
 * Holds either a located fix or a failure reason; the reason isn't kept as a property.
 */
package app.core2

import android.location.Location

sealed class LocationResponse {
    class Success(val location: Location) : LocationResponse()
    class Failure(error: LocationFailureReason) : LocationResponse()
}
