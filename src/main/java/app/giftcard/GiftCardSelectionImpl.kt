/*
 * Keeps the selected gift card in one in-memory field; the getter returns whatever the setter
 * stored last, or null before any call.
 */
package app.giftcard

import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.screens.giftcard.GiftCardsPagerView

class GiftCardSelectionImpl : BasePresenter2<GiftCardsPagerView>(), GiftCardSelection {

    private var selectedCard: GiftCard? = null

    override fun getSelectedCard(): GiftCard? {
        return selectedCard
    }

    override fun setSelectedCard(giftCard: GiftCard?) {
        selectedCard = giftCard
    }
}
