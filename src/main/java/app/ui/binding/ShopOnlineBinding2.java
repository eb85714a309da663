/*
 * Holds the image, text and root layout of a fixed layout and binds no data. mapBindings finds
 * three views, the root in slot 0 and the image and text placed by id in slots 1 and 2.
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class ShopOnlineBinding2 extends EmptyStateBinding2  {

    /**
     * Places the image and text in slots 1 and 2; neither has a binding expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageShopOnline, 1);
        sViewsWithIds.put(R.id.textShopOnline, 2);
    }
    /**
     * Starts with every bit set until invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ShopOnlineBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ShopOnlineBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass's order: image, root layout, then text.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        ((AppCompatImageView) bindings[1]).setTag(null);
        setRootTag(root);
        // Bit 0x1 keeps hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
