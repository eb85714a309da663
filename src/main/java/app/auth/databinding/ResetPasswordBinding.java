/*
 * Holds typed references to the reset-password layout's email field, its validating input layout,
 * the reset button and the root ConstraintLayout. A subclass passes the views it found in a fixed
 * order, and the constructor keeps four of them as final fields.
 */
package app.auth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final MafPrimaryButton buttonResetPassword;
    @NonNull
    public final TextInputEditText editTextEmail;
    @NonNull
    public final MafValidateableInputLayout inputLayoutEmail;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Parameter order must match the subclass's casts. The two TextView parameters share a type,
     * so swapping them would go unnoticed.
     */
    public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MafPrimaryButton buttonResetPassword, TextInputEditText editTextEmail,
        MafValidateableInputLayout inputLayoutEmail, ConstraintLayout rootLayout,
        TextView textForgotPasswordDescription, TextView textResetPassword) {
      super(_bindingComponent, _root, _localFieldCount);
      this.buttonResetPassword = buttonResetPassword;
      this.editTextEmail = editTextEmail;
      this.inputLayoutEmail = inputLayoutEmail;
      this.rootLayout = rootLayout;
    }
}
