/*
 * Binds a store to a layout with one text view that shows the store name. setStore sets bit 0x1
 * and invalidateAll sets 0x2 in mDirtyFlags under the object's lock, and each requests a rebind.
 * executeBindings takes and clears the bits and writes the name when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoreNameBinding3 extends StoreItemBinding {

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public StoreNameBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root LinearLayout and the name text view, and no views are mapped by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private StoreNameBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 145 sets the store; other ids return false.
        if (145 == variableId) {
            setStore((com.landerel.maf.data.usecases.stores.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.landerel.maf.data.usecases.stores.Store Store) {
        this.store = Store;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the pass that follows sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Executes pending binds.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setStore that runs during binding
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeName = null;
        com.landerel.maf.data.usecases.stores.Store store = this.store;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null store leaves the name null, which clears the text.
                if (store != null) {
                    // read store.name
                    storeName = store.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, storeName);
        }
    }
}
