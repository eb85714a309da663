/*
 * Holds vehicle-count limits and per-state plate metadata, built from a network LimitsSchema by
 * the secondary constructor.
 */
package com.landerel.maf.data.usecases.tps.vms

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.LimitsSchema

@Keep
data class Limits(
    var maxNumberOfPrivateVehicle: Int,
    var maxNumberOfRentalVehicle: Int,
    var statePlateMetaData: ArrayList<PlateMain>
) {

    /**
     * Both counts are force-unwrapped, so a schema lacking either throws NullPointerException.
     */
    constructor(limitsSchema: LimitsSchema): this (
        maxNumberOfPrivateVehicle = limitsSchema.maxNumberOfPrivateVehicle!!,
        maxNumberOfRentalVehicle = limitsSchema.maxNumberOfRentalVehicle!!,
        statePlateMetaData = limitsSchema.statePlateMetaDataList
    )

}
