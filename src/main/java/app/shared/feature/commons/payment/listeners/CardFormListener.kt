package app.shared.feature.commons.payment.listeners

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.views.listeners.OnCardFormListener

/**
 * Enables the form, and so the save button, while the whole card (holder, number, expiry, CVV) is valid.
 */
class CardFormListener(private val fragment: MafPayFragment) : OnCardFormListener {
    override fun valid() {
        fragment.viewDataBinding.setFormEnabled(true)
    }

    override fun onError(cardError: CardError?) {
        fragment.viewDataBinding.setFormEnabled(false)
    }
}
