/*
 * Callback for picking a return reason by index. It looks up that index in the held reason list
 * and sets a copy of the reason on the product. It then has the fragment's view model recompute
 * the selected count and canSubmit.
 */
package app.payments.handlers

import com.dranotix.malls.features.calnedex.data.model.local.ReturnReason
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct
import com.dranotix.malls.features.calnedex.presentation.order.returnorder.ReturnOrderFragment

class ReasonSelectionHandler(private val fragment: ReturnOrderFragment,
                             private val product: ReturnedProduct,
                             private val reasons: ArrayList < ReturnReason > ) : (Int) -> Unit
{
  override
  fun invoke(selectedIndex: Int) {

    val viewModel = fragment.viewModel
    // selectedIndex must lie within reasons, or the lookup throws before the product changes.
    val order = reasons[selectedIndex]
    product.returnedReason = order.copy()
    viewModel.updateSelectionState()
  }

}
