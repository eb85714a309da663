/*
 * Lists the events the payment methods screen sends through its view model's events stream:
 * navigation actions, card edits and removals, selection changes and list updates. Each data event
 * overrides toString with its own label, which differs from the class name.
 */
package app.payment2

import com.dranotix.malls.features.calnedex.data.model.cards.Card

sealed class PaymentMethodsEvent {

    object Back : PaymentMethodsEvent()

    object Dismiss : PaymentMethodsEvent()

    object Refresh : PaymentMethodsEvent()

    data class EditCard constructor(
        val card: Card,
    ) : PaymentMethodsEvent() {
        override fun toString(): String = "EditPaymentMethod(card=$card)"
    }

    data class NavigateAddNewCard(
        val accountPlaceholder: String
    ) : PaymentMethodsEvent() {
        override fun toString(): String = "NavigateAddNewCardScreen(accountPlaceholder=$accountPlaceholder)"
    }

    data class RemoveCard2(
        val card: Card
    ) : PaymentMethodsEvent() {
        override fun toString(): String = "RemovePaymentMethod(card=$card)"
    }

    /**
     * The card here is typed Any, unlike the Card in RemoveCard2.
     */
    data class RemoveSuccess(
        val card: Any
    ) : PaymentMethodsEvent() {
        override fun toString(): String = "SuccessfulRemoveCard(card=$card)"
    }

    /**
     * Carries the index passed to selectCard, which has already set the checked flags.
     */
    data class CardChanged(
        val position: Int
    ) : PaymentMethodsEvent() {
        override fun toString(): String = "OnCardChanged(position=$position)"
    }

    /**
     * Carries no data: every CardsLoaded equals every other, all of them hash to 0, and toString
     * always reports isEmpty=false.
     */
    class CardsLoaded() : PaymentMethodsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            return true
        }

        override fun hashCode(): Int {
            val result = 0

            return result
        }

        override fun toString(): String = "CardsListStatus(isEmpty=false)"
    }


}
