/*
 * Result callback whose key and Bundle are both ignored. It pops the fragment's back stack back to
 * orderDetailsFragment and keeps that destination on the stack.
 */
package app.payments.handlers.mapping

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.order.returnorder.returnordersummary.ReturnOrderSummaryFragment

class PopBackStackAction(
  val fragment: ReturnOrderSummaryFragment
): (String, Bundle) -> Unit {

  override operator fun invoke(key: String, args: Bundle) {
    fragment.findNavController().popBackStack(R.id.orderDetailsFragment, false)
  }
}
