/*
 * Focus listener that validates an input layout's field when the user leaves it. Gaining focus
 * clears any shown error; losing focus trims the field text, passes it to the validation function
 * and, on a false result, shows the error text from the stored string resource. The validation
 * function must return a Boolean, or the cast fails.
 */
package app.screens.register;

import android.view.View;
import android.widget.EditText;

import com.landerel.maf.screens.authentication.register.ValidateableInputLayout;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateableFocusListener implements View.OnFocusChangeListener {
    public final ValidateableInputLayout layout;
    public final Function1 validateAction;
    public final int errorStringRes;

    public ValidateableFocusListener(ValidateableInputLayout validateableInputLayout, Function1 function1, int errorStringRes) {
        this.layout = validateableInputLayout;
        this.validateAction = function1;
        this.errorStringRes = errorStringRes;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ValidateableInputLayout validateableInputLayout = this.layout;
        Function1 function1 = this.validateAction;
        int errorRes = this.errorStringRes;
        Intrinsics.checkNotNullParameter(validateableInputLayout, "this$0");
        Intrinsics.checkNotNullParameter(function1, "$validateAction");
        if (hasFocus) {
            validateableInputLayout.setError((CharSequence) null);
        } else {
            // Throws if the layout has no edit text, so validation never runs against an absent
            // field.
            EditText editText = validateableInputLayout.getEditText();
            Intrinsics.checkNotNull(editText);
            // Validate the trimmed text once the field loses focus
            if (!((Boolean) function1.invoke(StringsKt.trim((CharSequence) editText.getText().toString()).toString())).booleanValue()) {
                // A passing result leaves the error unset, since it was already cleared when the
                // field gained focus.
                validateableInputLayout.setError(validateableInputLayout.getContext().getResources().getString(errorRes));
            }
        }
    }
}
