package app.payments.handlers.mapping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

data class ActionReturnOrderSummaryFragmentToReturnRequestedDialog(
  val emailAddress: String
) : NavDirections {
  override fun getActionId(): Int = R.id.action_returnOrderSummaryFragment_to_returnRequestedDialog

  /**
   * The key "emailAddress" must match what ReturnRequestedDialogArgs.fromBundle reads.
   */
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("emailAddress", this.emailAddress)
    return result
  }
}
