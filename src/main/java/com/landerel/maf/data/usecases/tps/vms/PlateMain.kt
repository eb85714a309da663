/*
 * Groups a country's plate formats, built from a PlateMainSchema.
 */
package com.landerel.maf.data.usecases.tps.vms

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.PlateMainSchema

@Keep
data class PlateMain(

    var country: String,

    var states: ArrayList<Plate>
) {
    /**
     * Throws if country is null; the plate list comes from the schema's getPlates.
     */
    constructor(schema: PlateMainSchema) : this(
        country = schema.country!!,
        states = schema.getPlates()
    )
}
