/*
 * Data binding for a shopping bag layout: a ConstraintLayout root holding an icon and an
 * item-count text. The constructor maps the view tree into a three-slot array, with the root at 0
 * and the two id'd views at 1 and 2, then passes the views to the base class. The layout has no
 * variables or observed fields, so invalidateAll sets only one dirty bit and executeBindings only
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class ShoppingBagBinding extends ShoppingBagBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit; the constructor's invalidateAll then narrows it to the single bit 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot that mapBindings fills for that id, and it must match the
        // indexes cast in the private constructor.
        sViewsWithIds.put(R.id.shoppingBagIcon, 1);
        sViewsWithIds.put(R.id.shoppingBagItemCount, 2);
    }

    public ShoppingBagBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 is the slot count, for the root plus the two views with ids.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ShoppingBagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which matches onFieldChange
        // returning false for every id.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding dirty and scheduling a rebind, so
        // hasPendingBindings is true until executeBindings runs.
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
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, and clearing the flags makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
