package app.shared.feature.commons.payment.listeners

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment
import com.quaritro.mafpay.views.listeners.CardBrandCallBack

/**
 * Shows the brand of the typed number on the card picture.
 */
class CardBrandListener(private val fragment: MafPayFragment) : CardBrandCallBack {
    override fun onCardBrandUpdated() {
        fragment.viewDataBinding.layoutCard.invalidateAll()
    }
}
