/*
 * JSON:API resource of type "parking" summarising capacity as counts and percentage strings, plus
 * info and valet pages. The zones relationship is resolved through getZones.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep
import app.ui.util.toArrayList
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "parking")
@Keep
class ParkingSummarySchema : Resource() {
    /**
     * Counts default to 0 and percentages to empty strings, so they are non-null until a payload
     * explicitly sets null.
     */
    var total: Int? = 0
    var occupied: Int? = 0
    var available: Int? = 0
    var occupiedPercent: String? = ""
    var availablePercent: String? = ""

    var infoPage: ParkingInfoPageSchema? = null
    var valetInfo: ValetParkingInfoPageSchema? = null

    var zones: HasMany<ParkingZoneSchema>? = null

    /**
     * Resolves the related zones against this resource's document and copies them into an
     * ArrayList; returns null when zones was never set.
     */
    fun getZones(): ArrayList<ParkingZoneSchema>? {
        return zones?.get(document)?.toArrayList()
    }
}
