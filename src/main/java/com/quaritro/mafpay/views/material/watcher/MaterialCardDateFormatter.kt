/*
 * Formats the expiry field as MM<divider>YY while the user types and checks the month and year
 * against the current calendar. afterTextChanged strips the divider, rebuilds the text and writes
 * it back with setText, which runs this watcher again; lastValue makes that nested pass skip
 * reformatting. monthSelected and yearSelected read the EditText's current text, so they return 0
 * until it has at least two and exactly five characters.
 */
package com.quaritro.mafpay.views.material.watcher

import android.text.Editable
import android.text.TextUtils
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.material.MaterialCardExpiryView
import java.util.Calendar
import java.util.TimeZone

class MaterialCardDateFormatter(
  expiryDateView: MaterialCardExpiryView,
  val mDivider: String,
  stateChangedListener: OnPaymentCardEventListener?
) : BaseMaterialWatcher(expiryDateView,stateChangedListener) {

  private val mCalendar = Calendar.getInstance(TimeZone.getDefault())
  private var lastValue = ""

  private val monthSelected: Int
    get() {
      val input = mEditText!!.text.toString()
      val length = input.length

      if (length < 2) {
        return 0
      }
      val month = input.substring(0,2)
      return month.toIntOrNull() ?: 0
    }

  private val yearSelected: Int
    get() {
      val input = mEditText!!.text.toString()
      val length = input.length

      // The year is read only from text shaped like MM, one divider, YY, taking index 3 onward,
      // e.g. "07/28" gives 28.
      if (length != 5) {
        return 0
      }
      val year = input.substring(3)
      return year.toIntOrNull() ?: 0
    }

  override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter)
  }

  private fun setCallBack(editable: Editable) {
    if (TextUtils.isEmpty(mEditText!!.text.toString())) {
      return
    }
    // Validation starts at four characters, so "07/2" is checked with yearSelected 0 because the
    // text is not yet five long.
    if (editable.toString().length >= 4) {
      val cardError = CardUtils.isValidCardExpiryDate(mCalendar, monthSelected, yearSelected)
      if (cardError != null) {
        setListenerError(cardError)
      }
      if (cardError == null)
        setListenerValid()
    }
  }

  override fun afterTextChanged(editable: Editable) {
    super.afterTextChanged(editable)

    val input = editable.toString()
    val currentCursor = mEditText!!.selectionEnd
    if (lastValue != input) {

      // This lets the user backspace over a trailing divider: with lastValue "07/" and input "07"
      // and the cursor at the end, reformatting would append the divider again.
      if (lastValue.endsWith(mDivider) && input.length == currentCursor) {
        lastValue = input
        return
      }

      var clean = ""

      if (input.contains(mDivider))
        clean = input.replace(mDivider, "")
      else
        clean = input

      val int = clean.toIntOrNull()
      val length = clean.length

      // Reformat the digits as MM<divider>YY
      if (length == 1) {
        // A first digit from 2 to 9 is padded to a two-digit month, e.g. 5 gives "05"; 0 and 1
        // wait for a second digit.
        if (int != null && int in 2..9) {
          clean = "0$int"
        }
      } else if (length == 2) {
        clean = "$clean$mDivider"
      } else if (length == 3) {
        val first = clean.substring(0, 2)
        val last = clean.last()
        clean = "$first$mDivider$last"
      } else if (length == 4 || length == 5) {
        val first = clean.substring(0, 2)
        val last = clean.substring(2, 4)
        clean = "$first$mDivider$last"
      }

      lastValue = clean
      // setText runs afterTextChanged again; lastValue already equals clean, so that pass skips
      // reformatting and only validates.
      mEditText!!.setText(clean)
      try {
        // The cursor moves one past its old place to step over an inserted divider; if that lies
        // beyond the new text, setSelection throws and the cursor goes to the end.
        mEditText!!.setSelection(currentCursor + 1)
      } catch (t: Throwable) {
        mEditText!!.setSelection(clean.length)
      }

    }
    if (TextUtils.isEmpty(editable.toString())) {
      hideErrorLabel()
    }
    setCallBack(editable)
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

  }

  /**
   * At end of typing only errors are reported; a valid date keeps the label set while typing.
   */
  override fun onEndTyping(t: Boolean) {
    if (t) {
      val cardError = CardUtils.isValidCardExpiryDate(mCalendar, monthSelected, yearSelected)
      if (cardError != null) {
        setListenerError(cardError)
      }
    }
  }
}
