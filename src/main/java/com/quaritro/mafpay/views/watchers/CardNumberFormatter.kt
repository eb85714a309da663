/*
 * Watches a card number field and rewrites the text after each edit into groups of four digits
 * separated by one divider character. On each change it strips the dividers, swaps the brand logo
 * and reports brand or Luhn errors through the base class listener. Full validation runs only when
 * typing ends with a true flag. The constructor resolves the divider and the icon resource ids,
 * uses built-in drawables for any id of 0, and shows the default icon at once.
 */
package com.quaritro.mafpay.views.watchers

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.quaritro.mafpay.R
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.views.CardNumberView
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener

class CardNumberFormatter(
  val cardNumberView: CardNumberView,
  divider: String,
  defaultDrawableResId: Int,
  visaDrawable: Int,
  masterCardDrawable: Int,
  mIconAmex: Int,
  mStateChangedListener: OnPaymentCardEventListener?
) : BaseWatcher(
  cardNumberView,
  mStateChangedListener
) {
  private val TOTAL_SYMBOLS = 19 // size of pattern 0000-0000-0000-0000
  private val TOTAL_DIGITS = 16 // max numbers of digits in pattern: 0000 x 4
  private val DIVIDER_MODULO = 5 // means divider position is every 5th symbol beginning with 1
  private val DIVIDER_POSITION =
    DIVIDER_MODULO - 1 // means divider position is every 4th symbol beginning with 0
  /**
   * Defaults to a space; init replaces it with the first character of a non-empty divider
   * argument.
   */
  private var DIVIDER = ' '
  private var mDefaultDrawableResId = R.drawable.ic_maf_credit_card_black_24dp
  private var mCurrentDrawableResId = 0
  private var mCurrentDrawable: Drawable? = null
  private var context: Context
  private var visaIcon: Int
  private var masterCardIcon: Int
  private var americanExpressIcon: Int

  /**
   * Occurs, when an edit is made.
   * Apply the changes, if required.
   */
  override fun afterTextChanged(s: Editable) {
    super.afterTextChanged(s)
    // The text is reformatted only when it breaks the pattern. For example, "12345" fails because
    // index 4 must hold the divider, so it is rebuilt as "1234 5".
    if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
      val inputStringLength = s.length
      val digits = MafUtils.getDigitArray(
        s,
        TOTAL_DIGITS
      )!!
      val stringBuilder = StringBuilder()
      stringBuilder.append(buildCorrectString(digits, DIVIDER_POSITION, DIVIDER))

      val newString = stringBuilder.toString()

      s.replace(0, inputStringLength, newString)
    }
    if (TextUtils.isEmpty(s.toString())) {
      hideErrorLabel()
      return
    }
  }

  /**
   * Check if the input is valid
   */
  private fun isInputCorrect(
    s: Editable,
    totalSymbols: Int,
    dividerModulo: Int,
    divider: Char
  ): Boolean {
    // Indices 4, 9 and 14, where (i + 1) % 5 == 0, must hold the divider and every other index a
    // digit; empty text passes.
    var isCorrect = s.length <= totalSymbols // check size of entered string
    for (i in s.indices) { // chech that every element is right
      isCorrect = if (i > 0 && (i + 1) % dividerModulo == 0) {
        isCorrect and (divider == s[i])
      } else {
        isCorrect and Character.isDigit(s[i])
      }
    }
    return isCorrect

  }

  /**
   * Build a new fomatted string
   */
  private fun buildCorrectString(
    digits: CharArray,
    dividerPosition: Int,
    divider: Char
  ): String {
    val formatted = StringBuilder()

    for (i in digits.indices) {
      // Slots holding char code 0 are skipped, so unused array entries add nothing to the output.
      if (digits[i].toInt() != 0) {
        formatted.append(digits[i])
        // With dividerPosition 4, a divider follows digit indices 3, 7, 11 and so on, but never
        // the array's final slot. For example, four digits become "1234 " with a trailing divider.
        if (i > 0 && i < digits.size - 1 && (i + 1) % dividerPosition == 0) {
          formatted.append(divider)
        }
      }
    }
    return formatted.toString()
  }

  override fun onTextChanged(
    text: CharSequence,
    start: Int,
    lengthBefore: Int,
    lengthAfter: Int
  ) {
    super.onTextChanged(
      text,
      start,
      lengthBefore,
      lengthAfter
    )
    // Dividers are removed so that the brand and Luhn checks see digits only.
    var cardText = text.toString()
    cardText = cardText.replace(
      DIVIDER.toString(),
      "",
      false
    )
    getCardBrandIcon(cardText)
    var error: CardError? = CardUtils.isValidCardNumberBrand(cardText)

    // a single leading "2" is not reported as a brand error yet
    if (cardText == "2")
      error = null
    val errorLuhn = CardUtils.isValidCardNumberLuhn(cardText)
    // Order matters here. A brand error is reported for any non-empty text. A Luhn error is
    // reported only at 15 or 16 digits. With neither error, 15 or 16 digits mark the input valid.
    // Every path that does not return hides the error label, including a brand error on empty
    // text.
    if (error != null) {
      if (cardText.isNotEmpty()) {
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

  /**
   * Runs the full card-number check only when the flag is true; this method only reports errors
   * and never clears one.
   */
  override fun onEndTyping(bool: Boolean) {
    if (bool) {
      val error = CardUtils.isValidCardNumber(
        textValue.replace(
          DIVIDER.toString(),
          "",
          false
        )
      )
      if (error != null) {
        setListenerError(error)
      }
    }

  }

  /**
   * Notifies the view's brand callback first, then maps the detected type name to an icon id, with
   * the default icon for any other name.
   */
  private fun getCardBrandIcon(s: String) {
    cardNumberView.listenerCardBrandCallBack?.onCardBrandUpdated()
    when (CardUtils.getPossibleCardType(s)) {
      "Visa" -> mCurrentDrawableResId = visaIcon
      "MasterCard" -> mCurrentDrawableResId = masterCardIcon
      "American Express" -> mCurrentDrawableResId = americanExpressIcon

      else -> mCurrentDrawableResId = mDefaultDrawableResId
    }
    mCurrentDrawable = ContextCompat.getDrawable(
      context,
      mCurrentDrawableResId
    )

    cardNumberView.imgLogoElement.setImageDrawable(mCurrentDrawable)
  }

  /**
   * A resource id of 0 selects the matching built-in drawable.
   */
  init {
    context = cardNumberView.context
    if (divider.isNotEmpty()) {
      DIVIDER = divider[0]
    }

    mDefaultDrawableResId =
      if (defaultDrawableResId == 0) R.drawable.ic_maf_credit_card_black_24dp else defaultDrawableResId
    visaIcon = if (visaDrawable == 0) R.drawable.ic_maf_visa else visaDrawable
    masterCardIcon =
      if (masterCardDrawable == 0) R.drawable.ic_master_card else masterCardDrawable
    americanExpressIcon = if (mIconAmex == 0) R.drawable.ic_maf_amex else mIconAmex

    cardNumberView.imgLogoElement.setImageDrawable(
      ContextCompat.getDrawable(
        context,
        mDefaultDrawableResId
      )
    )


  }
}
