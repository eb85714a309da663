package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.auth.UserMetaData;
import app.auth.format.BookingFormatter;

/**
 * Fills the personal details inputs from five variables. Each setter stores into a differently
 * named field: phone goes to firstName, region to gender, address to lastName, email to
 * phoneNumber and name to countryCode. Dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10 follow that setter
 * order, and 0x20 means a full rebind.
 */
public class PersonalDetailsFormBinding extends AddressFormBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The six input layouts have no binding expressions and are found by id in slots 7 to 12.
        sViewsWithIds.put(R.id.inputLayoutFirstName, 7);
        sViewsWithIds.put(R.id.inputLayoutLastName, 8);
        sViewsWithIds.put(R.id.inputLayoutGender, 9);
        sViewsWithIds.put(R.id.countryCodeInputLayout, 10);
        sViewsWithIds.put(R.id.phoneNumberInputLayout, 11);
        sViewsWithIds.put(R.id.inputLayoutEmail, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public PersonalDetailsFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots. Slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PersonalDetailsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.dranotix.malls.commons.ui_components.ValidateableInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.dranotix.malls.commons.ui_components.ValidateableInputLayout) bindings[12]
                , (com.dranotix.malls.commons.ui_components.ValidateableInputLayout) bindings[7]
                , (com.dranotix.malls.commons.ui_components.ValidateableInputLayout) bindings[9]
                , (com.dranotix.malls.commons.ui_components.ValidateableInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.dranotix.malls.commons.ui_components.ValidateableInputLayout) bindings[11]
                );
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postcodeInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20, which every mask below includes, so a full rebind sets all
                // inputs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 53, 115, 104, 52 and 27 select the setters. Any other id is reported as not set.
        if (53 == variableId) {
            setPhoneValue((java.lang.String) variable);
        }
        else if (115 == variableId) {
            setRegion((app.auth.model.IdentityInfo) variable);
        }
        else if (104 == variableId) {
            setAddressValue((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setEmailValue((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setNameValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneValue(@Nullable String PhoneValue) {
        this.firstName = PhoneValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setRegion(@Nullable app.auth.model.IdentityInfo Region) {
        this.gender = Region;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setAddressValue(@Nullable String AddressValue) {
        this.lastName = AddressValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setEmailValue(@Nullable String EmailValue) {
        this.phoneNumber = EmailValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setNameValue(@Nullable String NameValue) {
        this.countryCode = NameValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // phoneValue
        java.lang.String phoneValue = this.firstName;
        // region
        app.auth.model.IdentityInfo region = this.gender;
        // addressValue
        java.lang.String addressValue = this.lastName;
        // nameValue
        java.lang.String nameValue = this.countryCode;
        // emailValue
        java.lang.String emailValue = this.phoneNumber;
        // region != null
        boolean regionNotNull = false;
        // BookingFormatter.formatDisplayName(region)
        java.lang.String regionDisplayName = null;
        // BookingFormatter.getUserMetaData(region).firstName
        java.lang.String regionFirstName = null;
        // BookingFormatter.getUserMetaData(region).lastName
        java.lang.String regionLastName = null;
        // root.context.getString(R.string.country_code_formatted, emailValue, nameValue)
        java.lang.String rootContextGetStringCountryCodeFormattedEmailValueNameValue = null;

        // 0x38 is email, name or full. nameInput is rebuilt from both values, with the email value
        // as the first format argument.
        if ((dirtyFlags & 0x38L) != 0) {
            // read root.context.getString(R.string.country_code_formatted, emailValue, nameValue)
            rootContextGetStringCountryCodeFormattedEmailValueNameValue = getRoot().getContext().getString(R.string.country_code_formatted, emailValue, nameValue);
        }
        // 0x22 is region or full.
        if ((dirtyFlags & 0x22L) != 0) {

                // read region != null
                regionNotNull = (region) != (null);
            if((dirtyFlags & 0x22L) != 0) {
                // Bits 0x80, 0x200 and 0x800 gate the three reads below and are set only for a
                // non-null region. Bits 0x40, 0x100 and 0x400 mark the null case and are not read.
                if(regionNotNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read BookingFormatter.formatDisplayName(region)
                regionDisplayName = BookingFormatter.formatDisplayName(region);
        }
        // 0xa00 covers both name bits, so getUserMetaData runs once for both names. Its result is
        // read with no null check.
        if ((dirtyFlags & 0xa00L) != 0) {
                UserMetaData regionUserMetaData = BookingFormatter.getUserMetaData(region);
                if ((dirtyFlags & 0x200L) != 0) {
                    regionLastName = regionUserMetaData.lastName;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    regionFirstName = regionUserMetaData.firstName;
                }
        }
        // A null region leaves all three names null, so emailInput, phoneInput and cityInput are
        // cleared.
        if ((dirtyFlags & 0x22L) != 0) {
                if (!regionNotNull) {
                    regionDisplayName = null;
                    regionLastName = null;
                    regionFirstName = null;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, rootContextGetStringCountryCodeFormattedEmailValueNameValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The display name goes to emailInput, the first name to phoneInput and the last name
            // to cityInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, regionDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, regionFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, regionLastName);
        }
        // 0x21 is phone or full, and the phone value is shown in addressInput.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, phoneValue);
        }
        // 0x24 is address or full, and the address value is shown in postcodeInput.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeInput, addressValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
