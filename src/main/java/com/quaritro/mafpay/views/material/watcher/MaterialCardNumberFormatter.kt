/*
 * Formats the card number into groups of four digits split by a divider, picks a brand icon from
 * the digits typed so far, and checks brand and Luhn checksum while typing and the full number
 * when typing ends. onTextChanged sets the icon and checks the text with dividers removed;
 * afterTextChanged then rewrites the text in place when it is not digits with a divider at every
 * fifth position. Icon resource ids of 0 fall back to bundled drawables.
 */
package com.quaritro.mafpay.views.material.watcher

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.quaritro.mafpay.R
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.material.MaterialCardNumberView

class MaterialCardNumberFormatter(

  val cardNumberView: MaterialCardNumberView,
  divider: String,
  defaultDrawableResId: Int,
  visaDrawable: Int,
  masterCardDrawable: Int,
  mIconAmex: Int,
  mStateChangedListener: OnPaymentCardEventListener?
) : BaseMaterialWatcher(cardNumberView,mStateChangedListener) {

  private var mCurrentDrawable: Drawable? = null
  private var mCurrentDrawableResId: Int = 0

  /**
   * Nineteen symbols are 16 digits plus three dividers, with a divider at every fifth position,
   * i.e. indexes 4, 9 and 14.
   */
  private val TOTAL_SYMBOLS = 19
  private val TOTAL_DIGITS = 16
  private val DIVIDER_MODULO = 5
  private val DIVIDER_POSITION = DIVIDER_MODULO - 1
  private var DIVIDER = ' '
  private var mDefaultDrawableResId = R.drawable.ic_maf_credit_card_black_24dp
  private var context: Context = cardNumberView.context

  private var visaIcon: Int
  private var masterCardIcon: Int
  private var americanExpressIcon: Int

  init {
    // Only the first character of divider is used; an empty string keeps the space.
    if (divider.isNotEmpty()) {
      DIVIDER = divider[0]
    }

    mDefaultDrawableResId = if (defaultDrawableResId == 0) mDefaultDrawableResId else defaultDrawableResId

    visaIcon = if (visaDrawable == 0) R.drawable.ic_maf_visa else visaDrawable
    masterCardIcon = if (masterCardDrawable == 0) R.drawable.ic_master_card else masterCardDrawable
    americanExpressIcon = if (mIconAmex == 0) R.drawable.ic_maf_amex else mIconAmex

    setDrawable(ContextCompat.getDrawable(context,mDefaultDrawableResId))

  }

  /**
   * Each char whose code is not 0 is appended, and the divider follows each dividerPosition-th
   * slot except the last, e.g. 16 digits give "1234 5678 1234 5678"; eight digits in a 16-slot
   * array give "1234 5678 " with a trailing divider, since index 7 is not the last slot.
   */
  private fun buildCorrectString(
    digits: CharArray,
    dividerPosition: Int, divider: Char
  ): String {
    val formatted = StringBuilder()

    for (i in digits.indices) {
      if (digits[i].toInt() != 0) {
        formatted.append(digits[i])
        if (i > 0 && i < digits.size - 1 && (i + 1) % dividerPosition == 0) {
          formatted.append(divider)
        }
      }
    }

    return formatted.toString()
  }

  /**
   * The view's brand callback is notified first, then the brand name from CardUtils is mapped to
   * an icon; any other brand name gets the default icon.
   */
  private fun getCardBrandIcon(s: String) {
    cardNumberView.listenerCardBrandCallBack?.onCardBrandUpdated()
    val cardType = CardUtils.getPossibleCardType(s)
    mCurrentDrawableResId = when (cardType) {
      "Visa" -> visaIcon
      "MasterCard" -> masterCardIcon
      "American Express" -> americanExpressIcon
      else -> mDefaultDrawableResId
    }

    mCurrentDrawable =
      ContextCompat.getDrawable(this.context, mCurrentDrawableResId)
    setDrawable(mCurrentDrawable)
  }

  private fun isInputCorrect(
    s: Editable, totalSymbols: Int, dividerModulo: Int, divider: Char
  ): Boolean {

    var isCorrect = s.length <= totalSymbols // check size of entered string
    for (i in 0 until s.length) { // chech that every element is right
      // Positions 4, 9 and 14 must hold the divider and all others digits, e.g. "1234 5" passes
      // and "12345" fails at index 4.
      isCorrect = isCorrect and if (i > 0 && (i + 1) % dividerModulo == 0) {
        divider == s[i]
      } else {
        s[i].isDigit()
      }
    }
    return isCorrect
  }


  private fun setDrawable(drawable: Drawable?) {
    // The icon goes at the end or the start of the input layout depending on isIconGravityEnd;
    // nothing is set if the view has no inputLayout.
    if (cardNumberView.isIconGravityEnd) {
      cardNumberView.inputLayout?.setEndIconTintList(ColorStateList.valueOf(Color.TRANSPARENT))
      cardNumberView.inputLayout?.setEndIconDrawable(drawable)

    } else {
      cardNumberView.inputLayout?.setStartIconTintList(ColorStateList.valueOf(Color.TRANSPARENT))
      cardNumberView.inputLayout?.setStartIconDrawable(drawable)
    }
  }

  override fun afterTextChanged(s: Editable) {
    super.afterTextChanged(s)

    // Replacing the Editable in place runs the watchers again; for up to 16 digits the rebuilt
    // text passes isInputCorrect, so that nested pass makes no further replacement.
    if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {

      val length = s.length
      s.replace(
        0, length,
        buildCorrectString(
          MafUtils.getDigitArray(s, TOTAL_DIGITS)!!,
          DIVIDER_POSITION, DIVIDER
        )
      )
    }

    if (TextUtils.isEmpty(s.toString())) {
      hideErrorLabel()
    }
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    super.onTextChanged(s, start, before, count)

    val text = s.toString()
    val divider = DIVIDER.toString()
    val cardText = text.replace(divider, "")
    getCardBrandIcon(cardText)
    var error = CardUtils.isValidCardNumberBrand(cardText)
    // A lone "2" is exempt from the brand error, so typing that first digit does not flag the
    // field.
    if (cardText == "2") {
     error=null
    }
    val errorLuhn = CardUtils.isValidCardNumberLuhn(cardText)

    // Brand errors show once any digit is typed, while Luhn errors show only at 15 or 16 digits,
    // e.g. a 12-digit number failing Luhn shows nothing. Validity is reported only at 15 or 16
    // digits, and every path that does not return ends by clearing the label.
    if (error != null) {
      if (cardText.length > 0) {
        setListenerError(error)
        return
      }
    } else if (errorLuhn != null) {
      if (cardText.length == 15 || cardText.length == 16) {
        setListenerError(errorLuhn)
        return
      }
    } else if (cardText.length == 15 || cardText.length == 16) {
      setListenerValid()
    }
    hideErrorLabel()

  }
  override fun onEndTyping(t: Boolean) {
    if (t) {
      // At end of typing the full-number check runs on textValue with dividers removed, and only
      // errors are reported.
      val cardError = CardUtils.isValidCardNumber(textValue.replace(DIVIDER.toString(), ""))
      if (cardError != null) {
        setListenerError(cardError)
      }
    }
  }
}
