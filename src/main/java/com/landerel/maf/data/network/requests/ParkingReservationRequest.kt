/*
 * JSON:API resource of type "parking-reservation-request"; every field is a nullable String that
 * stays null until the caller sets it.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "parking-reservation-request")
@Keep
class ParkingReservationRequest : Resource() {
    /**
     * Start and end times are plain strings, so no format is checked here.
     */
    var startTime: String? = null
    var endTime: String? = null
    var plate: String? = null
    var categoryKey: String? = null
}
