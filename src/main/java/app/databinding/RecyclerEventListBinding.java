/*
 * Holds a root frame and a recycler view, with no bound variables or expressions. The constructor
 * maps two slots, the root at 0 and the recycler view at 1 through viewIdMap, and passes the list
 * view to the base class. invalidateAll sets bit 0x1 and executeBindings only clears the mask, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class RecyclerEventListBinding extends app.databinding.RecyclerViewBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The recycler view has an id but no binding tag, so it is found through this map and
        // stored in slot 1.
        viewIdMap.put(R.id.recyclerEventList, 1);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public RecyclerEventListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private RecyclerEventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There is nothing to bind, so clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
