/*
 * Holds one page of parking transactions parsed by Moshi, with paging numbers beside the raw
 * entries, and converts those entries into ParkingTransactionData models.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.tps.vms.ParkingTransactionData
import com.squareup.moshi.Json

class ParkingTransactionsSchema {
    @Json(name = "contents")
    var contents: Array<ParkingTransactionDataSchema>? = null

    @Json(name = "page-number")
    var pageNumber: Int? = null

    @Json(name = "page-size")
    var pageSize: Int? = null

    @Json(name = "total-count")
    var totalCount: Int? = null

    /**
     * A null contents array gives an empty list; otherwise there is one model per entry, in array
     * order.
     */
    fun getParkingTransactionDatas(): ArrayList<ParkingTransactionData> {
        val arrayList = ArrayList<ParkingTransactionData>()
        contents?.forEach {
            arrayList.add(ParkingTransactionData(it))
        }
        return arrayList
    }

}
