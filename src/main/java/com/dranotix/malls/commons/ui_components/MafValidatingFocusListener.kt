package com.dranotix.malls.commons.ui_components

import android.view.View
import android.widget.EditText
import app.validation2.ValidationResult
import app.validation2.Validator

/**
 * Validates the field's text when it loses focus and shows the message validateAction gives for
 * the result as the layout's error (null clears it). An empty field is only validated when
 * checkEmpty is true.
 */
class MafValidatingFocusListener(
    private val layout: MafValidateableInputLayout,
    private val checkEmpty: Boolean?,
    private val validateAction: (ValidationResult) -> String?,
    private val validator: Validator
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) return
        val text = (view as? EditText)?.text?.toString() ?: ""
        if (text.isEmpty() && checkEmpty != true) return
        layout.error = validateAction(validator.validate(text))
    }
}
