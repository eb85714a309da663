/*
 * Gives typed access to the guest personal-details form: a save button, toolbar, root layout and
 * terms text, and five input/layout pairs for first name, last name, email, country code and
 * phone. Three bindable values go with them: first name, last name and a GuestPersonalDetails
 * object. A concrete subclass implements the three setters. The constructor receives twenty views
 * by position and assigns fourteen final fields from them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;

/**
 * This layout pairs each text input with a validateable layout; the phone number's layout comes in as
 * shopLayout.
 */
public abstract class GuestPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton saveButton;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final MafToolbar toolbar;

  @NonNull
  public final MafValidateableInputLayout inputLayoutFirstName;

  @NonNull
  public final MafValidateableInputLayout inputLayoutLastName;

  @NonNull
  public final MafValidateableInputLayout inputLayoutEmail;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Both country-code fields come from the constructor's addressInput and addressLayout arguments,
   * so a caller must pass the country-code views in those positions.
   */
  @NonNull
  public final TextInputEditText countryCodeEditText;

  @NonNull
  public final MafValidateableInputLayout countryCodeInputLayout;

  /**
   * Filled from the last constructor argument, titleText.
   */
  @NonNull
  public final TextView textTerms;

  @NonNull
  public final MafValidateableInputLayout phoneNumberInputLayout;

  /**
   * First and last name are plain bindable strings kept beside guestDetails, and nothing in this
   * class keeps the two in step.
   */
  @Bindable
  public String firstName;

  @Bindable
  public String lastName;

  @Bindable
  public GuestPersonalDetails guestDetails;

  public GuestPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton saveButton, TextInputEditText firstNameInput,
      MafValidateableInputLayout shopLayout, TextInputEditText lastNameInput,
      TextInputEditText emailInput, TextInputEditText phoneInput, MafToolbar toolbar,
      MafValidateableInputLayout firstNameLayout, MafValidateableInputLayout lastNameLayout,
      MafValidateableInputLayout emailLayout, LinearLayout addressesEmpty,
      ConstraintLayout rootLayout, LinearLayout viewGuestWarning,
      TextInputEditText addressInput, MaterialTextView guestDetailsTitle,
      MafValidateableInputLayout addressLayout, NestedScrollView scrollView,
      AppCompatTextView guestDetailsText, AppCompatTextView viewGuestWarningIcon,
      TextView titleText) {
    // Several arguments share a type, so only their position decides which field each one fills,
    // and swapping two same-typed views still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.editTextFirstName = firstNameInput;
    this.editTextLastName = lastNameInput;
    this.editTextEmail = emailInput;
    this.phoneNumberEditText = phoneInput;
    this.toolbar = toolbar;
    this.inputLayoutFirstName = firstNameLayout;
    this.inputLayoutLastName = lastNameLayout;
    this.inputLayoutEmail = emailLayout;
    this.rootLayout = rootLayout;
    this.countryCodeEditText = addressInput;
    this.countryCodeInputLayout = addressLayout;
    this.textTerms = titleText;
    this.phoneNumberInputLayout = shopLayout;
  }

  /**
   * Each setter accepts null, so the implementing subclass must cope with an absent name or
   * details object.
   */
  public abstract void setFirstName(@Nullable String firstName);

  public abstract void setLastName(@Nullable String lastName);

  public abstract void setGuestDetails(@Nullable GuestPersonalDetails guestDetails);
}
