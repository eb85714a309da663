/*
 * Binds itemCount and itemName to the products count text and the toolbar title. Each setter
 * stores its value, sets its own dirty bit (0x1 for count, 0x2 for name) and requests a rebind.
 * invalidateAll sets 0x4, which both checks in executeBindings include, so the first pass fills
 * both views. executeBindings copies and clears the flags under the lock, then updates only the
 * views whose bits were set.
 */
package com.dranotix.malls.features.calnedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Sub-category filter binding with no included layouts and nothing observed.
 */
public class FragmentSubCategoriesFilterBindingImpl extends FragmentSubCategoriesFilterBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 and 4 are found by id; slots 0 to 2 are the root, the toolbar and the count
        // text, whose layout tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.recyclerSubCategoriesItems, 3);
        sViewsWithIds.put(R.id.buttonDone, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSubCategoriesFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentSubCategoriesFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes decide which view goes into which field: 4 is the button, 3 the list,
        // 2 the count text and 1 the toolbar.
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textProductsCount.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first bind, which sets
        // both views even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setItemCount(@Nullable Long ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            // Bits add up with OR, so setting both variables before a rebind gives 0x3, and one
            // executeBindings pass updates both views.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setItemName(@Nullable String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long itemCount = mItemCount;
        java.lang.String itemName = mItemName;
        // 0x5 is itemCount or invalidateAll: the products count text, hidden when the count is
        // zero or unknown.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null count counts as 0 for visibility only; for example 12 shows the text, while 0
            // or null hides it.
            long count = itemCount == null ? 0L : itemCount;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductsCount,
                java.lang.String.format(this.textProductsCount.getResources().getString(R.string.calnedex_products_count), itemCount));
            this.textProductsCount.setVisibility(count == 0L ? View.GONE : View.VISIBLE);
        }
        // 0x6 is itemName or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarTitle(itemName);
        }
    }
    /**
     * Read and written under synchronized(this) in every method here; the constructor's
     * invalidateAll replaces this starting value before any bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
