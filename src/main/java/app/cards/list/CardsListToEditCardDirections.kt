/*
 * Navigation action from the cards list to the edit screen that packs the selected Card under the
 * key "card".
 */
package app.cards.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import java.io.Serializable

data class CardsListToEditCardDirections(
    val card: Card?
) : NavDirections {

    override val actionId: Int get() = R.id.action_cardsListFragment_to_EditCardFragment

    override val arguments: Bundle get() = Bundle().apply {

        // The check is on the Card class, so every call takes the same branch, and a null card is
        // still stored.
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {

            putParcelable("card", card)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {

            putSerializable("card", card as Serializable?)
        } else {

            // Reached only when Card is neither Parcelable nor Serializable.
            throw UnsupportedOperationException(Card::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString(): String = "ActionCardsListFragmentToEditCardFragment(card=$card)"
}
