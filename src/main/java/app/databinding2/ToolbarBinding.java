/*
 * Binds a toolbar layout whose root view is itself the Toolbar, with one title text view inside.
 * The views live in ToolbarBindingBase. There are no variables, so binding passes only clear the
 * dirty flags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class ToolbarBinding extends app.databinding2.ToolbarBindingBase  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title text view is found by id at slot 1.
        sViewsWithIds.put(com.belongi.citycenter.R.id.titleToolbar, 1);
    }

    public ToolbarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 2 slots: slot 0 is the root Toolbar and slot 1 the title.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is passed as the toolbar field, so the toolbar and the root are the same
        // object.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                );
        // Clearing the toolbar's tag clears the root's tag, before setRootTag attaches this
        // binding to it.
        this.toolbar.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set without being stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are cleared; no view changes.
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
