/*
 * Lists the events the return-order screen can signal: two markers that hold no data and four data
 * classes that hold values.
 */
package app.payments.handlers

import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct

sealed class ReturnOrderEvent {
    /**
     * Plain classes compare by identity, so check these with 'is', not ==.
     */
    class Idle : ReturnOrderEvent()
    class Reset : ReturnOrderEvent()

    data class EditAddress(val addressId: Int) : ReturnOrderEvent()
    data class PickReason(val returnedProduct: ReturnedProduct) : ReturnOrderEvent()
    data class ShowPolicy(val storeId: Long, val storeName: String?) : ReturnOrderEvent()
    data class ShowSummary(val returnOrderData: ReturnOrderData) : ReturnOrderEvent()
}
