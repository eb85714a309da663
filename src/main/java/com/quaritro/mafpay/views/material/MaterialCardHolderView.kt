/*
 * Material text field for a cardholder name, limited to 50 characters. It uses person-name text
 * input with word capitalisation. It is validated by CardUtils.isValidCardHolderName, where a null
 * result means valid.
 */
package com.quaritro.mafpay.views.material

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.material.watcher.MaterialCardHolderNameFormatter
import com.quaritro.mafpay.views.model.ViewTags
import com.quaritro.mafpay.views.model.ViewTypes

class MaterialCardHolderView : MaterialControllersView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!, ViewTypes.CARD_HOLDER_NAME) {
        tag = ViewTags.MATERIAL_CARD_HOLDER_NAME.tag
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(DEFAULT_MAX_LENGTH))
        editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }

    override fun addTextWatcherListener(onPaymentCardEventListener: OnPaymentCardEventListener?) {
        // The previous watcher is removed before the new MaterialCardHolderNameFormatter is added,
        // which keeps a single formatter on the field. Calling this again with another listener
        // therefore replaces the formatter rather than adding a second one.
        editText?.removeTextChangedListener(baseWatcher)
        baseWatcher = MaterialCardHolderNameFormatter(this, onPaymentCardEventListener)
        editText?.addTextChangedListener(baseWatcher)
    }

    override fun isValid(): Boolean {
        return CardUtils.isValidCardHolderName(text) == null
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 50
    }
}
