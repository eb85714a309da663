/*
 * Abstract base binding for a contact form with first name, last name, email and phone inputs
 * inside a ConstraintLayout. It declares five bindable values, an IdentityInfo model and four
 * strings, each set through an abstract setter in a concrete subclass. The constructor keeps the
 * four edit texts, the phone number view and the container as public fields. The
 * ValidateableInputLayout wrappers it receives are not stored, so callers reach the inputs
 * themselves.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.landerel.maf.common.utilities.validator.ValidateableInputLayout;
import com.landerel.maf.view.PhoneNumberEnhancedView;

import app.auth.model.IdentityInfo;

public abstract class PhoneInputFormBinding extends ViewDataBinding {

    @Bindable
    public IdentityInfo mModel;
    @Bindable
    public String mFirstName;
    @Bindable
    public String mLastName;
    @Bindable
    public String mEmail;
    @Bindable
    public String mPhone;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final PhoneNumberEnhancedView phoneNumberView;

    @NonNull
    public final ConstraintLayout formContainer;

    /**
     * The et-prefixed edit texts become the first-name, last-name, email and phone input fields in
     * the same order; the inputFirstName to inputPhone layouts are only accepted.
     */
    public PhoneInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextInputEditText etFirstName, TextInputEditText etLastName,
                                 TextInputEditText etEmail, TextInputEditText etPhone,
                                 ValidateableInputLayout inputFirstName,
                                 ValidateableInputLayout inputLastName,
                                 ValidateableInputLayout inputEmail,
                                 ValidateableInputLayout inputPhone,
                                 PhoneNumberEnhancedView phoneNumberView,
                                 ConstraintLayout formContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameInput = etFirstName;
        this.lastNameInput = etLastName;
        this.emailInput = etEmail;
        this.phoneInput = etPhone;
        this.phoneNumberView = phoneNumberView;
        this.formContainer = formContainer;
    }

    /**
     * Each setter is abstract, so the subclass decides how the value reaches the views; null is
     * allowed for all of them.
     */
    public abstract void setFirstName(@Nullable String firstName);

    public abstract void setLastName(@Nullable String lastName);

    public abstract void setEmail(@Nullable String email);

    public abstract void setPhone(@Nullable String phone);

    /**
     * The model is an IdentityInfo, the same type SmartParkingFragmentBinding binds as its
     * vehicle.
     */
    public abstract void setModel(@Nullable IdentityInfo model);
} // end of class
