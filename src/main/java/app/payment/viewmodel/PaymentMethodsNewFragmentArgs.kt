/*
 * Holds the arguments of the new payment methods screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key only when it is present and otherwise falls back to the
 * constructor's defaults (0, null, false, null), so a missing key and an omitted argument give the
 * same result.
 */
package app.payment.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethods
import java.io.Serializable

data class PaymentMethodsNewFragmentArgs(
    val totalAmount: Float = 0.0f,
    val availablePaymentMethods: Array<PaymentMethods>? = null,
    val isUserAlreadySelectTabby: Boolean = false,
    val cardAlreadySelectedOnCheckout: Card? = null
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PaymentMethodsNewFragmentArgs {
            // The class loader is set before any read so that PaymentMethods and Card values can
            // be unmarshalled.
            bundle.classLoader = PaymentMethodsNewFragmentArgs::class.java.classLoader
            val __totalAmount : Float
            if (bundle.containsKey("totalAmount")) {
                // If the key holds a value that is not a float, getFloat returns 0.0f.
                __totalAmount = bundle.getFloat("totalAmount")
            } else {
                __totalAmount = 0.0f
            }
            val __availablePaymentMethods : Array<PaymentMethods>?
            if (bundle.containsKey("availablePaymentMethods")) {
                val parcelableArray = bundle.getParcelableArray("availablePaymentMethods")
                __availablePaymentMethods = if(parcelableArray != null) {
                    // Each element is cast to PaymentMethods, so an element of another Parcelable
                    // type throws ClassCastException.
                    parcelableArray.map { it as PaymentMethods }.toTypedArray()
                }
                else {
                    // A key that is present but holds null gives the same null as a missing key.
                    null
                }
            }
            else {
                __availablePaymentMethods = null
            }
            val __isUserAlreadySelectTabby : Boolean
            if (bundle.containsKey("isUserAlreadySelectTabby")) {
                __isUserAlreadySelectTabby = bundle.getBoolean("isUserAlreadySelectTabby")
            } else {
                __isUserAlreadySelectTabby = false
            }
            val __cardAlreadySelectedOnCheckout : Card?
            if (bundle.containsKey("cardAlreadySelectedOnCheckout")) {
                if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
                    Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    // bundle.get returns the card whether it was stored as Parcelable or
                    // Serializable; a stored null gives null.
                    __cardAlreadySelectedOnCheckout =
                        bundle.get("cardAlreadySelectedOnCheckout") as Card?
                } else {
                    throw UnsupportedOperationException(Card::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cardAlreadySelectedOnCheckout = null
            }
            // The values are passed positionally, so their order must match the constructor's
            // parameter order.
            return PaymentMethodsNewFragmentArgs(__totalAmount, __availablePaymentMethods,
                __isUserAlreadySelectTabby, __cardAlreadySelectedOnCheckout)
        }
    }
}
