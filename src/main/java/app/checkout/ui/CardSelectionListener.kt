/*
 * Receives a fragment result and copies its "selected_card" and "redeemed_cart" values into the
 * checkout view model's live events, then refreshes the shown totals.
 */
package app.checkout.ui

import android.os.Bundle
import app.lifecycle.LiveEvent
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment
import com.dranotix.calnedex.sdk.data.model.cart.Cart

@Suppress("UNCHECKED_CAST")
class CardSelectionListener(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        (fragment.viewModel.shareMemberDetails as LiveEvent<ShareMemberDetails?>).value =
            bundle["selected_card"] as ShareMemberDetails?
        (fragment.viewModel.cartLiveData as LiveEvent<Cart?>).value = bundle["redeemed_cart"] as Cart?
        if (fragment.viewModel.isRedeemPointsApplied()) fragment.bindCartTotals()
    }
}
