/*
 * Text watcher that, after each edit, passes the whole text and a caller-assigned position to an
 * optional callback; the other two hooks do nothing.
 */
package app.payments.handlers

import android.text.Editable
import android.text.TextWatcher

class PositionTextWatcher : TextWatcher {
  /**
   * Stays -1 until the owner assigns it, so the callback receives -1 for a watcher that was never
   * given a row.
   */
  var position = -1
  var callback:  ((text: String, position: Int) -> Unit)? = null
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    callback?.invoke(s.toString(), position)
  }

}
