/*
 * Validates a card security code as it is typed and again when typing ends, reporting through the
 * error and valid paths inherited from BaseWatcher.
 */
package com.quaritro.mafpay.views.watchers

import android.text.Editable
import android.text.TextUtils
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.CardCvcView
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener

internal class CardCvvFormatter  (
    cardCvvView: CardCvcView,
    stateChangedListener: OnPaymentCardEventListener?
):BaseWatcher(cardCvvView, stateChangedListener) {

    override fun afterTextChanged(editable: Editable) {
        super.afterTextChanged(editable)
        // Emptying the field clears any shown error without notifying the listener.
        if (TextUtils.isEmpty(editable.toString())) {
            hideErrorLabel()
            return
        }
        val input = editable.toString()
        var cardError: CardError? = null
        // A one-character code is not checked here, so typing "1" leaves the shown state unchanged
        // until a second character arrives.
        if (input.length >= 2) {
            cardError = CardUtils.isValidCardCvc(input)
            if (cardError != null) {
                setListenerError(cardError)
            }
            if (cardError == null) {
                setListenerValid()
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(charSequence, start, before, count)
    }

    override fun onEndTyping(t: Boolean) {
        // Only when t is true is textValue checked; this is where a code shorter than two
        // characters can be flagged, and a valid result sends nothing.
        if(t){
            val cardError = CardUtils.isValidCardCvc(textValue)
            if (cardError != null) {
                setListenerError(cardError)
            }
        }
    }
}
