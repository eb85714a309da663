/*
 * Keeps the latest text of a MaterialControllersView's EditText, passes the view's end-of-typing
 * signal to subclasses, and reports errors or validity both to the listener and to the field's
 * error label. Subclasses call super.afterTextChanged first so textValue is current, then validate
 * and call setListenerError or setListenerValid.
 */
package com.quaritro.mafpay.views.material.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.listeners.OnTextChangedListener
import com.quaritro.mafpay.views.listeners.TypingCallBack
import com.quaritro.mafpay.views.material.MaterialControllersView

abstract class BaseMaterialWatcher(
  private val controllerViews: MaterialControllersView,
  var mStateChangedListener: OnPaymentCardEventListener?
) :
  TextWatcher, TypingCallBack<Boolean> {

  internal var onTextChangedCallBack : OnTextChangedListener? = null
  var textValue : String
  lateinit var mEditText: EditText

  init {
    // This throws if the view has no EditText, so a watcher can only be built once the view's
    // EditText exists.
    mEditText = controllerViews.editText!!
    textValue =  controllerViews.text.toString()
    // This sends the view's end-of-typing signal to this watcher's onEndTyping, so a subclass
    // override receives it; the base version does nothing.
    controllerViews.addErrorAfterEndTyping(object : TypingCallBack<Boolean> {
      override fun onEndTyping(t: Boolean) {
        this@BaseMaterialWatcher.onEndTyping(t)
      }
    })
  }

  override fun beforeTextChanged(
    s: CharSequence,
    start: Int,
    count: Int,
    after: Int
  ) {
  }

  override fun onTextChanged(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int
  ) {
  }

  override fun afterTextChanged(s: Editable) {
    textValue = s.toString()
    // The shared-content listener and the text-changed callback both see the new text only after
    // textValue has been updated.
    controllerViews.getListenerShareCardContent()?.syncContent(textValue)
    onTextChangedCallBack?.onTextChanged()
  }

  override fun onEndTyping(t: Boolean) {
  }

  fun hideErrorLabel() {
    controllerViews.setError(null)
  }

  /**
   * The listener is notified first, then the field shows the message from the error's string
   * resource.
   */
  internal fun setListenerError(cardError: CardError) {
    mStateChangedListener?.onError(cardError)
    controllerViews.setError(controllerViews.context.getString(cardError.errorLocalizedMessage))
  }

  internal fun setListenerValid() {
    mStateChangedListener?.isValid()
    hideErrorLabel()
  }
}
