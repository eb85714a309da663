/*
 * Writes saved guest details and a dial code into the form's edit texts, leaving the fields alone
 * until new data is bound. Each setter stores its value, ORs its bit into mDirtyFlags and requests
 * a rebind. executeBindings takes and clears the bits under the lock, then writes firstName to the
 * country code field and four fields from guestDetails. The flags start as all ones until the
 * constructor's invalidateAll replaces them with the full-rebind bit.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;

/**
 * Guest details form binding (layout guest_information_fragment): the saved guest details fill the
 * name, e-mail and phone fields, and firstName holds the dial code shown in the country code field.
 */
public class GuestPersonalDetailsBindingImpl extends GuestPersonalDetailsBinding {

    /**
     * Maps ids to slots 1 to 13 of the bindings array; slot 0, the root layout, has no id entry.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.editTextFirstName, 2);
        sViewsWithIds.put(R.id.inputLayoutFirstName, 3);
        sViewsWithIds.put(R.id.editTextLastName, 4);
        sViewsWithIds.put(R.id.inputLayoutLastName, 5);
        sViewsWithIds.put(R.id.editTextEmail, 6);
        sViewsWithIds.put(R.id.inputLayoutEmail, 7);
        sViewsWithIds.put(R.id.countryCodeEditText, 8);
        sViewsWithIds.put(R.id.countryCodeInputLayout, 9);
        sViewsWithIds.put(R.id.phoneNumberEditText, 10);
        sViewsWithIds.put(R.id.phoneNumberInputLayout, 11);
        sViewsWithIds.put(R.id.textTerms, 12);
        sViewsWithIds.put(R.id.saveButton, 13);
    }

    // bits: 0x1 firstName, 0x2 lastName, 0x4 guestDetails, 0x8 full rebind
    private long mDirtyFlags = -1;

    public GuestPersonalDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 for the root and 1 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private GuestPersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null arguments leave those fields of GuestPersonalDetailsBinding unset because this
        // layout has no view for them; the slot order must match the parent constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[3]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[5]
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[7]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , null
            , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[9]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass write the country code field even while
        // firstName is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits; 0x8 lies inside both masks of executeBindings, so every bound
            // field is rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is set by variable id; use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFirstName(@Nullable String firstName) {
        // Despite the name, this value is written to the country code field, not to
        // editTextFirstName.
        this.firstName = firstName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setGuestDetails(@Nullable GuestPersonalDetails guestDetails) {
        // Bit 0x4 joins 0x8 in the 0xc mask that refreshes the four detail fields.
        this.guestDetails = guestDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags with the copy under one lock keeps a setter that runs mid-bind
            // for the next pass.
            mDirtyFlags = 0;
        }
        // 0x9 means firstName changed (0x1) or a full rebind (0x8); a null firstName is passed to
        // the country code field as null.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeEditText, firstName);
        }
        // 0xc means guestDetails changed (0x4) or a full rebind (0x8); a null guestDetails skips
        // the block, so the four fields keep what they show, including text the user typed.
        if ((dirtyFlags & 0xcL) != 0 && guestDetails != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFirstName, guestDetails.getFirstName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLastName, guestDetails.getLastName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, guestDetails.getEmail());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, guestDetails.getPhoneNumber());
        }
    }
}
