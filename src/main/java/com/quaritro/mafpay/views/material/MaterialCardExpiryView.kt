/*
 * Material text field for a card expiry date, typed as five characters with the third one skipped
 * as a separator. Input is limited to digits and length 5. The month and year are parsed back out
 * of the text, and isValid checks them against the current calendar through CardUtils.
 * addTextWatcherListener replaces the MaterialCardDateFormatter, and setDateFromPickerDialog can
 * create a date picker for the field.
 */
package com.quaritro.mafpay.views.material

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.material.watcher.MaterialCardDateFormatter
import com.quaritro.mafpay.views.model.ViewTags
import com.quaritro.mafpay.views.model.ViewTypes

import java.util.Calendar

class MaterialCardExpiryView : MaterialControllersView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!, ViewTypes.CARD_DATE) {
        tag = ViewTags.MATERIAL_CARD_EXPIRY_DATE.tag
        editText?.inputType = InputType.TYPE_CLASS_NUMBER
        editText?.keyListener = DigitsKeyListener.getInstance("1234567890")
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(DEFAULT_MAX_LENGTH))
    }

    override fun addTextWatcherListener(onPaymentCardEventListener: OnPaymentCardEventListener?) {
        editText?.removeTextChangedListener(baseWatcher)
        baseWatcher = MaterialCardDateFormatter(this, divider, onPaymentCardEventListener)
        editText?.addTextChangedListener(baseWatcher)
    }

    /**
     * Takes the month from the first two characters. Text shorter than two, or not numeric there,
     * gives 0. For example, "07/26" gives 7.
     */
    internal val month: Int
        get() {
            if (text.toString().length < 2) return 0
            return (text.toString().substring(0, 2)).toIntOrNull() ?: 0
        }

    /**
     * Takes the year from the characters after index 2, but only when the text is exactly five
     * long; otherwise it returns 0. For example, "07/26" gives 26, while the partial "07/2" gives
     * 0.
     */
    internal val year: Int
        get() {
            var year = 0
            if (text.toString().length == 5) {
                year = (text.toString().substring(3)).toIntOrNull() ?: 0
            }
            return year
        }

    override fun isValid(): Boolean {
        val calendar = Calendar.getInstance()
        val error = CardUtils.isValidCardExpiryDate(calendar, month, year)
        return error == null
    }

    fun setDateFromPickerDialog(dateFromPickerDialog: Boolean) {
        isDatePickerDialog = dateFromPickerDialog
        if (dateFromPickerDialog) {
            // The picker is constructed with this view, but this view does not keep a reference to
            // it.
            MaterialEditTextDatePicker(context, this)
        }
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 5
    }
}
