/*
 * Toggles two views of the product-list filter bar from filterCount. setFilterCount and
 * invalidateAll mark the binding dirty and request a rebind, and executeBindings later clears the
 * flag and sets both visibilities from the count. Nothing else is bound, so setVariable and
 * onFieldChange always return false.
 */
package com.landerel.maf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

/**
 * Binding of fragment_trends_store_product_list: with no filter picked the "filter" entry shows,
 * otherwise the selected-filters row (with its reset) shows.
 */
public class FragmentTrendsStoreProductListBindingImpl extends FragmentTrendsStoreProductListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The values 1 and 2 are slots in the array mapBindings returns; the constructor reads
        // bindings[1] and bindings[2], so both sides must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textFilterNotSelected, 1);
        sViewsWithIds.put(R.id.layoutFilterSelectedRoot, 2);
    }

    private final View textFilterNotSelected;
    private final View layoutFilterSelectedRoot;
    /**
     * Starts nonzero so a bind is pending from construction; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrendsStoreProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentTrendsStoreProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textFilterNotSelected = (View) bindings[1];
        this.layoutFilterSelectedRoot = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before filterCount is read, so a set that arrives during the bind marks it dirty
        // again and gets its own pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Null and zero both mean unfiltered: 0 shows textFilterNotSelected and hides the selected
        // row, while 2 does the reverse.
        boolean filtered = filterCount != null && filterCount > 0;
        textFilterNotSelected.setVisibility(filtered ? View.GONE : View.VISIBLE);
        layoutFilterSelectedRoot.setVisibility(filtered ? View.VISIBLE : View.GONE);
    }
}
