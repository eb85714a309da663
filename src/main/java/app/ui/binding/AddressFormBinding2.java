/*
 * Declares typed view references and bindable state for an address entry form on top of the data
 * binding class ViewDataBinding. The constructor receives views that have already been located and
 * stores most of them in final fields, so callers reach widgets without looking them up again. The
 * m-prefixed @Bindable fields hold the form's state. The getters read those fields directly. The
 * setters are abstract: AddressFormBindingImpl implements them by storing the value, marking it
 * dirty and scheduling executeBindings, which pushes the state into the stored views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.data.model.addresses.Address;
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData;

/**
 * Abstract because the setters and the logic that copies the bindable fields into the views live
 * in AddressFormBindingImpl.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatButton removeButton;

  /**
   * In AddressFormBindingImpl this input shows the country code and mPhoneNumber merged through a
   * formatted string resource, not the country code alone.
   */
  @NonNull
  public final TextInputEditText phoneCodeInput;

  @NonNull
  public final TextInputEditText addressLabelInput;

  @NonNull
  public final TextInputEditText houseNumberInput;

  /**
   * Its text comes from mBuildingNumber rather than mAddress, and it gets a down-arrow drawable at
   * its end only in UAE mode.
   */
  @NonNull
  public final TextInputEditText buildingNumberInput;

  @NonNull
  public final TextInputEditText buildingNameInput;

  /**
   * Its text comes from mCityName rather than mAddress, so replacing the address leaves it
   * unchanged.
   */
  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText contactNameInput;

  @NonNull
  public final TextInputEditText areaInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText floorInput;

  @NonNull
  public final TextInputEditText streetInput;

  @NonNull
  public final TextInputEditText zipCodeInput;

  @NonNull
  public final MafValidateableInputLayout addressLabelLayout;

  @NonNull
  public final MafValidateableInputLayout apartmentLayout;

  @NonNull
  public final MafValidateableInputLayout areaLayout;

  @NonNull
  public final MafValidateableInputLayout buildingNameLayout;

  /**
   * Its hint switches between the emirate and city strings, depending on whether mCountriesData is
   * non-null and passes the isUae check.
   */
  @NonNull
  public final MafValidateableInputLayout cityLayout;

  @NonNull
  public final MafValidateableInputLayout contactNameLayout;

  /**
   * Shown only when mIsVisible unboxes to true, so a null value hides it.
   */
  @NonNull
  public final MafValidateableInputLayout houseNumberLayout;

  @NonNull
  public final MafValidateableInputLayout floorLayout;

  @NonNull
  public final MafValidateableInputLayout streetLayout;

  @NonNull
  public final MafValidateableInputLayout zipCodeLayout;

  @NonNull
  public final MafToolbar toolbar;

  /**
   * Filled from the address's own phone number, separately from phoneCodeInput, which uses
   * mCountryCode and mPhoneNumber.
   */
  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final MafValidateableInputLayout phoneNumberLayout;

  /**
   * Shares its visibility with savedLabel: hidden when mIsSaved is true, shown when it is false or
   * null.
   */
  @NonNull
  public final SwitchMaterial savedSwitch;

  /**
   * Shares its visibility with primaryLabel: shown only when mIsPrimary is true and mIsEditable is
   * false or null.
   */
  @NonNull
  public final SwitchMaterial primarySwitch;

  @NonNull
  public final TextView savedLabel;

  @NonNull
  public final TextView primaryLabel;

  /**
   * These fields are public, so assigning one directly skips the dirty marking in
   * AddressFormBindingImpl and the views keep their old values until another change forces a pass.
   * Binding reads only the presence of mCountriesData and the isUae check on it.
   */
  @Bindable
  public CountriesData mCountriesData;

  /**
   * Paired with mPhoneNumber to build the phoneCodeInput text; changing either one reformats that
   * text.
   */
  @Bindable
  public String mCountryCode;

  @Bindable
  public String mArea;

  @Bindable
  public String mPhoneNumber;

  /**
   * Source of most text inputs; when it is null, every one of those inputs is cleared.
   */
  @Bindable
  public Address mAddress;

  @Bindable
  public Boolean mIsPrimary;

  @Bindable
  public Boolean mIsSaved;

  @Bindable
  public Boolean mIsEditable;

  @Bindable
  public String mCityName;

  @Bindable
  public String mBuildingNumber;

  @Bindable
  public Boolean mIsVisible;

  /**
   * Stores views that the subclass has already looked up in the inflated layout; _localFieldCount
   * is handed unchanged to ViewDataBinding.
   */
  public AddressFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, AppCompatButton removeButton, TextInputEditText phoneCodeInput,
      MafValidateableInputLayout countryCodeInputLayout, TextInputEditText addressLabelInput,
      TextInputEditText houseNumberInput, TextInputEditText buildingNumberInput,
      TextInputEditText buildingNameInput, TextInputEditText cityInput,
      TextInputEditText contactNameInput, TextInputEditText areaInput, TextInputEditText emailInput,
      TextInputEditText floorInput, TextInputEditText streetInput, TextInputEditText zipCodeInput,
      MafValidateableInputLayout addressLabelLayout, MafValidateableInputLayout apartmentLayout,
      MafValidateableInputLayout areaLayout, MafValidateableInputLayout buildingNameLayout,
      MafValidateableInputLayout cityLayout, MafValidateableInputLayout contactNameLayout,
      MafValidateableInputLayout countryInputLayout, MafValidateableInputLayout houseNumberLayout,
      MafValidateableInputLayout floorLayout, MafValidateableInputLayout streetLayout,
      MafValidateableInputLayout zipCodeLayout, MafToolbar toolbar,
      TextInputEditText phoneNumberInput, MaterialTextView phoneNumberHint,
      MafValidateableInputLayout phoneNumberLayout, SwitchMaterial savedSwitch,
      SwitchMaterial primarySwitch, TextView savedLabel, TextView primaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.removeButton = removeButton;
    this.phoneCodeInput = phoneCodeInput;
    this.addressLabelInput = addressLabelInput;
    this.houseNumberInput = houseNumberInput;
    this.buildingNumberInput = buildingNumberInput;
    this.buildingNameInput = buildingNameInput;
    this.cityInput = cityInput;
    this.contactNameInput = contactNameInput;
    this.areaInput = areaInput;
    this.emailInput = emailInput;
    this.floorInput = floorInput;
    this.streetInput = streetInput;
    this.zipCodeInput = zipCodeInput;
    this.addressLabelLayout = addressLabelLayout;
    this.apartmentLayout = apartmentLayout;
    this.areaLayout = areaLayout;
    this.buildingNameLayout = buildingNameLayout;
    this.cityLayout = cityLayout;
    this.contactNameLayout = contactNameLayout;
    this.houseNumberLayout = houseNumberLayout;
    this.floorLayout = floorLayout;
    this.streetLayout = streetLayout;
    this.zipCodeLayout = zipCodeLayout;
    this.toolbar = toolbar;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberLayout = phoneNumberLayout;
    this.savedSwitch = savedSwitch;
    this.primarySwitch = primarySwitch;
    this.savedLabel = savedLabel;
    this.primaryLabel = primaryLabel;
  }

  /**
   * The getters return whatever was last assigned, with no side effects; each returns null until
   * its field is set.
   */
  @Nullable
  public CountriesData getCountriesData() {
    return mCountriesData;
  }

  @Nullable
  public String getCountryCode() {
    return mCountryCode;
  }

  @Nullable
  public String getArea() {
    return mArea;
  }

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  @Nullable
  public Boolean getIsPrimary() {
    return mIsPrimary;
  }

  @Nullable
  public Boolean getIsSaved() {
    return mIsSaved;
  }

  @Nullable
  public Boolean getIsEditable() {
    return mIsEditable;
  }

  @Nullable
  public String getCityName() {
    return mCityName;
  }

  @Nullable
  public String getBuildingNumber() {
    return mBuildingNumber;
  }

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * Each implementation in AddressFormBindingImpl assigns the field, sets its dirty bit, notifies
   * observers and requests a rebind, so the views change on the next binding pass rather than at
   * once.
   */
  public abstract void setCountriesData(@Nullable CountriesData countriesData);

  public abstract void setCountryCode(@Nullable String countryCode);

  public abstract void setArea(@Nullable String area);

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  public abstract void setAddress(@Nullable Address address);

  public abstract void setIsPrimary(@Nullable Boolean isPrimary);

  public abstract void setIsSaved(@Nullable Boolean isSaved);

  public abstract void setIsEditable(@Nullable Boolean isEditable);

  public abstract void setCityName(@Nullable String cityName);

  public abstract void setBuildingNumber(@Nullable String buildingNumber);

  public abstract void setIsVisible(@Nullable Boolean isVisible);
}
