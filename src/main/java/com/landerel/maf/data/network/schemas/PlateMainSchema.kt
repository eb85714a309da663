/*
 * Groups a country's plate rules as one PlateSchema per state and maps each to a Plate model,
 * returning an empty list when states is null.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.tps.vms.Plate

class PlateMainSchema {
    var country: String? = null
    var states: Array<PlateSchema>? = null

    fun getPlates(): ArrayList<Plate> {
        val list = ArrayList<Plate>()
        states?.forEach {
            list.add(Plate(it))
        }
        return list
    }
}
