/*
 * Holds typed references to the login layout's buttons, the email and password fields, the content
 * container and the header and prompt texts, plus the loggedIn value that the subclass uses to set
 * the header's visibility and the prompt text. The constructor receives every view a subclass
 * located and keeps nine of them as final fields. setLoggedIn is left abstract; the subclass
 * stores the value, marks it dirty and schedules a rebind.
 */
package app.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
    @Bindable
    public Boolean mLoggedIn;
    @NonNull
    public final MafActionTextButton buttonForgotPassword;
    @NonNull
    public final MafTextButton buttonGuest;
    @NonNull
    public final MafPrimaryButton buttonLogin;
    @NonNull
    public final MafSecondaryButton buttonNewAccount;
    @NonNull
    public final TextInputEditText editTextEmail;
    @NonNull
    public final TextInputEditText editTextPassword;
    @NonNull
    public final LinearLayout linearLoginContent;
    @NonNull
    public final AppCompatTextView textHeader;
    @NonNull
    public final AppCompatTextView textLoginPrompt;
    /**
     * Argument order must match the casts in the subclass constructor. Parameters of one type,
     * such as the four AppCompatTextView ones, would be swapped without any error and bind the
     * wrong views.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton buttonFacebook, MafActionTextButton buttonForgotPassword,
        MafTextButton buttonGuest, MafPrimaryButton buttonLogin,
        MafSecondaryButton buttonNewAccount, TextInputEditText editTextEmail,
        TextInputEditText editTextPassword, MafValidateableInputLayout inputLayoutEmail,
        TextInputLayout inputLayoutPassword, LinearLayout linearLoginContent,
        AppCompatTextView textLoginContent, AppCompatTextView textHeader,
        AppCompatTextView textLoginSubContent, AppCompatTextView textLoginPrompt,
        View viewSeparator) {
      super(_bindingComponent, _root, _localFieldCount);
      this.buttonForgotPassword = buttonForgotPassword;
      this.buttonGuest = buttonGuest;
      this.buttonLogin = buttonLogin;
      this.buttonNewAccount = buttonNewAccount;
      this.editTextEmail = editTextEmail;
      this.editTextPassword = editTextPassword;
      this.linearLoginContent = linearLoginContent;
      this.textHeader = textHeader;
      this.textLoginPrompt = textLoginPrompt;
    }
    /**
     * Accepts null. In the subclass a call also notifies listeners for property 137 and asks for a
     * rebind, so the header and prompt update after it.
     */
    public abstract void setLoggedIn(@Nullable Boolean loggedIn);
}
