/*
 * Keeps a personal details form in step with five bound values. Each setter stores its value, adds
 * its dirty bit, notifies property listeners and requests a rebind, while invalidateAll replaces
 * all bits with the full-rebind bit. executeBindings takes and clears the bits under the object
 * lock. It then tests masks so each group of fields is recomputed and written only when one of its
 * inputs changed: the formatted country code, the three region-derived fields, and the two plain
 * string fields. No observable fields are tracked, so only these calls cause work.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.auth.UserMetaData;
import app.util.BookingFormatter;

/**
 * Fills the personal details inputs from five variables: phone, region, address, email and name.
 * Dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10 follow that setter order, and 0x20 means a full rebind.
 */
public class PersonalDetailsFormBinding extends AddressFormBinding  {

    /**
     * Input layouts without binding expressions, found by id into slots 7 to 12 of the 13-slot
     * bindings array. Slots 1 to 6 hold the edit texts and slot 0 holds the root LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
        // mapBindings walks the root and fills 13 slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PersonalDetailsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching parent parameter. The 0 observed local
        // fields match onFieldChange.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[12]
                , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[7]
                , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[9]
                , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[11]
                );
        // Clears the tags that mapBindings matched, now that each bound view is held in a field.
        this.countryCodeEditText.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextFirstName.setTag(null);
        this.editTextGender.setTag(null);
        this.editTextLastName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberEditText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with 0x20. Until then mDirtyFlags holds its all-ones
        // initial value.
        invalidateAll();
    }

    /**
     * Assigning 0x20 replaces any pending setter bits. Nothing is lost, because every mask that
     * reads an input bit also contains 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ids map to setters: 53 phone, 115 region, 104 address, 52 email, 27 name. Any other id
     * stores nothing and returns false. A non-null value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * The field is written before the bit is set, so the pass that sees 0x1 reads the new phone
     * value.
     */
    @Override
    public void setPhoneValue(@Nullable String PhoneValue) {
        this.phoneValue = PhoneValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setRegion(@Nullable app.auth.model.IdentityInfo Region) {
        this.region = Region;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setAddressValue(@Nullable String AddressValue) {
        this.addressValue = AddressValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Example: setEmailValue sets 0x8. On the next pass 0x8 & 0x38 is non-zero while 0x8 & 0x22,
     * 0x8 & 0x21 and 0x8 & 0x24 are zero, so only countryCodeEditText is rewritten.
     */
    @Override
    public void setEmailValue(@Nullable String EmailValue) {
        this.emailValue = EmailValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setNameValue(@Nullable String NameValue) {
        this.nameValue = NameValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Always false, since nothing is observed and only the setters and invalidateAll mark the
     * binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing mDirtyFlags in one locked step lets a setter that runs during this
        // pass leave its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // phoneValue
        java.lang.String phoneValue = this.phoneValue;
        // region
        app.auth.model.IdentityInfo region = this.region;
        // addressValue
        java.lang.String addressValue = this.addressValue;
        // nameValue
        java.lang.String nameValue = this.nameValue;
        // emailValue
        java.lang.String emailValue = this.emailValue;
        // region != null
        boolean regionNotNull = false;
        // BookingFormatter.getEmail(region)
        java.lang.String regionDisplayName = null;
        // BookingFormatter.getNames(region).firstName
        java.lang.String regionFirstName = null;
        // BookingFormatter.getNames(region).lastName
        java.lang.String regionLastName = null;
        // root.context.getString(R.string.country_code_formatted, nameValue, emailValue)
        java.lang.String rootContextGetStringCountryCodeFormattedEmailValueNameValue = null;

        // 0x38 is email, name or full. countryCodeEditText is rebuilt from both values: the dial code (name value),
        // then the country code (email value), as the other callers of country_code_formatted pass them.
        if ((dirtyFlags & 0x38L) != 0) {
            // read root.context.getString(R.string.country_code_formatted, nameValue, emailValue)
            rootContextGetStringCountryCodeFormattedEmailValueNameValue = getRoot().getContext().getString(R.string.country_code_formatted, nameValue, emailValue);
        }
        // 0x22 is region or full. A present region then sets 0x80, 0x200 and 0x800, which ask for
        // the display name and both names below. A null region sets 0x40, 0x100 and 0x400 instead,
        // so no BookingFormatter call is made with it.
        if ((dirtyFlags & 0x22L) != 0) {

                // read region != null
                regionNotNull = (region) != (null);
            if((dirtyFlags & 0x22L) != 0) {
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
        // Example: after setRegion with a non-null region the flags are 0x2 | 0x80 | 0x200 |
        // 0x800, so both getEmail and getNames run.
        if ((dirtyFlags & 0x80L) != 0) {
                // read BookingFormatter.getEmail(region)
                regionDisplayName = BookingFormatter.getEmail(region);
        }
        // 0xa00 covers both name bits, so getNames runs once for both names. Its result is
        // read with no null check.
        if ((dirtyFlags & 0xa00L) != 0) {
                UserMetaData regionUserMetaData = BookingFormatter.getNames(region);
                // Each name is read only when its own bit is set, though the present-region branch
                // always sets both bits together.
                if ((dirtyFlags & 0x200L) != 0) {
                    regionLastName = regionUserMetaData.getLastName();
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    regionFirstName = regionUserMetaData.getFirstName();
                }
        }
        // A null region leaves all three names null, so editTextEmail, editTextFirstName and editTextLastName are
        // cleared.
        if ((dirtyFlags & 0x22L) != 0) {
                if (!regionNotNull) {
                    regionDisplayName = null;
                    regionLastName = null;
                    regionFirstName = null;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The formatted string comes from the root view's context, so it follows that
            // context's resources and locale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeEditText, rootContextGetStringCountryCodeFormattedEmailValueNameValue);
        }
        // Runs for region or full, and it writes all three region-derived fields at once.
        if ((dirtyFlags & 0x22L) != 0) {

            // The display name goes to editTextEmail, the first name to editTextFirstName and the last name
            // to editTextLastName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, regionDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFirstName, regionFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLastName, regionLastName);
        }
        // 0x21 is phone or full, and the phone value is shown in editTextGender.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextGender, phoneValue);
        }
        // 0x24 is address or full, and the address value is shown in phoneNumberEditText.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, addressValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
