/*
 * Binds the count of matching products into countText as plural text. The toolbar and container
 * are bound only to clear their tags, and the filter list and apply button are looked up by id.
 * setCount raises bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * copies and clears the bits under the lock before writing the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafToolbar;

/**
 * Binding of fragment_products_filter (the main filter screen): the toolbar and the count of
 * matching products are bound, the filter list and the "View items" button are found by id.
 * The first commit has no class for it: written from ProductsFilterFragment and ViewStateHandler.
 */
public class ProductsFilterBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the five-slot mapBindings array; slots 0 to 2 are matched through
        // layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.recyclerFilters, 3);
        sViewsWithIds.put(R.id.buttonViewItems, 4);
    }

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MafToolbar toolbar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView filtersList;
    @NonNull
    public final View applyButton;

    @Nullable
    public Long count;
    /**
     * Public; writing it directly skips the lock that the setters and executeBindings hold.
     */
    public long mDirtyFlags = -1;

    public ProductsFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProductsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[0];
        this.toolbar = (MafToolbar) bindings[1];
        this.countText = (TextView) bindings[2];
        this.filtersList = (RecyclerView) bindings[3];
        this.applyButton = (View) bindings[4];
        this.container.setTag(null);
        this.toolbar.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Replaces the starting all-bits value with 0x2, so the first pass writes the text from a
        // null count and leaves countText empty.
        invalidateAll();
    }

    /** The number of products the chosen filters leave; null shows nothing. */
    public void setCount(@Nullable Long count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs for a new count or a full refresh, since 0x3 covers both bits.
        if ((dirtyFlags & 0x3L) != 0) {
            Long count = this.count;
            // count.intValue() only picks the plural form, while the Long itself fills the format.
            // In English, 1 picks the singular form and 5 the plural one; a null count clears the
            // text.
            countText.setText(count == null ? null : getRoot().getResources()
                    .getQuantityString(R.plurals.shoplist_products_count, count.intValue(), count));
        }
    }
}
