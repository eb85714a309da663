/*
 * TextInputLayout that enables its error area from construction. Callers attach validation to its
 * EditText through a focus-change listener built from a validator and a result action.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.ui.R
import com.google.android.material.textfield.TextInputLayout
import app.validation2.Validator
import app.validation2.ValidationResult

class MafValidateableInputLayout : TextInputLayout {
    companion object {
        const val DEFAULT_VALUE: Int = 0x00
    }

    /**
     * The layout must already contain its EditText, or the !! throws; any earlier focus-change
     * listener on that field is replaced.
     */
    fun setValidator(
        validator: Validator,
        validateAction: (ValidationResult) -> String?,
        checkEmpty: Boolean? = false
    ) {
        editText!!.onFocusChangeListener =
            app.mall.ui.ConditionalValidatingFocusListener(this, checkEmpty, validateAction, validator)
    }

    constructor(context: Context) : super(context) {
        isErrorEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isErrorEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        R.attr.textInputStyle
    ) {

        isErrorEnabled = true
    }
}
