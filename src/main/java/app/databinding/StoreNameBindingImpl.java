/*
 * Writes a Store's name into storeName through a dirty-flag cycle. setStore sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then clears the flags
 * under a lock and sets the text when either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landerel.maf.data.usecases.stores.Store;

public class StoreNameBindingImpl extends StoreNameBinding {
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;
    public StoreNameBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private StoreNameBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the storeName TextView and slot 0 the root LinearLayout.
        super(component, root, 0, (TextView) bindings[1]);
        storeName.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 145 matches the id passed to notifyPropertyChanged in setStore. Any other id returns
        // false.
        if (145 == variableId) {
            setStore((Store) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable Store store) {
        this.mStore = store;
        synchronized (this) {
            // OR keeps a pending invalidate bit 0x2 set alongside the store bit.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Store store;
        String optionalString0;
        synchronized (this) {
            // Read-and-clear under the lock, so a setStore arriving during binding schedules its
            // own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        store = mStore;
        optionalString0 = null;
        if ((dirtyFlags & 3L) != 0) {
            // A null Store leaves the text null, which clears the view instead of keeping an old
            // name.
            if (store != null) {
                optionalString0 = store.getName();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.storeName, optionalString0);
        }
    }
}
