/*
 * Implements SearchBinding's three setters. Each stores its value in the superclass field, raises
 * one dirty bit (0x1 quantity, 0x2 enabled, 0x4 title) and requests a rebind; invalidateAll sets
 * 0x8 instead. executeBindings takes and clears the bits under the lock. It updates a view when
 * that view's own bit or 0x8 is set, so each setter refreshes one view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

/**
 * Binding of fragment_filter_store_list (the searchable store filter): the toolbar shows the title (with the count of
 * ticked stores), the quantity view the count of matching products, the price view ("No results") shows while a
 * search finds no store (enabled). The search field, the list and the add button are found by id.
 * The first commit has no class for it: written from SearchBinding and ProductFilterStoresFragment.
 */
public class SearchBindingImpl extends SearchBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 of the seven-slot array are found by id; the constructor hands slots 1 to 6
        // to SearchBinding, which declares the view fields.
        sViewsWithIds.put(R.id.editTextSearch, 4);
        sViewsWithIds.put(R.id.recyclerSearchResults, 5);
        sViewsWithIds.put(R.id.buttonAddStores, 6);
    }

    /**
     * Public; writing it directly bypasses the lock and requests no rebind.
     */
    public long mDirtyFlags = -1;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Turns the starting -1 into 0x8, so the first pass sets every bound view from null
        // values: no quantity text, priceText gone and a null title.
        invalidateAll();
    }

    @Override
    public void setQuantity(@Nullable Long quantity) {
        this.mQuantity = quantity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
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
        if ((dirtyFlags & 0x9L) != 0) {
            Long quantity = mQuantity;
            // The quantity is passed to the format as an int, so a value above Integer.MAX_VALUE
            // wraps; for example, 2147483648 becomes -2147483648.
            quantityText.setText(quantity == null ? null
                    : quantityText.getResources().getString(R.string.calnedex_products_count, quantity.intValue()));
        }
        // After setEnabled alone the flags are 0x2, so 0x2 & 0x9 = 0 skips the quantity and 0x2 &
        // 0xA = 2 updates the visibility.
        if ((dirtyFlags & 0xAL) != 0) {
            // Boolean.TRUE.equals treats null like false, so only an explicit true shows the view.
            priceText.setVisibility(Boolean.TRUE.equals(mEnabled) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            // The title goes to the toolbar as given, null included.
            toolbar.setToolbarTitle(mTitle);
        }
    }
}
