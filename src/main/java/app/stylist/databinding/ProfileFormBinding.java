/*
 * Abstract base for a profile form binding. It exposes the form's submit button, checkbox, text
 * inputs, ValidateableInputLayout wrappers, image views and labels as final view fields, and
 * declares six bindable variables with abstract setters. A concrete subclass creates the view
 * objects, passes them to the constructor and implements the setters. The view references are
 * fixed once constructed, while the bindable variables are nullable and can be replaced at any
 * time through their setters.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileFormBinding extends ViewDataBinding {

    /**
     * Each view field is assigned exactly once in the constructor and never reassigned, so callers
     * can keep these references for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final com.landerel.maf.common.utilities.validator.ValidateableInputLayout firstNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.landerel.maf.common.utilities.validator.ValidateableInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText addressInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @NonNull
    public final com.landerel.maf.common.utilities.validator.ValidateableInputLayout passwordLayout;
    @NonNull
    public final com.landerel.maf.common.utilities.validator.ValidateableInputLayout confirmPasswordLayout;
    @NonNull
    public final com.landerel.maf.common.utilities.validator.ValidateableInputLayout dateOfBirthLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.landerel.maf.common.utilities.validator.ValidateableInputLayout cityLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView helperText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView footerText;

    @Bindable
    public String phoneNumber;
    @Bindable
    public com.dranotix.malls.features.stylist.data.local.SessionDetails sessionDetails;
    @Bindable
    public java.lang.String firstName;
    @Bindable
    public java.lang.String email;
    @Bindable
    public java.lang.String lastName;
    @Bindable
    public app.auth.model.IdentityInfo selectedItem;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields
     * the subclass tracks. The parameter order decides which view object lands in which field, so
     * a subclass must pass its views in exactly this order.
     */
    public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton submitButton,
            android.widget.CheckBox checkBox,
            com.landerel.maf.common.utilities.validator.ValidateableInputLayout firstNameLayout,
            com.google.android.material.textfield.TextInputEditText firstNameInput,
            com.google.android.material.textfield.TextInputEditText lastNameInput,
            com.google.android.material.textfield.TextInputEditText emailInput,
            com.google.android.material.textfield.TextInputEditText phoneInput,
            com.landerel.maf.common.utilities.validator.ValidateableInputLayout emailLayout,
            com.google.android.material.textfield.TextInputEditText addressInput,
            androidx.appcompat.widget.AppCompatImageView avatarImage,
            com.landerel.maf.common.utilities.validator.ValidateableInputLayout passwordLayout,
            com.landerel.maf.common.utilities.validator.ValidateableInputLayout confirmPasswordLayout,
            com.landerel.maf.common.utilities.validator.ValidateableInputLayout dateOfBirthLayout,
            android.widget.RelativeLayout container, android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            com.google.android.material.textfield.TextInputEditText passwordInput,
            com.landerel.maf.common.utilities.validator.ValidateableInputLayout cityLayout,
            android.widget.TextView errorText, android.widget.TextView helperText,
            android.widget.TextView maxCount, android.widget.TextView counterIndicator,
            android.widget.ProgressBar progress, android.widget.TextView icon,
            android.widget.TextView errorIcon, android.widget.TextView backIcon,
            androidx.appcompat.widget.AppCompatImageView clearIcon,
            android.widget.ImageButton backButton, android.widget.TextView headerText,
            android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.emailLayout = emailLayout;
        this.addressInput = addressInput;
        this.avatarImage = avatarImage;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.dateOfBirthLayout = dateOfBirthLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.passwordInput = passwordInput;
        this.cityLayout = cityLayout;
        this.errorText = errorText;
        this.helperText = helperText;
        this.clearIcon = clearIcon;
        this.backButton = backButton;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * Each setter accepts null, and the concrete subclass decides how a new value reaches the
     * views.
     */
    public abstract void setPhoneNumber(@Nullable String phoneNumber);

    public abstract void setSessionDetails(@Nullable com.dranotix.malls.features.stylist.data.local.SessionDetails sessionDetails);

    public abstract void setFirstName(@Nullable java.lang.String firstName);

    public abstract void setEmail(@Nullable java.lang.String email);

    public abstract void setLastName(@Nullable java.lang.String lastName);

    public abstract void setSelectedItem(@Nullable app.auth.model.IdentityInfo selectedItem);
}
