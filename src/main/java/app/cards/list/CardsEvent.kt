/*
 * One-shot navigation events from the cards list; ShowAddingCardScreen carries the account holder
 * id.
 */
package app.cards.list

import com.dranotix.malls.features.calnedex.data.model.cards.Card

sealed class CardsEvent {

    class Reset : CardsEvent()

    data class EditCard(val card: Card) : CardsEvent()

    data class ShowAddingCardScreen(val accountHolder: String) : CardsEvent()
}
