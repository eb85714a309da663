/*
 * Material text field for a card number. It holds the brand icon ids and a brand callback, and
 * builds a MaterialCardNumberFormatter from them. Input is capped at 19 characters, drawn from
 * digits and a few separator symbols, and validity and the brand string come from CardUtils. The
 * formatter receives the icon ids as plain Int values when it is built, so every icon setter
 * rebuilds the watcher with the view's stored listener for the new icon to take effect.
 */
package com.quaritro.mafpay.views.material

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import com.quaritro.mafpay.R
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.listeners.CardBrandCallBack
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.material.watcher.MaterialCardNumberFormatter
import com.quaritro.mafpay.views.model.ViewTags
import com.quaritro.mafpay.views.model.ViewTypes

class MaterialCardNumberView : MaterialControllersView {
    @DrawableRes
    private var iconDefault: Int = R.drawable.ic_maf_credit_card_black_24dp

    /**
     * The brand icons stay 0 until a setter supplies a drawable.
     */
    @DrawableRes
    private var iconVisa: Int = 0

    @DrawableRes
    private var iconMasterCard: Int = 0

    @DrawableRes
    private var iconAmex: Int = 0

    /**
     * Set through setCardBrandListener. It is internal, so other classes in the module can read
     * it.
     */
    internal var listenerCardBrandCallBack: CardBrandCallBack? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!, ViewTypes.CARD_NUMBER) {
        tag = ViewTags.MATERIAL_CARD_NUMBER.tag
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(DEFAULT_MAX_LENGTH))
        editText?.keyListener = DigitsKeyListener.getInstance("1234567890*-_/ ")
    }

    override fun addTextWatcherListener(onPaymentCardEventListener: OnPaymentCardEventListener?) {
        // Replacing the watcher rather than adding one keeps a single formatter on the field. This
        // matters because each icon setter calls this method again.
        editText?.removeTextChangedListener(baseWatcher)
        baseWatcher = MaterialCardNumberFormatter(this, divider, iconDefault, iconVisa, iconMasterCard, iconAmex, onPaymentCardEventListener)
        editText?.addTextChangedListener(baseWatcher)
    }

    val cardBrand: String
        get() {
            return CardUtils.getPossibleCardType(text)
        }

    override fun isValid(): Boolean {
        return CardUtils.isValidCardNumber(text) == null
    }

    fun setCardBrandListener(listener: CardBrandCallBack) {
        listenerCardBrandCallBack = listener
    }

    fun setIconAmericanExpress(@DrawableRes iconAmericanExpress: Int) {
        this.iconAmex = iconAmericanExpress
        addTextWatcherListener(listener)
    }

    fun setIconDefault(@DrawableRes iconDefault: Int) {
        this.iconDefault = iconDefault
        addTextWatcherListener(listener)
    }

    fun setIconMasterCard(@DrawableRes iconMasterCard: Int) {
        this.iconMasterCard = iconMasterCard
        addTextWatcherListener(listener)
    }

    fun setIconVisa(@DrawableRes iconVisa: Int) {
        this.iconVisa = iconVisa
        addTextWatcherListener(listener)
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 19
    }
}
