/*
 * Holds the payment methods screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle passes the bundle to ArgsParser.parse, which reads each key only when it is present
 * and otherwise keeps the default. All three arguments are optional, so an empty bundle gives a
 * null card, a null list and showTabbyOption false.
 */
package app.payment2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import java.io.Serializable

data class PaymentMethodsFragmentArgs constructor(
    val selectedCard: Card? = null,
    val listOfCards: Array<Card>? = null,
    val showTabbyOption: Boolean = false
) : NavArgs {

    companion object {
        /**
         * @return A new instance of [PaymentMethodsFragmentArgs] created from the [Bundle]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodsFragmentArgs {
            return ArgsParser.parse(bundle)
        }
    }

    object ArgsParser{

        fun parse(bundle: Bundle) : PaymentMethodsFragmentArgs{
            // Set before any read so a Card stored as a Parcelable can be unmarshalled with this
            // app's classes.
            bundle.classLoader = PaymentMethodsFragmentArgs::class.java.classLoader

            val __selectedCard: Card?
            if (bundle.containsKey("selectedCard")) {
                // Checked at runtime, so a Card that is neither Parcelable nor Serializable throws
                // only when the key is present.
                if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
                    Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    // A key present with a null value yields a null card, the same as a missing
                    // key.
                    __selectedCard = bundle.get("selectedCard") as Card?
                } else {
                    throw UnsupportedOperationException(Card::class
                        .java.name + " must implement Parcelable or Serializable or must"
                            + " be an Enum.")
                }
            } else {
                __selectedCard = null
            }
            val __listOfCards: Array<Card>?
            if (bundle.containsKey("listOfCards")) {
                // The array comes back as Parcelable[] and each element is cast to Card, so a
                // non-Card element throws ClassCastException.
                __listOfCards = bundle.getParcelableArray("listOfCards")?.map { it as Card }?.toTypedArray()
            } else {
                __listOfCards = null
            }
            val __showTabbyOption : Boolean = if (bundle.containsKey("showTabbyOption")) bundle.getBoolean("showTabbyOption") else false
            return PaymentMethodsFragmentArgs(__selectedCard, __listOfCards, __showTabbyOption)
        }
    }

}
