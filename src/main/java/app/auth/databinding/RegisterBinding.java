/*
 * Holds typed references to the registration layout's controls: the title radio group, the fields
 * for first and last name, email, date of birth, phone number, country code, nationality,
 * residence and password with their validating input layouts, three checkboxes named for character
 * count, number and letter case, the terms checkbox and its text, a share component and the
 * register button. The constructor takes every view a subclass located, in a fixed order, and
 * keeps most of them as final fields for callers to read. No bindable variable or setter is
 * declared here, so the class only exposes views.
 */
package app.auth.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.commons.ui_components.ShareComponentView;
import com.dranotix.malls.commons.ui_components.ValidateableInputLayout;

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton buttonRegister;
    @NonNull
    public final CheckBox checkBoxTerms;
    @NonNull
    public final AppCompatCheckBox checkboxCharCount;
    @NonNull
    public final AppCompatCheckBox checkboxHasNumber;
    @NonNull
    public final AppCompatCheckBox checkboxLowerUpperCase;
    @NonNull
    public final TextInputEditText countryCodeEditText;
    @NonNull
    public final TextInputEditText editFirstName;
    @NonNull
    public final TextInputEditText editTextDateOfBirth;
    @NonNull
    public final TextInputEditText editTextEmail;
    @NonNull
    public final TextInputEditText editTextLastName;
    @NonNull
    public final TextInputEditText editTextNationality;
    @NonNull
    public final TextInputEditText editTextPassword;
    @NonNull
    public final TextInputEditText editTextResidence;
    @NonNull
    public final MafValidateableInputLayout inputLayoutDateOfBirth;
    @NonNull
    public final MafValidateableInputLayout inputLayoutEmail;
    @NonNull
    public final MafValidateableInputLayout inputLayoutLastName;
    @NonNull
    public final MafValidateableInputLayout inputLayoutName;
    @NonNull
    public final MafValidateableInputLayout inputLayoutNationality;
    @NonNull
    public final MafValidateableInputLayout inputLayoutPassword;
    @NonNull
    public final MafValidateableInputLayout inputLayoutResidence;
    /**
     * The root LinearLayout, which the subclass reads from slot 0 rather than from an id.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextInputEditText phoneNumberEditText;
    /**
     * This layout is typed as ValidateableInputLayout, unlike the other field layouts here, so
     * code that handles all the input layouts the same way must allow for both types.
     */
    @NonNull
    public final ValidateableInputLayout phoneNumberInputLayout;
    /**
     * Holds the three title radio buttons, which the subclass takes from slots 4 to 6. Callers
     * read the chosen title through this group's checked id.
     */
    @NonNull
    public final RadioGroup radioGroupTitle;
    @NonNull
    public final ShareComponentView shareComponentView;
    @NonNull
    public final TextView textTerms;
    /**
     * Parameter order is fixed by the subclass's casts. Many parameters share a type, such as the
     * nine TextInputEditText and the seven MafValidateableInputLayout ones, so a swapped pair
     * compiles and runs but puts the wrong view in a field.
     */
    public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton buttonRegister, CheckBox checkBoxTerms,
        AppCompatCheckBox checkboxCharCount, AppCompatCheckBox checkboxHasNumber,
        AppCompatCheckBox checkboxLowerUpperCase, TextInputEditText countryCodeEditText,
        ValidateableInputLayout countryCodeInputLayout, TextInputEditText editFirstName,
        TextInputEditText editTextDateOfBirth, TextInputEditText editTextEmail,
        TextInputEditText editTextLastName, TextInputEditText editTextNationality,
        TextInputEditText editTextPassword, TextInputEditText editTextResidence,
        MafValidateableInputLayout inputLayoutDateOfBirth,
        MafValidateableInputLayout inputLayoutEmail,
        MafValidateableInputLayout inputLayoutLastName,
        MafValidateableInputLayout inputLayoutName,
        MafValidateableInputLayout inputLayoutNationality,
        MafValidateableInputLayout inputLayoutPassword,
        MafValidateableInputLayout inputLayoutResidence, LinearLayout rootLayout,
        LinearLayout layoutSecurityChecks, LinearLayout mPhoneNumberLinearLayout,
        TextInputEditText phoneNumberEditText, ValidateableInputLayout phoneNumberInputLayout,
        RadioGroup radioGroupTitle, RadioButton radioMiss, RadioButton radioMr,
        RadioButton radioMrs, NestedScrollView scrollView, ShareComponentView shareComponentView,
        AppCompatTextView textResetPassword, TextView textTerms) {
      // The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields
      // for this binding.
      super(_bindingComponent, _root, _localFieldCount);
      this.buttonRegister = buttonRegister;
      this.checkBoxTerms = checkBoxTerms;
      this.checkboxCharCount = checkboxCharCount;
      this.checkboxHasNumber = checkboxHasNumber;
      this.checkboxLowerUpperCase = checkboxLowerUpperCase;
      this.countryCodeEditText = countryCodeEditText;
      this.editFirstName = editFirstName;
      this.editTextDateOfBirth = editTextDateOfBirth;
      this.editTextEmail = editTextEmail;
      this.editTextLastName = editTextLastName;
      this.editTextNationality = editTextNationality;
      this.editTextPassword = editTextPassword;
      this.editTextResidence = editTextResidence;
      this.inputLayoutDateOfBirth = inputLayoutDateOfBirth;
      this.inputLayoutEmail = inputLayoutEmail;
      this.inputLayoutLastName = inputLayoutLastName;
      this.inputLayoutName = inputLayoutName;
      this.inputLayoutNationality = inputLayoutNationality;
      this.inputLayoutPassword = inputLayoutPassword;
      this.inputLayoutResidence = inputLayoutResidence;
      // Because the subclass fills this from slot 0, it is the same view the base class receives
      // as _root.
      this.rootLayout = rootLayout;
      this.phoneNumberEditText = phoneNumberEditText;
      this.phoneNumberInputLayout = phoneNumberInputLayout;
      this.radioGroupTitle = radioGroupTitle;
      this.shareComponentView = shareComponentView;
      this.textTerms = textTerms;
    }
}
