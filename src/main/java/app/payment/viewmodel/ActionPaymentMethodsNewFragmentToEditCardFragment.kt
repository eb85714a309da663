/*
 * Navigation action from the new payment methods screen to the card editing screen, carrying the
 * card to edit under the key "card". Each read of arguments builds a new Bundle. The card is
 * stored as Parcelable if Card implements it, otherwise as Serializable, and a Card that is
 * neither throws when arguments is read.
 */
package app.payment.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import java.io.Serializable

data class ActionPaymentMethodsNewFragmentToEditCardFragment(
    val card: Card?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_paymentMethodsNewFragment_to_editCardFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                // A null card is stored as a null value under the key.
                result.putParcelable("card", this.card as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                result.putSerializable("card", this.card as Serializable?)
            } else {
                throw UnsupportedOperationException(Card::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
