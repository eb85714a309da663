/*
 * Concrete binding for a store status card with no bound expressions. mapBindings collects the
 * root and four views with ids into a five-slot array, and the constructor hands them to
 * CardBinding. Its one dirty bit only tracks that a rebind was requested; executeBindings clears
 * it without touching any view, and onFieldChange ignores every change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class StoreStatusBindingImpl extends CardBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storeStatusText, 1);
        sViewsWithIds.put(R.id.storeDotSeparator, 2);
        sViewsWithIds.put(R.id.navigateOpeningTimeButton, 3);
        sViewsWithIds.put(R.id.openingClosedInfo, 4);
    }

    public StoreStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StoreStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (root 0, then 3, 4, 2 and 1) to match the
        // superclass parameters rather than the order of the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is a superclass field here, so its tag is cleared without the field being
        // reassigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
