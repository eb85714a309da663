/*
 * Maps a JSON:API resource of type zone, read by jsonapi2, to a parking zone's counts and
 * percentage strings; @Keep protects it from code shrinking.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@Keep
@JsonApi(type = "zone")
class ParkingZoneSchema : Resource(){
    var abbrvName: String? = null
    var color: String? = null
    var occupied: Int? = 0
    var available: Int? = 0
    var total: Int? = 0
    var occupiedPercent: String? = ""
    var availablePercent: String? = ""

    var parkingArea: String? = ""
    var name: String? = ""

}
