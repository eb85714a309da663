/*
 * Contract for something that keeps the currently selected gift card, tied to the pager view's
 * back stack.
 */
package app.giftcard

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.screens.giftcard.GiftCardsPagerView

/**
 * Holds the selected gift card.
 */
interface GiftCardSelection : BackStackAware<GiftCardsPagerView> {
    fun getSelectedCard(): GiftCard?
    fun setSelectedCard(card: GiftCard?)
}
