/*
 * Sort key for the cards list that compares only the isDefault flag.
 */
package app.cards.list

import com.dranotix.malls.features.calnedex.data.model.cards.Card

// Orders default cards before the others
class CardDefaultComparator : Comparator<Card> {

    override fun compare(first: Card, second: Card): Int {

        // Maps default to false, which sorts before true; null counts as not default, and equal
        // flags give 0.
        return java.lang.Boolean.compare(first.isDefault != true, second.isDefault != true)
    }
}
