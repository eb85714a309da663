/*
 * A TextInputLayout that runs validation when its edit text changes focus, with error display
 * enabled from construction.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import app.mall.ui.ValidatingFocusListener
import app.validation2.ValidationResult
import app.validation2.Validator
import com.google.android.material.textfield.TextInputLayout

class ValidateableInputLayout : TextInputLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isErrorEnabled = true
    }

    fun setValidator(validator: Validator,
                     validateAction: (ValidationResult) -> String?) {
        // Throws if the layout has no EditText child yet. The new listener also replaces any focus
        // listener the edit text already had.
        editText!!.onFocusChangeListener = ValidatingFocusListener(this,
            validateAction,
            validator
        )
    }
}
