package app.shared.feature.commons.payment.listeners

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener

/**
 * Marks the card as focused once this field is used, and valid or not by the field's check.
 */
class CardCvvEventListener(private val fragment: MafPayFragment) : OnPaymentCardEventListener {
    override fun isValid() {
        fragment.viewDataBinding.setFocused(true)
        fragment.viewDataBinding.setValid(true)
        fragment.updateButtonVisibility()
    }

    override fun onError(cardError: CardError?) {
        fragment.viewDataBinding.setFocused(true)
        fragment.viewDataBinding.setValid(false)
        fragment.updateButtonVisibility()
    }
}
