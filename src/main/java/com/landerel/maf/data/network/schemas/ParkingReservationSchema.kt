/*
 * JSON:API resource of type "parking-reservation" carrying a reservation's state, price parts,
 * currency and entry and exit times. All of them are nullable, with the times kept as strings.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "parking-reservation")
@Keep
class ParkingReservationSchema : Resource() {
    var state: String? = null
    var netPrice: Double? = null
    var taxPrice: Double? = null
    var totalAmount: Double? = null
    var currency: String? = null
    var earliestEntryTime: String? = null
    var latestExitTime: String? = null
}
