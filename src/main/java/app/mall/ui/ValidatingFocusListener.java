/*
 * Validates a text field each time it loses focus and shows the result on its input layout. The
 * trimmed text goes to the validator, validateAction turns the result into error text, and gaining
 * focus clears the error. Unlike the conditional listener, it validates empty input too.
 */
package app.mall.ui;

import android.view.View;
import android.widget.EditText;

import app.validation2.Validator;

import com.google.android.material.textfield.TextInputLayout;
import com.dranotix.malls.commons.ui_components.ValidateableInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValidatingFocusListener implements View.OnFocusChangeListener {
    public final ValidateableInputLayout inputLayout;
    public final Function1 validateAction;
    public final Validator validator;

    public ValidatingFocusListener(ValidateableInputLayout inputLayout, Function1 validateAction, Validator validator) {
        this.inputLayout = inputLayout;
        this.validateAction = validateAction;
        this.validator = validator;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInputLayout layout = this.inputLayout;
        Function1 validateAction = this.validateAction;
        Validator validator = this.validator;
        CharSequence error = null;
        // On focus gain the error stays null, so any earlier message is cleared.
        if (!hasFocus) {
            EditText editText = layout.getEditText();
            // The layout must wrap an EditText; without one this throws.
            Intrinsics.checkNotNull(editText);
            // Leading and trailing whitespace is trimmed before validation, so " a " is checked as
            // "a".
            error = (CharSequence) validateAction.invoke(validator.validate(kotlin.text.StringsKt.trim((CharSequence) editText.getText().toString()).toString()));
        }
        // A null error removes the message from the layout.
        layout.setError(error);
    }
}
