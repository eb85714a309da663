/*
 * Fills a guest personal-details form from three bindable inputs: a last name, a first name and a
 * GuestPersonalDetails object. Each setter stores its value, ORs in its own dirty bit (0x1, 0x2 or
 * 0x4), notifies the property id and requests a rebind. executeBindings later snapshots the bits
 * and updates only the views that depend on them. The two names feed one formatted string shown in
 * the country-code field, while the details object supplies the first-name, last-name, email and
 * phone fields; bit 0x8, set by invalidateAll, forces every branch, including the toolbar title.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.belongi.citycenter.R;

import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;

public class GuestDetailsFormBinding extends GuestPersonalDetailsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 19 are views located by resource id; slots 0 to 6 are the root and the six
        // views whose tags the constructor clears, which mapBindings finds by their layout tags.
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutFirstName, 8);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutLastName, 9);
        sViewsWithIds.put(com.belongi.citycenter.R.id.phoneNumberHint, 10);
        sViewsWithIds.put(com.belongi.citycenter.R.id.countryCodeInputLayout, 11);
        sViewsWithIds.put(com.belongi.citycenter.R.id.phoneNumberInputLayout, 12);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutEmail, 13);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textTerms, 14);
        sViewsWithIds.put(com.belongi.citycenter.R.id.linearGuestContent, 15);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textGuestContent, 16);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textLoginSubContent, 17);
        sViewsWithIds.put(com.belongi.citycenter.R.id.layoutContinue, 18);
        sViewsWithIds.put(com.belongi.citycenter.R.id.buttonContinue, 19);
    }
    public long mDirtyFlags = -1L;

    public GuestDetailsFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, because the highest index used below is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private GuestDetailsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[8]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[9]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        // Removes the layout tags by which these views were located, now that each one is held in
        // a field.
        this.editTextFirstName.setTag(null);
        this.editTextLastName.setTag(null);
        this.editTextEmail.setTag(null);
        this.phoneNumberEditText.setTag(null);
        this.toolbar.setTag(null);
        this.rootLayout.setTag(null);
        this.countryCodeEditText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass sees all views; it sets bit 0x8 so
        // that pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits left by earlier setter calls are absorbed; 0x8
                // alone still passes every mask in executeBindings (0xb, 0xc and 0x8).
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, so the caller knows this binding has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (52 == variableId) {
            setLastName((String) variable);
        }
        else if (27 == variableId) {
            setFirstName((String) variable);
        }
        else if (55 == variableId) {
            setGuestDetails((GuestPersonalDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLastName(@Nullable String LastName) {
        this.lastName = LastName;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setFirstName(@Nullable String FirstName) {
        this.firstName = FirstName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setGuestDetails(@Nullable GuestPersonalDetails GuestDetails) {
        this.guestDetails = GuestDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset happen together under the lock; a setter that runs after this point
        // marks mDirtyFlags again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lastNameGetCountryDetailCodeFormattedRootInputLayoutFirstNameContextGetStringRidCountryCodeFormattedLastNameFirstName = null;
        java.lang.String guestDetailsLastName = null;
        java.lang.String lastName = this.lastName;
        java.lang.String firstName = this.firstName;
        com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails guestDetails = this.guestDetails;
        java.lang.String guestDetailsFirstName = null;
        java.lang.String guestDetailsPhoneNumber = null;
        java.lang.String guestDetailsEmail = null;

        // 0xb is 0x8|0x2|0x1, so a change to either name rebuilds the string, with lastName as the
        // first format argument and firstName as the second. For example, after only setFirstName
        // the flags are 0x2: 0x2 & 0xb = 0x2 runs this branch, 0x2 & 0xc = 0 skips the detail
        // fields, and 0x2 & 0x8 = 0 skips the toolbar.
        if ((dirtyFlags & 0xbL) != 0) {
                // read getString(R.string.country_code_formatted, lastName, firstName)
                lastNameGetCountryDetailCodeFormattedRootInputLayoutFirstNameContextGetStringRidCountryCodeFormattedLastNameFirstName = getRoot().getContext().getString(com.belongi.citycenter.R.string.country_code_formatted, lastName, firstName);
        }
        // 0xc is 0x8|0x4, so only a new details object or a full invalidation touches the four
        // detail fields.
        if ((dirtyFlags & 0xcL) != 0) {



                // When the details object is null, all four strings stay null and are passed to
                // the edit texts below as null text.
                if (guestDetails != null) {
                    // read guestDetails.lastName
                    guestDetailsLastName = guestDetails.getLastName();
                    // read guestDetails.firstName
                    guestDetailsFirstName = guestDetails.getFirstName();
                    // read guestDetails.phoneNumber
                    guestDetailsPhoneNumber = guestDetails.getPhoneNumber();
                    // read guestDetails.email
                    guestDetailsEmail = guestDetails.getEmail();
                }
        }
        // Views are written only after every value is computed, using the same masks as the reads
        // above.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeEditText, lastNameGetCountryDetailCodeFormattedRootInputLayoutFirstNameContextGetStringRidCountryCodeFormattedLastNameFirstName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFirstName, guestDetailsFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLastName, guestDetailsLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, guestDetailsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, guestDetailsPhoneNumber);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title is a fixed resource, so it is set only on a full invalidation (bit 0x8)
            // and never on a setter-driven pass.
            this.toolbar.setToolbarTitle(getRoot().getContext().getString(com.belongi.citycenter.R.string.personal_information));
        }
    }
}
