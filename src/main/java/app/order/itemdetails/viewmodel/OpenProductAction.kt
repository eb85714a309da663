/*
 * Reacts to a fragment result carrying an OrderProduct under "orderProduct" by navigating to the
 * cancel-item dialog with that product; the key argument is ignored.
 */
package app.order.itemdetails.viewmodel

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.OrderDetailsFragment
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct

class OpenProductAction(val fragment: OrderDetailsFragment): (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val orderProduct = bundle["orderProduct"] as OrderProduct

        fragment.findNavController().navigate(
            OrderDetailsDirections.DialogCancelItemAction(orderProduct)
        )
    }
}
