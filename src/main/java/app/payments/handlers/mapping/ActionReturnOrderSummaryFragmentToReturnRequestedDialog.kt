/*
 * Navigation directions from the return order summary screen to the return requested dialog,
 * carrying the email address.
 */
package app.payments.handlers.mapping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

data class ActionReturnOrderSummaryFragmentToReturnRequestedDialog(
  val emailAddress: String
) : NavDirections {
  override val actionId: Int = R.id.action_returnOrderSummaryFragment_to_returnRequestedDialog

  /**
   * Builds a new Bundle on each read. Its key must match the one
   * ReturnRequestedDialogArgs.fromBundle looks up.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("emailAddress", this.emailAddress)
    return result
  }
}
