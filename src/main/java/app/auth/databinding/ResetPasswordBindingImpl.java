/*
 * Builds the reset-password binding by resolving six view slots, the root plus five ids, and
 * passing them to the base constructor in its parameter order. One dirty flag tracks whether a
 * rebind is pending. invalidateAll sets it and schedules a rebind, and executeBindings only clears
 * it, since no view here is updated by a rebind.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

public class ResetPasswordBindingImpl extends ResetPasswordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow this table, and slot 0 is the root ConstraintLayout, which is found
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textResetPassword, 1);
        sViewsWithIds.put(R.id.textForgotPasswordDescription, 2);
        sViewsWithIds.put(R.id.inputLayoutEmail, 3);
        sViewsWithIds.put(R.id.editTextEmail, 4);
        sViewsWithIds.put(R.id.buttonResetPassword, 5);
    }

    public ResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the root plus five ids, one more than the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order. The button is passed first but comes from
        // slot 5, and the root layout comes from slot 0.
        super(bindingComponent, root, 0
            , (MafPrimaryButton) bindings[5]
            , (TextInputEditText) bindings[4]
            , (MafValidateableInputLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // rootLayout was assigned by the base constructor, so its tag can be cleared here before
        // the root tag is set and the first rebind is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, so hasPendingBindings is true until the
                // scheduled rebind clears it.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and value and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with invalidateAll's write, so a flag set while this runs
        // is seen either before or after the clear, never half applied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
