package app.mall.ui;

import android.view.View;
import android.widget.EditText;

import app.validation2.Validator;

import com.google.android.material.textfield.TextInputLayout;
import com.dranotix.malls.commons.ui_components.ValidateableInputLayout;

import o.t.b.l_2;
import o.t.c.m_2;

public final class ValidatingFocusListener implements View.OnFocusChangeListener {
    public final ValidateableInputLayout inputLayout;
    public final l_2 validateAction;
    public final Validator validator;

    public ValidatingFocusListener(ValidateableInputLayout inputLayout, l_2 validateAction, Validator validator) {
        this.inputLayout = inputLayout;
        this.validateAction = validateAction;
        this.validator = validator;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInputLayout layout = this.inputLayout;
        l_2 validateAction = this.validateAction;
        Validator validator = this.validator;
        CharSequence error = null;
        if (!hasFocus) {
            EditText editText = layout.getEditText();
            m_2.d(editText);
            // A null result from validateAction also clears the error.
            error = (CharSequence) validateAction.invoke(validator.validate(o.a0.g_2.V(editText.getText().toString()).toString()));
        }
        layout.setError(error);
    }
}
