/*
 * Gives typed access to a toolbar and its title text view and takes part in the rebind cycle
 * without binding any values: invalidateAll sets the full-rebind bit and requests a rebind, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class ToolbarTitleBinding extends ToolbarTextBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap =
                new SparseIntArray();
        // The title view is found by id at slot 1; the Toolbar root fills slot 0 through its
        // binding tag, hence the 2 slots passed to mapBindings.
        viewIndexMap.put(R.id.titleToolbar, 1);
    }
    public ToolbarTitleBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, viewIndexMap));
    }

    private ToolbarTitleBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                ,(TextView) bindings[1]
                ,(Toolbar) bindings[0]);
        // Clears the toolbar's binding tag once mapBindings has located it.
        this.toolbar.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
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
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
