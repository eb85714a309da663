/*
 * Wraps the attributes of a paged transactions response in ParkingTransactions for
 * TpsVmsRepository.getParkingTransactions.
 */
package app.data.vms.mapping

import com.landerel.maf.data.network.schemas.BaseTpsSchema
import com.landerel.maf.data.network.schemas.ParkingTransactionsSchema
import com.landerel.maf.data.usecases.tps.vms.ParkingTransactions

internal object ParkingTransactionsMapper : (BaseTpsSchema<ParkingTransactionsSchema>) -> ParkingTransactions {

    /**
     * Null data or attributes throws here, and inside the repository's map step this reaches
     * subscribers as onError.
     */
    override fun invoke(response: BaseTpsSchema<ParkingTransactionsSchema>): ParkingTransactions =
        ParkingTransactions((response.data?.attributes as ParkingTransactionsSchema?)!!)
}
