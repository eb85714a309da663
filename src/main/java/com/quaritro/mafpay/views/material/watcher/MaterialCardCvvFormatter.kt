/*
 * Checks the CVV field with CardUtils.isValidCardCvc while the user types and again when typing
 * ends, reporting through the base class.
 */
package com.quaritro.mafpay.views.material.watcher

import android.text.Editable
import android.text.TextUtils
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.material.MaterialCardCvcView

class MaterialCardCvvFormatter(cardCvvView: MaterialCardCvcView, stateChangedListener: OnPaymentCardEventListener?) :
  BaseMaterialWatcher(cardCvvView,stateChangedListener) {

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    super.onTextChanged(s, start, before, count)
  }



  override fun afterTextChanged(editable: Editable) {
    super.afterTextChanged(editable)

    // Empty input clears any error without validating, so a cleared field shows no message.
    if (TextUtils.isEmpty(editable.toString())) {
      hideErrorLabel()
      return
    }

    // A single character is not checked while typing; only the end-of-typing check in onEndTyping
    // covers it.
    if (editable.toString().length >= 2 ) {
      val cardError = CardUtils.isValidCardCvc(editable.toString())
      if (cardError != null) {
        setListenerError(cardError)
      }
      if (cardError == null) {
        setListenerValid()
      }
    }


  }

  /**
   * At end of typing only errors are reported; a valid CVV leaves the label as it is.
   */
  override fun onEndTyping(t: Boolean) {
    if (t) {
      val cardError = CardUtils.isValidCardCvc(textValue)
      if (cardError != null) {
        setListenerError(cardError)
      }
    }
  }
}
