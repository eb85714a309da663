/*
 * Binds a screen made of two buttons, an image, two texts and two container views, with no
 * variables or expressions. The constructor locates the eight views, hands seven of them to the
 * superclass and keeps the root layout itself. After that, each pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;

public class VehicleAddedBinding extends ButtonPairBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven views with ids and no expressions take slots 1 to 7, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 1);
        sViewsWithIds.put(R.id.layoutAddVehicleSteps, 2);
        sViewsWithIds.put(R.id.imageVehicleAdded, 3);
        sViewsWithIds.put(R.id.textVehicleAdded, 4);
        sViewsWithIds.put(R.id.textAddVehicleSuccessfulExplanation, 5);
        sViewsWithIds.put(R.id.buttonAddPaymentMethod, 6);
        sViewsWithIds.put(R.id.buttonAddLater, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public VehicleAddedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VehicleAddedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass arguments follow a different order from the slots: the buttons in slots 7
        // and 6 come first, then the image in slot 3, the views in slots 2 and 1, and the texts in
        // slots 5 and 4.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[6]
                , (ImageView) bindings[3]
                , (View) bindings[2]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a pass, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        // Nothing is observed, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
