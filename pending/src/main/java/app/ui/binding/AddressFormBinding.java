package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.ValidateableInputLayout;
import app.auth.model.IdentityInfo;

/**
 * Each input has a separate field for its validateable layout. Writing to the String variables
 * does not touch the input views, so the two can differ until a rebind.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final ValidateableInputLayout nameLayout;

  @NonNull
  public final ValidateableInputLayout emailLayout;

  @NonNull
  public final ValidateableInputLayout phoneLayout;

  @NonNull
  public final ValidateableInputLayout addressLayout;

  @NonNull
  public final TextInputEditText postcodeInput;

  @NonNull
  public final ValidateableInputLayout postcodeLayout;

  /**
   * The five variables are set independently, and each setter accepts null. region has the type
   * IdentityInfo and, like the Strings, can be null at rebind.
   */
  @Bindable
  public String addressValue;

  @Bindable
  public String nameValue;

  @Bindable
  public IdentityInfo region;

  @Bindable
  public String phoneValue;

  @Bindable
  public String emailValue;

  /**
   * The parameter names differ from the field names, for example name goes into nameInput.
   * cityLayout is the second argument but is not kept. Inputs and layouts share types, so an
   * argument in the wrong position compiles and binds the wrong view.
   */
  public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText name, ValidateableInputLayout cityLayout, TextInputEditText email,
      TextInputEditText phone, TextInputEditText address, TextInputEditText city,
      ValidateableInputLayout nameLayout, ValidateableInputLayout emailLayout,
      ValidateableInputLayout phoneLayout, ValidateableInputLayout addressLayout,
      TextInputEditText postcode, ValidateableInputLayout postcodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = name;
    this.emailInput = email;
    this.phoneInput = phone;
    this.addressInput = address;
    this.cityInput = city;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.postcodeInput = postcode;
    this.postcodeLayout = postcodeLayout;
  }

  public abstract void setAddressValue(@Nullable String addressValue);

  public abstract void setNameValue(@Nullable String nameValue);

  public abstract void setRegion(@Nullable IdentityInfo region);

  public abstract void setPhoneValue(@Nullable String phoneValue);

  public abstract void setEmailValue(@Nullable String emailValue);
}
