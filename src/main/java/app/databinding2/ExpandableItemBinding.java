/*
 * Exposes the five views of an expandable item through ExpandableItemBindingBase. It has no
 * variables or expressions, so a binding pass only clears the dirty flags. The constructor locates
 * the root and the four child views by id, attaches itself to the root and requests a first, empty
 * pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class ExpandableItemBinding extends app.databinding2.ExpandableItemBindingBase  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are array slots: title 1, expand button 2, description 3, expand icon 4. The
        // root takes slot 0.
        sViewsWithIds.put(com.belongi.citycenter.R.id.textTitle, 1);
        sViewsWithIds.put(com.belongi.citycenter.R.id.buttonExpand, 2);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textDescription, 3);
        sViewsWithIds.put(com.belongi.citycenter.R.id.imageViewExpand, 4);
    }

    public ExpandableItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 slots: the root and the four views listed by id above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ExpandableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                );
        // Only the root's tag is cleared here; the four child views are found by their ids.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every id is accepted and reported as set, but no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push to the views. Clearing the flags makes hasPendingBindings
        // return false after the first pass.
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
