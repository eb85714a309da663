/*
 * Configures the card number field. Input is limited to 19 characters of digits and a few
 * separator characters. A CardNumberFormatter is built from the divider, the brand icons and the
 * event listener. The brand is looked up from the current text through CardUtils. Each icon setter
 * stores its resource id and then rebuilds the formatter, because the formatter receives the ids
 * as plain Int values at construction and does not see later changes.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import com.quaritro.mafpay.R
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.utils.extensions.emptyIfNull
import com.quaritro.mafpay.views.listeners.CardBrandCallBack
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.model.ViewTags
import com.quaritro.mafpay.views.model.ViewTypes
import com.quaritro.mafpay.views.watchers.CardNumberFormatter

class CardNumberView(context: Context, attrs: AttributeSet) :
    ControllerViews(context, attrs, ViewTypes.CARD_NUMBER) {

    companion object {
        private const val DEFAULT_MAX_LENGTH = 19
    }

    /**
     * Brand icon resource ids; the Visa, MasterCard and Amex ids stay 0 until their setters run.
     */
    private var mIconDefault: Int = R.drawable.ic_maf_credit_card_black_24dp

    private var mIconVisa: Int = 0

    private var mIconMasterCard: Int = 0

    private var mIconAmex: Int = 0

    init {
        tag = ViewTags.CARD_NUMBER.tag
    }

    override fun addExtraFiltration() {
        edCardElement.filters = arrayOf(InputFilter.LengthFilter(DEFAULT_MAX_LENGTH))
        // Besides digits, the key listener admits *, -, _, / and space, so separators count toward
        // the 19-character limit.
        edCardElement.keyListener = DigitsKeyListener.getInstance("1234567890*-_/ ")
    }

    override fun addTextWatcherListener(listener: OnPaymentCardEventListener?) {
        edCardElement.removeTextChangedListener(baseWatcher)
        baseWatcher = CardNumberFormatter(
            this, getDivider(), mIconDefault,
            mIconVisa, mIconMasterCard, mIconAmex, listener
        )
        edCardElement.addTextChangedListener(baseWatcher)
    }

    /**
     * Returns the field text as a non-null String; getCardBrand passes this text unchanged to
     * CardUtils.
     */
    override val text: String
        get() = super.text.toString().emptyIfNull()

    fun getCardBrand(): String = CardUtils.getPossibleCardType(text)

    internal var listenerCardBrandCallBack: CardBrandCallBack? = null

    fun setCardBrandListener(listener: CardBrandCallBack) {
        this.listenerCardBrandCallBack = listener
    }

    fun setIconDefault(@DrawableRes iconDefault: Int) {
        mIconDefault = iconDefault
        addTextWatcherListener(listener)

    }

    fun setIconVisa(@DrawableRes iconVisa: Int) {
        mIconVisa = iconVisa
        addTextWatcherListener(listener)
    }

    fun setIconMasterCard(@DrawableRes iconMasterCard: Int) {
        mIconMasterCard = iconMasterCard
        addTextWatcherListener(listener)
    }

    fun setIconAmericanExpress(@DrawableRes iconAmericanExpress: Int) {
        mIconAmex = iconAmericanExpress
        addTextWatcherListener(listener)
    }

}
