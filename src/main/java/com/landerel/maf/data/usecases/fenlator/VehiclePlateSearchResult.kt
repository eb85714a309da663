/*
 * Turns a plate search result from the network schema into a model with no null fields, wrapping
 * its position in a MapPosition.
 */
package com.landerel.maf.data.usecases.fenlator

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.VehiclePlateSearchResultSchema

@Keep
data class VehiclePlateSearchResult(
        var group: String,
        var plate: String,
        var plateSource: String,
        var thumbnail: String,
        var zone: String,
        var mapPosition: MapPosition,
        var mapUrl: String
) {
    /**
     * Each schema field is asserted with !!, so any missing field throws a NullPointerException
     * and no partial result is built. Null coordinates inside the position still default to 0.
     */
    constructor(vehiclePlateSearchResultSchema: VehiclePlateSearchResultSchema) : this(
            vehiclePlateSearchResultSchema.group!!,
            vehiclePlateSearchResultSchema.plate!!,
            vehiclePlateSearchResultSchema.plateSource!!,
            vehiclePlateSearchResultSchema.thumbnail!!,
            vehiclePlateSearchResultSchema.zone!!,
            MapPosition(vehiclePlateSearchResultSchema.mapPosition!!),
            vehiclePlateSearchResultSchema.mapUrl!!)
}
