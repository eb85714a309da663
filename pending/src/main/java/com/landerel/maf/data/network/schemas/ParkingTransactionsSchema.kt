package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.tps.vms.ParkingTransactionData
import i.w.a.q_2

/**
 * Page of parking transactions with its paging counters; every field stays null when not set.
 */
class ParkingTransactionsSchema {
    @q_2(name = "contents")
    var contents: Array<ParkingTransactionDataSchema>? = null

    @q_2(name = "page-number")
    var pageNumber: Int? = null

    @q_2(name = "page-size")
    var pageSize: Int? = null

    @q_2(name = "total-count")
    var totalCount: Int? = null

    /**
     * Maps contents in order; null contents give an empty list, never null.
     */
    fun getParkingTransactionDatas(): ArrayList<ParkingTransactionData> {
        val arrayList = ArrayList<ParkingTransactionData>()
        contents?.forEach {
            arrayList.add(ParkingTransactionData(it))
        }
        return arrayList
    }

}
