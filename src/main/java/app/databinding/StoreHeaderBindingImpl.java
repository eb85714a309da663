/*
 * Binds the store header layout without any variables of its own; its only work is keeping the
 * included navigation button cell in step with this binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to navigationButtonCell. onFieldChange
 * turns a change reported by that binding into a dirty bit here. The constructor maps 14 view
 * slots, wires the included binding and ends with invalidateAll so the first frame binds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class StoreHeaderBindingImpl extends StoreHeaderBinding {
    /**
     * Root slot 0 includes the new_store_navigation_button_cell layout into slot 1, which the
     * constructor casts to navigationButtonCell.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(14);
    /**
     * Maps ids to slots 2 to 13. The size 14 passed to mapBindings covers slots 0 to 13.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final CoordinatorLayout rootLayout;
    public long dirtyFlags = -1;
    static {
        includedLayouts.setIncludes(0, new String[]{"new_store_navigation_button_cell"}, new int[]{1}, new int[]{R.layout.new_store_navigation_button_cell});
        viewIdMap.put(R.id.appbarLayoutStore, 2);
        viewIdMap.put(R.id.collapsingToolbarStore, 3);
        viewIdMap.put(R.id.expandedImage, 4);
        viewIdMap.put(R.id.toolbarStore, 5);
        viewIdMap.put(R.id.imageBackBtn, 6);
        viewIdMap.put(R.id.textViewStoreFavorite, 7);
        viewIdMap.put(R.id.imagePhone, 8);
        viewIdMap.put(R.id.view1, 9);
        viewIdMap.put(R.id.obleVioTitle, 10);
        viewIdMap.put(R.id.storeTitleExpanded, 11);
        viewIdMap.put(R.id.appBarDivider, 12);
        viewIdMap.put(R.id.recyclerView, 13);
    }

    public StoreHeaderBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includedLayouts, viewIdMap));
    }

    private StoreHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot numbers follow viewIdMap and includedLayouts; for example, slot 12 is
        // R.id.appBarDivider and slot 1 is the included cell. A local field count of 1 reserves
        // one observed slot.
        super(component, root, 1, (View) bindings[12], (AppBarLayout) bindings[2], (CollapsingToolbarLayout) bindings[3], (ImageView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (AvailabilityBindingBase) bindings[1], (RecyclerView) bindings[13], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[7], (Toolbar) bindings[5], (View) bindings[9]);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        // Ties the included binding to this one, so executeBindings can run it through
        // executeBindingsOn.
        setContainedBinding(navigationButtonCell);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidating the included binding as well makes its views rebind on the next pass, not
        // only this binding's own flags.
        navigationButtonCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (navigationButtonCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included navigation cell. Other ids are not watched and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationButtonCell((AvailabilityBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNavigationButtonCell(AvailabilityBindingBase NavigationButtonCell, int fieldId) {
        // Field id 0 means a change to the whole included binding. It sets bit 0x1 and returns
        // true, which makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationButtonCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view here depends on them. The
            // only binding step is running the included cell's pending bindings.
            dirtyFlags = 0;
        }
        executeBindingsOn(navigationButtonCell);
    }
}
