/*
 * Describes the navigation action from payment methods to card editing, packing the card into a
 * Bundle under the key "card". Each read of arguments builds a fresh Bundle, using putParcelable
 * when Card is Parcelable and putSerializable otherwise. Equality and hash depend only on the
 * card.
 */
package app.payment2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import java.io.Serializable

class PaymentMethodsToEditCardDirections(val card: Card?) : NavDirections {

    override val actionId: Int
        get() = R.id.action_paymentMethodsFragment_to_editCardFragment


    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a Card that implements both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                // A null card is stored as a null entry rather than being left out.
                result.putParcelable("card", card as Parcelable? )
            } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                result.putSerializable("card", card as Serializable? )
            } else {
                throw UnsupportedOperationException(Card::class
                    .java.name + " must implement Parcelable or Serializable or must"
                        + " be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodsToEditCardDirections) return false
        return card == other.card
    }

    override fun hashCode(): Int {
        // A null card hashes to 0.
        return card?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionPaymentMethodsFragmentToEditCardFragment(card=$card)"
    }

}
