/*
 * Builds the registration binding by resolving thirty-four view slots, the root plus thirty-three
 * ids, and passing them to the base constructor in its parameter order. No variable or expression
 * is handled here. setVariable stores nothing, onFieldChange reports no change, and
 * executeBindings only clears the single dirty flag that invalidateAll sets. hasPendingBindings
 * turns false after the first pass, and the views keep whatever state the user or calling code
 * gives them.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.transition.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.commons.ui_components.ShareComponentView;
import com.dranotix.malls.commons.ui_components.ValidateableInputLayout;

public class RegisterBindingImpl extends RegisterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the entries, starting at 1, and slot 0 is left for the
        // root. Adding a view means giving it the next free number and raising the array size
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textResetPassword, 2);
        sViewsWithIds.put(com.belongi.citycenter.R.id.radioGroupTitle, 3);
        sViewsWithIds.put(com.belongi.citycenter.R.id.radioMr, 4);
        sViewsWithIds.put(com.belongi.citycenter.R.id.radioMrs, 5);
        sViewsWithIds.put(com.belongi.citycenter.R.id.radioMiss, 6);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutName, 7);
        sViewsWithIds.put(com.belongi.citycenter.R.id.editFirstName, 8);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutLastName, 9);
        sViewsWithIds.put(com.belongi.citycenter.R.id.editTextLastName, 10);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutEmail, 11);
        sViewsWithIds.put(com.belongi.citycenter.R.id.editTextEmail, 12);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutDateOfBirth, 13);
        sViewsWithIds.put(com.belongi.citycenter.R.id.editTextDateOfBirth, 14);
        sViewsWithIds.put(com.belongi.citycenter.R.id.mPhoneNumberLinearLayout, 15);
        sViewsWithIds.put(com.belongi.citycenter.R.id.countryCodeInputLayout, 16);
        sViewsWithIds.put(com.belongi.citycenter.R.id.countryCodeEditText, 17);
        sViewsWithIds.put(com.belongi.citycenter.R.id.phoneNumberInputLayout, 18);
        sViewsWithIds.put(com.belongi.citycenter.R.id.phoneNumberEditText, 19);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutNationality, 20);
        sViewsWithIds.put(com.belongi.citycenter.R.id.editTextNationality, 21);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutResidence, 22);
        sViewsWithIds.put(com.belongi.citycenter.R.id.editTextResidence, 23);
        sViewsWithIds.put(com.belongi.citycenter.R.id.inputLayoutPassword, 24);
        sViewsWithIds.put(com.belongi.citycenter.R.id.editTextPassword, 25);
        sViewsWithIds.put(com.belongi.citycenter.R.id.layoutSecurityChecks, 26);
        sViewsWithIds.put(com.belongi.citycenter.R.id.checkboxCharCount, 27);
        sViewsWithIds.put(com.belongi.citycenter.R.id.checkboxLowerUpperCase, 28);
        sViewsWithIds.put(com.belongi.citycenter.R.id.checkboxHasNumber, 29);
        sViewsWithIds.put(com.belongi.citycenter.R.id.shareComponentView, 30);
        sViewsWithIds.put(com.belongi.citycenter.R.id.checkBoxTerms, 31);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textTerms, 32);
        sViewsWithIds.put(com.belongi.citycenter.R.id.buttonRegister, 33);
    }

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 34 is the root slot plus 33 ids. It must be one more than the highest
        // slot number, 33, or mapBindings has no place for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the base constructor's parameter order, not slot order. For example,
        // buttonRegister comes first but is read from slot 33, and rootLayout is read from slot 0.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[33]
            , (CheckBox) bindings[31]
            , (AppCompatCheckBox) bindings[27]
            , (AppCompatCheckBox) bindings[29]
            , (AppCompatCheckBox) bindings[28]
            , (TextInputEditText) bindings[17]
            , (ValidateableInputLayout) bindings[16]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[21]
            , (TextInputEditText) bindings[25]
            , (TextInputEditText) bindings[23]
            , (MafValidateableInputLayout) bindings[13]
            , (MafValidateableInputLayout) bindings[11]
            , (MafValidateableInputLayout) bindings[9]
            , (MafValidateableInputLayout) bindings[7]
            , (MafValidateableInputLayout) bindings[20]
            , (MafValidateableInputLayout) bindings[24]
            , (MafValidateableInputLayout) bindings[22]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[15]
            , (TextInputEditText) bindings[19]
            , (ValidateableInputLayout) bindings[18]
            , (RadioGroup) bindings[3]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (NestedScrollView) bindings[1]
            , (ShareComponentView) bindings[30]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[32]
            );
        // The base constructor has already stored rootLayout, so it is non-null here. Its tag is
        // cleared and the root tag is set before invalidateAll, so the first rebind sees a
        // finished binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the one flag bit this class uses. Any
                // nonzero value means a rebind is still pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Because only bit 0x1 is ever set after
            // construction, this reads as true from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no view to update, a rebind only clears the flag, under the same lock that
        // invalidateAll takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
