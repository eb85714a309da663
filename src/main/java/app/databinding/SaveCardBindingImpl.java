/*
 * Binds a card-saving screen's views into the slots of VehicleStepsBinding: a proceed button, a
 * group, five section views and two texts. The root and a content layout are kept in this class.
 * No variables are bound, so the class only tracks whether a rebind is pending. The constructor
 * maps the 11 slots, tags the root and requests a rebind, and executeBindings then clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;

public class SaveCardBindingImpl extends VehicleStepsBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids fill slots 2 to 10. Slots 0 and 1 hold the root and the content layout, which the
        // constructor reads directly.
        VIEW_IDS.put(R.id.layoutTopBar, 2);
        VIEW_IDS.put(R.id.layoutProcessing, 3);
        VIEW_IDS.put(R.id.layoutSteps, 4);
        VIEW_IDS.put(R.id.layoutSaveCard, 5);
        VIEW_IDS.put(R.id.layoutSecurity, 6);
        VIEW_IDS.put(R.id.textDescription, 7);
        VIEW_IDS.put(R.id.groupSavingCard, 8);
        VIEW_IDS.put(R.id.textParking, 9);
        VIEW_IDS.put(R.id.buttonProceed, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Starts with every bit set so the binding reads as pending, until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public SaveCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    // The views are mapped once and handed on by index.
    private SaveCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here follows the parameter order of the VehicleStepsBinding constructor,
        // not the numeric order; for example, slot 10 goes first as the proceed button, and slot 8
        // second as the group.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[10],
                (Group) bindings[8],
                (View) bindings[3],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[4],
                (View) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both layouts have their tags cleared before setRootTag ties the root to this binding.
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses. Setting it keeps hasPendingBindings true
            // until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables to read, a run only zeroes the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
