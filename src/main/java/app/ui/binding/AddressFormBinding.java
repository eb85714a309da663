/*
 * Gives typed access to an address and contact form: six text inputs and five validateable
 * layouts, taken once in the constructor, plus five bindable values for address, name, region,
 * phone and email. A concrete subclass must implement the five abstract setters, which are the
 * entry points for pushing values into the form. The view references are final, so they stay fixed
 * for the binding's whole life.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import app.auth.model.IdentityInfo;

public abstract class AddressFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText countryCodeEditText;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextGender;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final MafValidateableInputLayout postcodeLayout;

  @NonNull
  public final MafValidateableInputLayout emailLayout;

  @NonNull
  public final MafValidateableInputLayout phoneLayout;

  @NonNull
  public final MafValidateableInputLayout addressLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final MafValidateableInputLayout phoneNumberInputLayout;

  /**
   * The bindable values are public and mutable, but assigning one directly runs no code, so change
   * what the form shows through the matching setter instead.
   */
  @Bindable
  public String addressValue;

  @Bindable
  public String nameValue;

  /**
   * Unlike the four string values, the region is an IdentityInfo object; it is null until
   * assigned, and its setter accepts null.
   */
  @Bindable
  public IdentityInfo region;

  @Bindable
  public String phoneValue;

  @Bindable
  public String emailValue;

  /**
   * The parameter names differ from the field names, for example name goes into countryCodeEditText.
   * cityLayout is the second argument but is not kept. Inputs and layouts share types, so an
   * argument in the wrong position compiles and binds the wrong view.
   */
  public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText name, MafValidateableInputLayout cityLayout, TextInputEditText email,
      TextInputEditText phone, TextInputEditText address, TextInputEditText city,
      MafValidateableInputLayout postcodeLayout, MafValidateableInputLayout emailLayout,
      MafValidateableInputLayout phoneLayout, MafValidateableInputLayout addressLayout,
      TextInputEditText postcode, MafValidateableInputLayout phoneNumberInputLayout) {
    // _localFieldCount tells the base class how many observable fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeEditText = name;
    this.editTextEmail = email;
    this.editTextFirstName = phone;
    this.editTextGender = address;
    this.editTextLastName = city;
    this.postcodeLayout = postcodeLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.phoneNumberEditText = postcode;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
  }

  /**
   * Each setter accepts null, so the implementing subclass has to handle a missing value for every
   * field.
   */
  public abstract void setAddressValue(@Nullable String addressValue);

  public abstract void setNameValue(@Nullable String nameValue);

  public abstract void setRegion(@Nullable IdentityInfo region);

  public abstract void setPhoneValue(@Nullable String phoneValue);

  public abstract void setEmailValue(@Nullable String emailValue);
}
