/*
 * A CARD_DATE field for expiry dates that runs in one of two modes: typed digits formatted by
 * CardDateFormatter, or a picker handled by EditTextDatePicker. month and year split the current
 * text on the divider and return "-1" when that part is missing.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import com.quaritro.mafpay.utils.extensions.emptyIfNull
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.model.ViewTags
import com.quaritro.mafpay.views.model.ViewTypes
import com.quaritro.mafpay.views.watchers.CardDateFormatter

class ExpiryDateView(
    context: Context?,
    attrs: AttributeSet?
) : ControllerViews(context!!, attrs, ViewTypes.CARD_DATE) {

    companion object {
        /**
         * Five characters fit MM, a one-character divider and YY.
         */
        private const val DEFAULT_MAX_LENGTH = 5
        /**
         * Returned by month and year when that part of the text is absent.
         */
        private const val EMPTY_VALUE_REPLACEMENT = "-1"
    }

    init {
        tag = ViewTags.CARD_EXPIRY_DATE.tag
    }

    override fun addExtraFiltration() {
        edCardElement.inputType = InputType.TYPE_CLASS_NUMBER
        // Only digits can be typed, so any divider in the text must be put there by code.
        edCardElement.keyListener = DigitsKeyListener.getInstance("1234567890")

        edCardElement.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(DEFAULT_MAX_LENGTH))
    }

    override fun addTextWatcherListener(listener: OnPaymentCardEventListener?) {
        // In picker mode with a listener, the text watcher is not installed and the field is wired
        // to the picker instead.
        if (isDatePickerDialog && listener != null) {
            setDateFromPickerDialog(isDatePickerDialog)
            return
        }
        // Removing the old watcher first keeps two formatters from acting on the same edits.
        edCardElement.removeTextChangedListener(baseWatcher)
        baseWatcher = CardDateFormatter(this, getDivider(), listener)
        edCardElement.addTextChangedListener(baseWatcher)
    }

    val month: String
        get() {
            // "03/31" gives "03"; TextUtils.split returns an empty array for empty text, so an
            // empty field gives "-1".
            val splitArr = TextUtils.split(text, getDivider().emptyIfNull())
            return splitArr.getOrNull(0) ?: EMPTY_VALUE_REPLACEMENT
        }

    val year: String
        get() {
            val splitArr = text?.split(getDivider())
            // "03/31" gives "31", while "03/" (empty second part) and "03" (no second part) both
            // give "-1".
            return splitArr?.getOrNull(1)?.ifEmpty { null } ?: EMPTY_VALUE_REPLACEMENT
        }

    fun setDateFromPickerDialog(dateFromPickerDialog: Boolean) {
        setDatePickerDialog(dateFromPickerDialog)

        if (dateFromPickerDialog) {
            // The picker is not stored; it stays reachable through the listeners it sets on
            // edCardElement.
            EditTextDatePicker(context, this)
        }
    }

    override fun setDivider(divider: String) {
        super.setDivider(divider)

    }

    override fun setEditTextImage(drawable: Drawable?) {
        when (drawable) {
            // A null drawable hides the logo; any other drawable is shown.
            null -> imgLogoElement.visibility = View.GONE
            else -> {
                imgLogoElement.setImageDrawable(drawable)
                imgLogoElement.visibility = View.VISIBLE
            }

        }
    }
}
