/*
 * Closed set of user and redeem actions, the type carried by the view model's navigationEvents;
 * being sealed, a when over it can cover every case without an else branch.
 */
package app.payments.share

import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.calnedex.sdk.data.model.cart.Cart

sealed class PayWithShareAction {
    data class UpdateUserAmount(val newAmount: Double) : PayWithShareAction()

    data class OnContinueClicked(
        val shareMemberDetails: ShareMemberDetails,
        val cart: Cart?
    ) : PayWithShareAction()

    object OnBackClicked : PayWithShareAction()

    object EnableRedeem : PayWithShareAction()

    object DisableRedeem : PayWithShareAction()

    object OnRetryClicked : PayWithShareAction()
}
