/*
 * Binds a vehicle list screen with no variables and no expressions: it only looks views up and
 * keeps the dirty-flag bookkeeping the data binding library calls. executeBindings just clears the
 * flag, so the list, buttons and empty state are driven by outside code through the inherited
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

public class VehicleListBinding extends AbstractVehicleListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout, taken from its binding tag; these six ids fill slots 1 to 6
        // of the seven-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 1);
        sViewsWithIds.put(R.id.vehicleListEmptyStateContainer, 2);
        sViewsWithIds.put(R.id.scrollVehicleList, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.textMaximumVehicle, 5);
        sViewsWithIds.put(R.id.buttonAddVehicle, 6);
    }

    /**
     * The single bit 0x1 marks invalidate all; the all-bits start is replaced in the constructor.
     */
    public long mDirtyFlags = -1L;

    public VehicleListBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private VehicleListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        //noinspection unchecked
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (RelativeLayout) bindings[0]
                , (View) bindings[1]
                , (RecyclerView) bindings[4]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[5]
                , (View) bindings[2]
        );
        // Clears the root's binding tag now that the root is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means no field is observed, so no change is ever reported.
        return false;
    }
}
