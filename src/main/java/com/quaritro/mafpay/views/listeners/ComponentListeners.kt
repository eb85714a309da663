/*
 * Routes a card validation error to the input view that owns that field. setErrors picks the
 * number, CVC, expiry or holder-name view by error kind, and setErrorListener focuses that view
 * and hands the error to its current watcher. Any of the views may be null, and then the error is
 * dropped without effect.
 */
package com.quaritro.mafpay.views.listeners

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.views.CardCvcView
import com.quaritro.mafpay.views.CardHolderNameView
import com.quaritro.mafpay.views.CardNumberView
import com.quaritro.mafpay.views.ControllerViews
import com.quaritro.mafpay.views.ExpiryDateView

internal class ComponentListeners(val cardNumberView: CardNumberView?,
                                  val cardCvvView: CardCvcView?,
                                  val expiryDateView: ExpiryDateView?,
                                  var cardHolderNameView: CardHolderNameView? = null) {

    /**
     * Focus is requested before the watcher gets the error. Each step is skipped when the view, or
     * its watcher, is null.
     */
    private fun setErrorListener(error: CardError, controllerViews: ControllerViews?) {
        controllerViews?.requestEditTextFocus()
        controllerViews?.baseWatcher?.setListenerError(error)
    }

    fun setErrors(cardError: CardError) {
        when (cardError) {
            CardError.INVALID_CARD_NUMBER,
            CardError.INVALID_CARD_LENGTH,
            CardError.CARD_UNSUPPORTED,
            CardError.EMPTY_CARD_NUMBER -> setErrorListener(cardError, cardNumberView)
            CardError.INVALID_CVC_LENGTH,
            CardError.INVALID_CVC_FORMAT,
            CardError.EMPTY_CARD_CVC -> setErrorListener(cardError, cardCvvView)
            CardError.INVALID_CARD_EXPIRY_MONTH,
            CardError.INVALID_CARD_EXPIRY_YEAR,
            CardError.INVALID_CARD_EXPIRY_DATE,
            CardError.EMPTY_CARD_DATE -> setErrorListener(cardError, expiryDateView)
            CardError.INVALID_CARD_HOLDER_NAME -> {
                // The holder-name view is optional and defaults to null, so this case does nothing
                // until a view is assigned.
                cardHolderNameView?.let {
                    setErrorListener(cardError, it)
                }
            }
        }
    }
}
