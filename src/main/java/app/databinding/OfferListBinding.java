/*
 * Binds a layout whose root RelativeLayout holds an offer RecyclerView. It binds no variables, so
 * all it tracks is whether a binding pass is pending, kept in a dirty-flag field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

public class OfferListBinding extends RecyclerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the offer list's view id to binding slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.rc_offer, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so bindings count as pending until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public OfferListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up 2 views under the root and fills the slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // bindings[0] is the root layout, bindings[1] the offer list
    private OfferListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this class sets. Setting it and requesting a rebind
                // schedules the next binding pass.
                mDirtyFlags = 1L;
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
        // Reports success for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
