/*
 * Validates a text field when it loses focus and shows the result as the layout's error. The
 * required flag decides whether an empty field is validated: when it is exactly TRUE, blank input
 * gets no error, while a FALSE or null flag validates every value. The trimmed text goes to the
 * validator, and validateAction turns its result into error text.
 */
package app.mall.ui;

import android.view.View;
import android.widget.EditText;

import app.validation2.Validator;

import com.google.android.material.textfield.TextInputLayout;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionalValidatingFocusListener implements View.OnFocusChangeListener {
    public final MafValidateableInputLayout inputLayout;
    public final Boolean required;
    public final Function1 validateAction;
    public final Validator validator;

    public ConditionalValidatingFocusListener(MafValidateableInputLayout inputLayout, Boolean required, Function1 validateAction, Validator validator) {
        this.inputLayout = inputLayout;
        this.required = required;
        this.validateAction = validateAction;
        this.validator = validator;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInputLayout layout = this.inputLayout;
        Boolean required = this.required;
        Function1 validateAction = this.validateAction;
        Validator validator = this.validator;
        CharSequence error = null;
        // Gaining focus leaves the error null, so setError below clears any shown message.
        if (!hasFocus) {
            // When the flag is set, an empty field is not validated
            if (Intrinsics.areEqual(required, Boolean.TRUE)) {
                EditText editText = layout.getEditText();
                // The layout must wrap an EditText; without one this throws.
                Intrinsics.checkNotNull(editText);
                // Whitespace-only text trims to empty, so "   " counts as empty and clears the
                // error rather than being validated.
                if (!(kotlin.text.StringsKt.trim((CharSequence) editText.getText().toString()).toString().length() == 0)) {
                    EditText editText2 = layout.getEditText();
                    Intrinsics.checkNotNull(editText2);
                    // validateAction maps the validator's result to error text, and a null result
                    // clears the error.
                    error = (CharSequence) validateAction.invoke(validator.validate(kotlin.text.StringsKt.trim((CharSequence) editText2.getText().toString()).toString()));
                }
            } else {
                EditText editText3 = layout.getEditText();
                Intrinsics.checkNotNull(editText3);
                error = (CharSequence) validateAction.invoke(validator.validate(kotlin.text.StringsKt.trim((CharSequence) editText3.getText().toString()).toString()));
            }
        }
        layout.setError(error);
    }
}
