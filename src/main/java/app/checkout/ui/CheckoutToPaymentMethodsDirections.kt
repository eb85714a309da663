/*
 * Describes the navigation action from checkout to the payment methods screen, carrying the total,
 * the offered methods, whether Tabby was already chosen and any card already picked. The arguments
 * getter builds a new Bundle on each read. equals, hashCode and toString cover all four values, so
 * equal directions can be recognised.
 */
package app.checkout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethods
import java.io.Serializable

class CheckoutToPaymentMethodsDirections(val totalAmount : Float = 0f, val availablePaymentMethods :  Array<PaymentMethods>? = null,
                                                    val isUserAlreadySelectTabby : Boolean = false, val cardAlreadySelectedOnCheckout : Card? = null) : NavDirections {
    override val actionId: Int
        get() = R.id.action_checkoutFragment_to_paymentMethodsNewFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putFloat("totalAmount", this.totalAmount)
            // A null array is stored as a null value under the key rather than being left out.
            result.putParcelableArray("availablePaymentMethods", this.availablePaymentMethods)
            result.putBoolean("isUserAlreadySelectTabby", this.isUserAlreadySelectTabby)
            // The card's storage form is chosen at run time from Card's type: Parcelable wins over
            // Serializable if both apply, and if Card is neither, the key is left out of the
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                result.putParcelable("cardAlreadySelectedOnCheckout",
                        this.cardAlreadySelectedOnCheckout)
            } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                result.putSerializable("cardAlreadySelectedOnCheckout",
                        this.cardAlreadySelectedOnCheckout as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CheckoutToPaymentMethodsDirections)
            return false
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (java.lang.Float.compare(this.totalAmount, other.totalAmount) != 0) return false
        // Arrays are compared element by element, and two null arrays count as equal.
        if (!java.util.Arrays.equals(this.availablePaymentMethods, other.availablePaymentMethods))
            return false
        if (this.isUserAlreadySelectTabby != other.isUserAlreadySelectTabby)
            return false
        if (this.cardAlreadySelectedOnCheckout != other.cardAlreadySelectedOnCheckout)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.totalAmount.hashCode()
        // Each step multiplies by 31 before adding, and a null array or a null card adds 0.
        result = 31 * result + java.util.Arrays.hashCode(this.availablePaymentMethods)
        result = 31 * result + (if (this.isUserAlreadySelectTabby) 1 else 0)
        result = 31 * result + (this.cardAlreadySelectedOnCheckout?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionCheckoutFragmentToPaymentMethodsNewFragment(totalAmount=" +
                "${this.totalAmount}, " +
                "availablePaymentMethods=${java.util.Arrays.toString(this.availablePaymentMethods)}, " +
                "isUserAlreadySelectTabby=${this.isUserAlreadySelectTabby}, " +
                "cardAlreadySelectedOnCheckout=${this.cardAlreadySelectedOnCheckout})"
    }
}
