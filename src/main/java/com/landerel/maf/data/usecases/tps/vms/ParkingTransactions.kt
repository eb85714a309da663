/*
 * Holds one page of parking transactions with its paging counters, built from a
 * ParkingTransactionsSchema.
 */
package com.landerel.maf.data.usecases.tps.vms

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.ParkingTransactionsSchema

@Keep
data class ParkingTransactions (
    var pageSize: Int,
    var pageNumber: Int,
    var totalCount: Int,
    var contents: ArrayList<ParkingTransactionData>
){
    /**
     * The three counters are force-unwrapped; contents comes from the schema's
     * getParkingTransactionDatas.
     */
    constructor(parkingTransactionsSchema: ParkingTransactionsSchema): this(
        pageSize = parkingTransactionsSchema.pageSize!!,
        pageNumber = parkingTransactionsSchema.pageNumber!!,
        totalCount = parkingTransactionsSchema.totalCount!!,
        contents = parkingTransactionsSchema.getParkingTransactionDatas()

    )

}
