/*
 * Clears the layout's error when the field gains focus; when it loses focus, runs the password
 * validator on the trimmed text and shows whatever message validateAction maps the result to.
 */
package app.ui.validation;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.landerel.maf.common.utilities.validator.ValidateableInputLayout;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Validates the trimmed input once the field loses focus and shows the mapped error.
public final class FocusValidationListener implements View.OnFocusChangeListener {
    public final ValidateableInputLayout inputLayout;
    /**
     * Turns the validator's result into the error text to show, or null for none.
     */
    public final Function1 validateAction;
    public final PasswordValidator validator;

    public FocusValidationListener(ValidateableInputLayout inputLayout, Function1 validateAction, PasswordValidator validator) {
        this.inputLayout = inputLayout;
        this.validateAction = validateAction;
        this.validator = validator;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInputLayout layout = this.inputLayout;
        Function1 action = this.validateAction;
        PasswordValidator passwordValidator = this.validator;
        // Stays null when the field gains focus, so setError below clears any earlier message.
        CharSequence error = null;
        int defaultState = ValidateableInputLayout.DEFAULT_STATE;
        if (!hasFocus) {
            EditText editText = layout.getEditText();
            // Throws if the layout holds no EditText.
            Intrinsics.checkNotNull(editText);

            // Trimmed first, so surrounding spaces, as in " abc ", are not judged as part of the
            // input.
            String text = StringsKt.trim((CharSequence) editText.getText().toString()).toString();
            error = (CharSequence) action.invoke(passwordValidator.validate(text));
        }

        layout.setError(error);
    }
}
