package app.checkout.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

/** Opens the pay-later sheet (tabbyPaymentBottomSheet) with the order's checkout token. */
public data class CheckoutToTabbyPaymentAction(
  public val checkoutToken: String,
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("checkoutToken", this.checkoutToken)
    return result
  }

  public override val actionId: Int get() = R.id.tabbyPaymentBottomSheet
}
