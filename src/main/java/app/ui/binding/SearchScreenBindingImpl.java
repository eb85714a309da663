/*
 * Stores each of SearchScreenBinding's three values in its superclass field and marks one dirty
 * bit: 0x1 for pageSize, 0x2 for loading and 0x4 for query, while invalidateAll sets 0x8.
 * executeBindings snapshots and zeroes the bits under the lock. It writes pageSize as
 * product-count text into titleView, loading as subtitleView's visibility and query as the toolbar
 * title, each when its own bit or 0x8 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

/**
 * Binding of fragment_filter_brand_list (the searchable brand filter): the toolbar shows the query (the title with the
 * count of ticked brands), the title view the count of matching products, the subtitle view shows while a search
 * finds no brand. The search field, the list and the submit button are found by id.
 * The first commit has no class for it: written from SearchScreenBinding and ProductFilterBrandsFragment.
 */
public class SearchScreenBindingImpl extends SearchScreenBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editTextSearch, 4);
        sViewsWithIds.put(R.id.recyclerSearchResults, 5);
        // Seven slots: 0 is the root, 1 to 3 are found by layout tag and cleared in the
        // constructor, and 4 to 6 are found by id.
        sViewsWithIds.put(R.id.buttonSubmit, 6);
    }

    /**
     * Public and unlocked when written directly; the setters and executeBindings go through
     * synchronized blocks.
     */
    public long mDirtyFlags = -1;

    public SearchScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Resets the starting -1 to 0x8, so the first pass writes all three views.
        invalidateAll();
    }

    @Override
    public void setPageSize(@Nullable Long pageSize) {
        this.mPageSize = pageSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setQuery(@Nullable String query) {
        this.mQuery = query;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings zeroes the bits.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bit test is separate, so setQuery alone (flags 0x4) rewrites only the toolbar,
        // because 0x4 & 0x9 and 0x4 & 0xA are both 0.
        if ((dirtyFlags & 0x9L) != 0) {
            Long pageSize = mPageSize;
            // pageSize.intValue() is the format argument, so 40 is formatted as 40; a null
            // pageSize clears the text.
            titleView.setText(pageSize == null ? null
                    : titleView.getResources().getString(R.string.calnedex_products_count, pageSize.intValue()));
        }
        if ((dirtyFlags & 0xAL) != 0) {
            // Only Boolean.TRUE shows the subtitle; false and null both give GONE.
            subtitleView.setVisibility(Boolean.TRUE.equals(mLoading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            toolbar.setToolbarTitle(mQuery);
        }
    }
}
