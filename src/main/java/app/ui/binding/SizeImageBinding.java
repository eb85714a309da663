/*
 * Binds a layout whose only views are a root ConstraintLayout and a text view found by the
 * sizeImageView id; with no variables or observable sources, a binding pass only clears the
 * pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class SizeImageBinding extends SingleTextBinding  {

    /**
     * Maps the sizeImageView id to slot 1 of the two-slot bindings array, the slot handed to the
     * base class as its MaterialTextView, while the root takes slot 0.
     */
    @Nullable
    public static final SparseIntArray sizeViewIndexMap;

    static {
        sizeViewIndexMap = new SparseIntArray();
        sizeViewIndexMap.put(R.id.sizeImageView, 1);
    }

    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SizeImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sizeViewIndexMap));
    }

    private SizeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound from data; the pass exists to zero mDirtyFlags so that hasPendingBindings
     * turns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1 and requests a pass; executeBindings then clears that
                // bit without touching any view.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
