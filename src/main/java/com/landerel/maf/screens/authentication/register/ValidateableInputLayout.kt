/*
 * Extends TextInputLayout so error display is switched on from construction. A validation rule and
 * its error string can be attached, and they run through a ValidateableFocusListener installed on
 * the inner edit text.
 */
package com.landerel.maf.screens.authentication.register

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import app.screens.register.ValidateableFocusListener
import com.google.android.material.textfield.TextInputLayout

class ValidateableInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : TextInputLayout(context, attrs) {

    init {
        isErrorEnabled = true
    }

    fun setValidator(
        @StringRes errorStringRes: Int,
        validateAction: (String) -> Boolean
    ) {
        // The !! throws if no edit text is attached yet, and this replaces any focus listener
        // already set on it.
        editText!!.onFocusChangeListener = ValidateableFocusListener(this, validateAction, errorStringRes)
    }

    companion object {
        @JvmField
        val defaultState = 0
    }
}
