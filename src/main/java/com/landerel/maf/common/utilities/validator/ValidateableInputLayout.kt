/*
 * TextInputLayout with error display switched on, whose validation runs through a focus listener
 * attached to its inner edit text.
 */
package com.landerel.maf.common.utilities.validator

import android.content.Context
import android.util.AttributeSet
import app.ui.validation.FocusValidationListener
import app.ui.validation.PasswordValidator
import com.google.android.material.textfield.TextInputLayout

class ValidateableInputLayout : TextInputLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isErrorEnabled = true
    }

    fun setValidator(
        validator: PasswordValidator,
        validateAction: (PasswordValidator.ValidationResult) -> String?
    ) {
        // Call only after the child EditText is attached, since editText is null before then and
        // !! would throw; this replaces any focus listener set earlier.
        editText!!.onFocusChangeListener = FocusValidationListener(this, validateAction, validator)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
