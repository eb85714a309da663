/*
 * Material text field for a card CVC that accepts only digits, up to four characters, and
 * validates them through CardUtils.isValidCardCvc. Each addTextWatcherListener call swaps in a
 * fresh MaterialCardCvvFormatter bound to the given listener. setMask switches between plain and
 * password-style numeric input.
 */
package com.quaritro.mafpay.views.material

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.material.watcher.MaterialCardCvvFormatter
import com.quaritro.mafpay.views.model.ViewTags
import com.quaritro.mafpay.views.model.ViewTypes

class MaterialCardCvcView : MaterialControllersView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!, ViewTypes.CARD_CVV) {
        tag = ViewTags.MATERIAL_CARD_CVV.tag
        editText?.inputType = InputType.TYPE_CLASS_NUMBER
        editText?.keyListener = DigitsKeyListener.getInstance("0123456789")
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(DEFAULT_MAX_LENGTH))
    }

    override fun addTextWatcherListener(onPaymentCardEventListener: OnPaymentCardEventListener?) {
        // The old watcher is removed first, so repeated calls leave one formatter attached instead
        // of stacking several that each react to every edit.
        editText?.removeTextChangedListener(baseWatcher)
        baseWatcher = MaterialCardCvvFormatter(this, onPaymentCardEventListener)
        editText?.addTextChangedListener(baseWatcher)
    }

    /**
     * Valid exactly when CardUtils returns no error for the current text.
     */
    override fun isValid(): Boolean {
        val error = CardUtils.isValidCardCvc(text)
        return error == null
    }

    fun setMask(mask: Boolean) {
        // The password variation makes the field hide the typed digits. Without it, the same
        // numeric input shows them.
        if (mask) {
            editText?.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            editText?.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 4
    }
}
