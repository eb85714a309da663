/*
 * Maps an inflated address form layout into views, records which bindable inputs changed in the
 * bit mask mDirtyFlags, and on each binding pass writes only the views those changes affect. The
 * setters and setVariable set bits under the instance lock and request a rebind. executeBindings
 * then takes and clears the mask, derives text, hints, drawables and visibilities from the current
 * fields, and applies them. Every mask it tests includes bit 0x800, and invalidateAll sets exactly
 * that bit, so the call made at construction forces a full first pass. The branch bits above 0x800
 * are set only on the local copy of the mask within a single pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dranotix.malls.features.calnedex.data.model.addresses.Address;
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData;

import app.common3.CalneDexExtensionsKt;

public class AddressFormBindingImpl extends AddressFormBinding2  {

    /**
     * Maps layout view ids to slots 20 through 34 of the bindings array. Slots 0 through 19 are
     * filled by mapBindings from the views' binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belongi.citycenter.R.id.mafToolbar, 20);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutAddressLabel, 21);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutCountry, 22);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutArea, 23);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutApartment, 24);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutFloor, 25);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutBuildingName, 26);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutStreetName, 27);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutZipCode, 28);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutContactFullName, 29);
        sViewsWithIds.put(com.belongi.citycenter.R.id.phoneNumberHint, 30);
        sViewsWithIds.put(com.belongi.citycenter.R.id.countryCodeInputLayout, 31);
        sViewsWithIds.put(com.belongi.citycenter.R.id.phoneNumberInputLayout, 32);
        sViewsWithIds.put(com.belongi.citycenter.R.id.buttonRemoveAddress, 33);
        sViewsWithIds.put(com.belongi.citycenter.R.id.buttonAddressSave, 34);
    }
    /**
     * Slot 0 of the bindings array; kept here because AddressFormBinding2 declares no field for
     * the root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public AddressFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 35 slots, covering every index the private constructor
        // reads, from 0 through 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private AddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects, in that constructor's
        // parameter order; a mismatch would put views in the wrong fields or throw on the cast.
        // Passing 0 as the local field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[21]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[24]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[23]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[26]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[3]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[29]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[22]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[14]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[25]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[27]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[28]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[32]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags on the views that were located by tag, so those tags play no further
        // part once the views are held in fields.
        this.phoneCodeInput.setTag(null);
        this.addressLabelInput.setTag(null);
        this.houseNumberInput.setTag(null);
        this.buildingNumberInput.setTag(null);
        this.buildingNameInput.setTag(null);
        this.cityInput.setTag(null);
        this.contactNameInput.setTag(null);
        this.areaInput.setTag(null);
        this.emailInput.setTag(null);
        this.floorInput.setTag(null);
        this.streetInput.setTag(null);
        this.zipCodeInput.setTag(null);
        this.cityLayout.setTag(null);
        this.houseNumberLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.savedSwitch.setTag(null);
        this.primarySwitch.setTag(null);
        this.savedLabel.setTag(null);
        this.primaryLabel.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then marks everything
        // dirty so the first pass writes every bound view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with just 0x800 instead of OR-ing into it; this overwrites the all-ones
     * field initializer too. That single bit is enough because every test in executeBindings
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, even when a setter stored the same value
     * again, because the setters never compare the old and new values.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the same numeric ids that the setters pass to notifyPropertyChanged; for
     * example, id 69 goes to setIsSaved. A value of the wrong type throws ClassCastException at
     * the cast, and an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setIsSaved((Boolean) variable);
        }
        else if (33 == variableId) {
            setCountriesData((CountriesData) variable);
        }
        else if (2 == variableId) {
            setAddress((Address) variable);
        }
        else if (27 == variableId) {
            setCountryCode((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setIsPrimary((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setBuildingNumber((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setArea((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setIsEditable((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setCityName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one order: assign the field, set its bit under the lock, notify
     * observers with the variable's id, then request a rebind. The rebind is scheduled rather than
     * run, so several setters called in a row are applied together in one executeBindings pass.
     */
    @Override
    public void setCountriesData(@Nullable CountriesData CountriesData) {
        this.mCountriesData = CountriesData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x8 shares mask 0x908 with phoneNumber's 0x100, so a change to either one reformats
     * phoneCodeInput.
     */
    @Override
    public void setCountryCode(@Nullable java.lang.String CountryCode) {
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable java.lang.String Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes all nine address-derived inputs together, so passing null clears every one
     * of them.
     */
    @Override
    public void setAddress(@Nullable Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 shares mask 0xa10 with isEditable's 0x200, so a change to either one recomputes the
     * primary controls' visibility.
     */
    @Override
    public void setIsPrimary(@Nullable java.lang.Boolean IsPrimary) {
        this.mIsPrimary = IsPrimary;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setIsSaved(@Nullable java.lang.Boolean IsSaved) {
        this.mIsSaved = IsSaved;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setIsEditable(@Nullable java.lang.Boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setCityName(@Nullable java.lang.String CityName) {
        this.mCityName = CityName;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setBuildingNumber(@Nullable java.lang.String BuildingNumber) {
        this.mBuildingNumber = BuildingNumber;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * field change to react to and the method always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask as one step under the lock, so a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, after the mask is cleared, and the whole pass uses
        // those locals.
        java.lang.Boolean isSaved = mIsSaved;
        CountriesData countriesData = mCountriesData;
        Address address = mAddress;
        java.lang.String countryCode = mCountryCode;
        java.lang.Boolean isPrimary = mIsPrimary;
        java.lang.String buildingNumber = mBuildingNumber;
        java.lang.Boolean isVisible = mIsVisible;
        java.lang.String area = mArea;
        java.lang.String phoneNumber = mPhoneNumber;
        java.lang.Boolean isEditable = mIsEditable;
        java.lang.String cityName = mCityName;

        // 0 is View.VISIBLE, so the primary controls stay visible unless the block below assigns
        // GONE.
        int primaryVisibility = 0;
        // Formatted only when countryCode, phoneNumber or invalidate-all is dirty. A pass where
        // only area changed leaves this null, which does no harm because phoneCodeInput is written
        // only under the same 0x908 mask.
        java.lang.String countryCodeCountryCodeAndPhoneNumber = ((dirtyFlags & 0x908L) != 0)
                ? getRoot().getContext().getString(com.belongi.citycenter.R.string.country_code_formatted, countryCode, phoneNumber)
                : null;
        int ifSavedVisibleViewGone = 0;
        boolean countriesDataNotNull = false;
        java.lang.String addressFloorNumber = null;
        java.lang.String addressStreet = null;
        java.lang.String addressZipcode = null;
        java.lang.String addressEmail = null;
        java.lang.String addressPhoneNumber = null;
        java.lang.String addressFullContactName = null;
        java.lang.String addressHouseNumber = null;
        java.lang.String addressAddressLabel = null;
        java.lang.String addressBuildingName = null;
        boolean isPrimaryBoolean = false;
        int ifIsVisibleVisibleViewGone = 0;
        boolean isUae = false;
        boolean ifIsEditableDisabledEnabled = false;
        java.lang.String cityInputEmirateCityEmiratesCity = null;
        Drawable buildingNumberInputDrawableEnd = null;
        Drawable cityInputDrawableEnd = null;

        // safeUnbox turns a null Boolean into false, so an unset isSaved leaves the saved controls
        // visible.
        if ((dirtyFlags & 0x801L) != 0) {
            boolean isSavedBoolean = ViewDataBinding.safeUnbox(isSaved);
            if((dirtyFlags & 0x801L) != 0) {
                if(isSavedBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // saved controls are hidden once the address is saved
            ifSavedVisibleViewGone = ((isSavedBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // Records whether countries data exists. The 0x2000000 branch bit, set only when it is
        // non-null, is what later allows isUae to be called, so that call never receives null.
        if ((dirtyFlags & 0x802L) != 0) {
            countriesDataNotNull = (countriesData) != (null);
            if((dirtyFlags & 0x802L) != 0) {
                if(countriesDataNotNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // With a null address every extracted value stays null, and the setText calls below then
        // empty all nine inputs.
        if ((dirtyFlags & 0x804L) != 0) {
            if (address != null) {
                addressFloorNumber = address.getFloorNumber();
                addressStreet = address.getStreet();
                addressZipcode = address.getZipcode();
                addressEmail = address.getEmail();
                addressPhoneNumber = address.getPhoneNumber();
                addressFullContactName = address.getFullContactName();
                addressHouseNumber = address.getHouseNumber();
                addressAddressLabel = address.getAddressLabel();
                addressBuildingName = address.getBuildingName();
            }
        }
        // Mask 0xa10 covers isPrimary, isEditable and invalidate-all. The 0x8000000 branch bit is
        // set only when isPrimary is true, and it gates the isEditable read below.
        if ((dirtyFlags & 0xa10L) != 0) {
            isPrimaryBoolean = ViewDataBinding.safeUnbox(isPrimary);
            if((dirtyFlags & 0xa10L) != 0) {
                if(isPrimaryBoolean) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // A null isVisible unboxes to false, so houseNumberLayout stays hidden until a true value
        // arrives.
        if ((dirtyFlags & 0x840L) != 0) {
            boolean isVisibleBoolean = ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x840L) != 0) {
                if(isVisibleBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            ifIsVisibleVisibleViewGone = ((isVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
                isUae = CalneDexExtensionsKt.isUae(countriesData);
        }
        // Reached only for a primary address. For example, isPrimary true with isEditable null
        // gives !false, which is true, so the primary controls show.
        if ((dirtyFlags & 0x8000000L) != 0) {
                ifIsEditableDisabledEnabled = !ViewDataBinding.safeUnbox(isEditable);
        }
        // Derives three outputs from isUae: the emirate or city hint, and either a down arrow or
        // no drawable at the end of the building number and city inputs. For example, null
        // countriesData leaves isUae false, which yields the city string and two null drawables.
        if ((dirtyFlags & 0x802L) != 0) {
            // without country data the form falls back to the city layout
            if (!countriesDataNotNull) {
                isUae = false;
            }
            if((dirtyFlags & 0x802L) != 0) {
                if(isUae) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            cityInputEmirateCityEmiratesCity = this.cityLayout.getResources().getString(isUae ? com.belongi.citycenter.R.string.emirate : com.belongi.citycenter.R.string.city);
            buildingNumberInputDrawableEnd = ((isUae) ? (AppCompatResources.getDrawable(this.buildingNumberInput.getContext(), com.belongi.citycenter.R.drawable.ic_arrow_down)) : (null));
            cityInputDrawableEnd = ((isUae) ? (AppCompatResources.getDrawable(this.cityInput.getContext(), com.belongi.citycenter.R.drawable.ic_arrow_down)) : (null));
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // primary controls are only shown for a primary address that is not editable
            if (!isPrimaryBoolean) {
                ifIsEditableDisabledEnabled = false;
            }
            if((dirtyFlags & 0xa10L) != 0) {
                if(ifIsEditableDisabledEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Worked cases: isPrimary true with isEditable false leaves primaryVisibility at 0
            // (VISIBLE); isPrimary false gives GONE.
            if (!ifIsEditableDisabledEnabled) {
                primaryVisibility = View.GONE;
            }
        }
        // phoneCodeInput gets the formatted country code and phone number, not the address phone
        // number that phoneNumberInput receives below.
        if ((dirtyFlags & 0x908L) != 0) {
            TextViewBindingAdapter.setText(this.phoneCodeInput, countryCodeCountryCodeAndPhoneNumber);
        }
        // All nine address inputs are written together from the one address local.
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.addressLabelInput, addressAddressLabel);
            TextViewBindingAdapter.setText(this.houseNumberInput, addressHouseNumber);
            TextViewBindingAdapter.setText(this.buildingNameInput, addressBuildingName);
            TextViewBindingAdapter.setText(this.contactNameInput, addressFullContactName);
            TextViewBindingAdapter.setText(this.emailInput, addressEmail);
            TextViewBindingAdapter.setText(this.floorInput, addressFloorNumber);
            TextViewBindingAdapter.setText(this.streetInput, addressStreet);
            TextViewBindingAdapter.setText(this.zipCodeInput, addressZipcode);
            TextViewBindingAdapter.setText(this.phoneNumberInput, addressPhoneNumber);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // A null end drawable removes an arrow set on an earlier pass, so moving from a UAE
            // country to another country drops both arrows.
            TextViewBindingAdapter.setDrawableEnd(this.buildingNumberInput, buildingNumberInputDrawableEnd);
            TextViewBindingAdapter.setDrawableEnd(this.cityInput, cityInputDrawableEnd);
            this.cityLayout.setHint(cityInputEmirateCityEmiratesCity);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // buildingNumber, cityName and area are bound from their own variables rather than
            // from the address, so setting a new address leaves these three inputs unchanged.
            TextViewBindingAdapter.setText(this.buildingNumberInput, buildingNumber);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, cityName);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.areaInput, area);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // Written whenever isVisible or invalidate-all is dirty.
            this.houseNumberLayout.setVisibility(ifIsVisibleVisibleViewGone);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The saved switch and its label always share one visibility value.
            this.savedSwitch.setVisibility(ifSavedVisibleViewGone);
            this.savedLabel.setVisibility(ifSavedVisibleViewGone);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // Written whenever isPrimary, isEditable or invalidate-all is dirty, so the switch and
            // its label always change together.
            this.primarySwitch.setVisibility(primaryVisibility);
            this.primaryLabel.setVisibility(primaryVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSaved
        flag 1 (0x2L): countriesData
        flag 2 (0x4L): address
        flag 3 (0x8L): countryCode
        flag 4 (0x10L): isPrimary
        flag 5 (0x20L): buildingNumber
        flag 6 (0x40L): isVisible
        flag 7 (0x80L): area
        flag 8 (0x100L): phoneNumber
        flag 9 (0x200L): isEditable
        flag 10 (0x400L): cityName
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
