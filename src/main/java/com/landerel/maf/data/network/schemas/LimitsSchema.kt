/*
 * Holds vehicle limits and plate metadata read from the network, and exposes the metadata as
 * PlateMain objects.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.tps.vms.PlateMain

import java.util.ArrayList

class LimitsSchema {
    var statePlateMetaData: Array<PlateMainSchema>? = null

    var maxNumberOfRentalVehicle: Int? =null

    var maxNumberOfPrivateVehicle: Int? =null

    /**
     * Builds a new list on every read, wrapping each schema entry in PlateMain. Null metadata
     * gives an empty list.
     */
    val statePlateMetaDataList: ArrayList<PlateMain>
        get() {
            val list = ArrayList<PlateMain>()
            statePlateMetaData?.let {
                for (metaData in it)
                    list.add(PlateMain(metaData))
            }
            return list
        }
}
