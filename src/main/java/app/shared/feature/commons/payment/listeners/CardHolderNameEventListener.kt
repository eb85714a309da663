package app.shared.feature.commons.payment.listeners

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener

/**
 * Records whether the card holder name is valid, which decides whether the CVV field shows.
 */
class CardHolderNameEventListener(private val fragment: MafPayFragment) : OnPaymentCardEventListener {
    override fun isValid() {
        fragment.viewDataBinding.setCardHolderValid(true)
        fragment.updateButtonVisibility()
    }

    override fun onError(cardError: CardError?) {
        fragment.viewDataBinding.setCardHolderValid(false)
        fragment.updateButtonVisibility()
    }
}
