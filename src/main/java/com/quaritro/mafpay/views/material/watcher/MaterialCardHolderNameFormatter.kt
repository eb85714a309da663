/*
 * Checks the card holder name on every keystroke, reporting an error or validity through the base
 * class, and checks textValue again when typing ends.
 */
package com.quaritro.mafpay.views.material.watcher

import android.text.Editable
import android.text.TextUtils
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.material.MaterialCardHolderView

class MaterialCardHolderNameFormatter(
  cardHolderNameView: MaterialCardHolderView,
  stateChangedListener: OnPaymentCardEventListener?
) : BaseMaterialWatcher(cardHolderNameView,stateChangedListener) {

  override fun afterTextChanged(editable: Editable) {
    super.afterTextChanged(editable)
    // Clearing the field hides the label after onTextChanged has already reported its result for
    // the empty text.
    if (TextUtils.isEmpty(editable.toString())) {
      hideErrorLabel()
    }

  }


  /**
   * This runs before afterTextChanged, so it checks s directly; textValue still holds the previous
   * text at this point.
   */
  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    super.onTextChanged(s, start, before, count)

    val cardError = CardUtils.isValidCardHolderName(s.toString())
    if (cardError != null) {
      setListenerError(cardError)
    } else {
      setListenerValid()
    }

  }


  override fun onEndTyping(t: Boolean) {
    if (t) {
      val cardError = CardUtils.isValidCardHolderName(textValue)
      if (cardError != null) {
        setListenerError(cardError)
      }
    }

  }
}
