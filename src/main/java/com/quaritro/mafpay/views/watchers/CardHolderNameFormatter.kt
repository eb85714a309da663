/*
 * Validates the cardholder name on every change and again when typing ends, and clears the error
 * display when the field is emptied.
 */
package com.quaritro.mafpay.views.watchers

import android.text.Editable
import android.text.TextUtils
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.CardHolderNameView
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener

internal class CardHolderNameFormatter  (
    cardHolderNameView: CardHolderNameView,
    stateChangedListener: OnPaymentCardEventListener?
): BaseWatcher(cardHolderNameView, stateChangedListener) {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        // This runs after onTextChanged for the same edit, so an emptied field ends with the error
        // label cleared even if validation just reported an error.
        if (TextUtils.isEmpty(s.toString())) {
            hideErrorLabel()
        }
    }

    /**
     * Every change is checked with no minimum length, and each passing change reports valid and
     * resets the colours.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(charSequence, start, before, count)
        val cardError = CardUtils.isValidCardHolderName(charSequence.toString())
        if (cardError != null) {
            setListenerError(cardError)
            return
        }
        setListenerValid()
    }

    override fun onEndTyping(t: Boolean) {
        // Rechecks the stored textValue when t is true; only a failure is reported here.
        if(t){
            val cardError = CardUtils.isValidCardHolderName(textValue)
            if (cardError != null) {
                setListenerError(cardError)
            }
        }
    }


}
