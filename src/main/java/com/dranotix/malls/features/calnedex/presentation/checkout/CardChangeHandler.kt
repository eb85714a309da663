/*
 * Picks the card that the checkout binding shows. The fragment's selected card stays only if its
 * masked number still matches a card in the view model; otherwise the incoming card is shown, and
 * for guests it is also stored as the selected card. Validation and the bindings are refreshed
 * afterwards.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import com.dranotix.malls.features.calnedex.data.model.cards.Card

class CardChangeHandler(val fragment: CheckoutFragment) : (Card) -> Unit {
    override fun invoke(card: Card) {
        // Becomes true when any held card has the same masked number; with a null card list it
        // stays false, so the incoming card is used.
        var found = false
        if (fragment.viewModel.cards != null) {
            for (heldCard in fragment.viewModel.cards!!) {
                if (heldCard.maskedCard == fragment.selectedCard?.maskedCard) {
                    found = true
                }
            }
        }
        if (fragment.selectedCard != null && found) {
            fragment.viewBinding.card = fragment.selectedCard
        } else {
            // Logged-in users see the new card, but fragment.selectedCard is not replaced.
            if (fragment.viewModel.isLoggedIn()) {
                fragment.viewBinding.card = card
            } else {
                fragment.selectedCard = card
                fragment.viewBinding.card = fragment.selectedCard
            }
        }
        fragment.viewModel.updateValidationState()

        if (fragment.viewModel.placingOrder.value == true) {
        }
        // Forces data binding to apply now, so the card change is visible at once rather than on
        // the next frame.
        fragment.viewBinding.executePendingBindings()
    }
}
