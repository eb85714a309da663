/*
 * Binds a search-style layout to three variables (a page size, a loading flag and a query) and
 * shows them in the subtitle, title and toolbar. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and touches only views whose bit, or the full-rebind bit 0x8, is set. The constructor maps the
 * layout's views into a seven-slot array, hands them to the superclass and calls invalidateAll, so
 * the first pass binds everything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public class FilterItemsBinding extends SearchScreenBinding {

    /**
     * Maps layout view ids to slots 4 to 6 of the bindings array; slots 0 to 3 are found through
     * the views' binding tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editTextSearch, 4);
        sViewsWithIds.put(R.id.recyclerFilterItems, 5);
        sViewsWithIds.put(R.id.buttonViewResults, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks the page size, 0x2 loading, 0x4 the query and 0x8 a full rebind; the
     * constructor's invalidateAll replaces the starting -1 with 0x8.
     */
    public long mDirtyFlags = -1;

    public FilterItemsBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // The count of 7 covers slot indexes 0 through 6, the highest being the button from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private FilterItemsBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0,
                (MafPrimaryButton) bindings[6],
                (EditText) bindings[4],
                (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]
                , (MafToolbar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, for the root and each tagged view
        // this binding writes to.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 alone satisfies every mask checked in
            // executeBindings (0x9, 0xa and 0xc).
            mDirtyFlags = 0x8;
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
        // Unknown ids leave variableSet false, telling the caller this layout has no such
        // variable.
        if (114 == variableId) {
            setPageSize((Long) variable);
        } else if (138 == variableId) {
            setLoading((Boolean) variable);
        } else if (160 == variableId) {
            setQuery((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageSize(@Nullable Long pageSize) {
        this.mPageSize = pageSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable String query) {
        this.mQuery = query;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets its
            // bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long pageSize = this.mPageSize;
        java.lang.String stringFormatCalnedexProductsCountPageSize = null;
        boolean pageSizeNull = false;
        java.lang.Boolean loading = this.mLoading;
        java.lang.String query = this.mQuery;

        // Mask 0x9 is page size or full rebind. For example, after setPageSize(20) alone the flags
        // are 0x1, so only this block and its matching view update run, while the 0xa and 0xc
        // blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            pageSizeNull = (pageSize) == (null);
            // The text is formatted even for a null page size; in that case pageSizeNull is passed
            // to setInvisible for the subtitle below.
            stringFormatCalnedexProductsCountPageSize = java.lang.String.format(subtitleView.getResources().getString(R.string.calnedex_products_count), pageSize);
        }
        boolean loadingBoolean1 = false;
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset loading flag is treated as
            // false.
            loadingBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The title's visibility is driven by the loading flag, not by any text value.
            app.core.binding.ViewBindingAdaptersKt.setVisible(titleView, loadingBoolean1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, stringFormatCalnedexProductsCountPageSize);
            app.core.binding.ViewBindingAdaptersKt.setInvisible(subtitleView, pageSizeNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The query goes to the toolbar title as is, null included.
            this.toolbar.setToolbarTitle(query);
        }
    }
}
