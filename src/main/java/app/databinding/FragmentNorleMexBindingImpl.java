/*
 * Keeps the store screen's name and description labels and its three buttons. setStore and
 * invalidateAll set dirty bits and request a rebind. executeBindings reads and clears the bits,
 * then writes the store's name and description. setCategory wires the click listeners right away,
 * outside the rebind cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.norlemex.NorleMexActions;
import com.landerel.maf.data.usecases.stores.Store;

/**
 * Binds fragment_store_of_future: the store's name and description, and its navigate, scan and bag buttons to the actions.
 */
public class FragmentNorleMexBindingImpl extends FragmentNorleMexBinding {
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView storeDescription;
    @NonNull
    public final View buttonNavigate;
    @NonNull
    public final View buttonScan;
    @NonNull
    public final View buttonBag;

    // dirty bits: 0x1 store, 0x2 initial bind
    public long mDirtyFlags = -1;

    /**
     * With no id map, mapBindings finds views only through the binding tags in the layout: 6
     * slots, the root plus five views.
     */
    public FragmentNorleMexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentNorleMexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.storeName = (TextView) bindings[1];
        this.storeName.setTag(null);
        this.storeDescription = (TextView) bindings[2];
        this.storeDescription.setTag(null);
        this.buttonNavigate = (View) bindings[3];
        this.buttonNavigate.setTag(null);
        this.buttonScan = (View) bindings[4];
        this.buttonScan.setTag(null);
        this.buttonBag = (View) bindings[5];
        this.buttonBag.setTag(null);
        // Each view's binding tag is cleared once the view is picked up, and the root is then
        // tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStore(@Nullable Store store) {
        this.mStore = store;
        synchronized (this) {
            // ORs in bit 0x1, so a pending initial-bind bit 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setCategory(@Nullable NorleMexActions category) {
        this.mCategory = category;
        // Listeners are set here rather than in executeBindings, so they take effect at once. A
        // null category removes all three. Each lambda calls the category passed to this call.
        buttonNavigate.setOnClickListener(category == null ? null : v -> category.onNavigateClicked());
        buttonScan.setOnClickListener(category == null ? null : v -> category.onScanClicked());
        buttonBag.setOnClickListener(category == null ? null : v -> category.onBagClicked());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only stores the flag. It sets no dirty bit and requests no rebind.
        this.mEnabled = enabled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing it. That is harmless, since executeBindings tests the
            // mask 0x3, so either bit writes both texts.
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
        // For example, the constructor leaves 0x2 and setStore makes it 0x3. Here 0x3 & 0x3 is
        // non-zero, so both texts are written and the flags drop to 0.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mStore once into a local means both texts come from the same store object.
        Store store = mStore;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(storeName, store == null ? null : store.getName());
            TextViewBindingAdapter.setText(storeDescription, store == null ? null : store.getDescription());
        }
    }
}
