/*
 * Concrete binding for a store name row that writes the bound Store's name into a TextView inside
 * a LinearLayout root. setStore sets bit 0x1 and requests a rebind. executeBindings clears the
 * bits under the lock and writes the name when the store bit or the invalidate-all bit 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StoreNameBinding2 extends AbstractStoreNameBinding2  {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flags: 0x1 store, 0x2 invalidate all
    public long dirtyFlags = -1;

    public StoreNameBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found from binding tags: 0 is the LinearLayout root and 1 is the name
        // TextView, so no id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private StoreNameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // The tags are only used for lookup, so they are cleared, and the root is then tagged with
        // this binding.
        this.nameView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the invalidate-all bit, which is enough to pass the 0x3 mask.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.landerel.maf.data.usecases.stores.Store store = mStore;
        java.lang.String nameViewStoreName = null;

        // Mask 0x3 covers both bits. A null store leaves the name null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (store != null) {
                    // read store.name
                    nameViewStoreName = store.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameViewStoreName);
        }
    }

    @Override
    public void setStore(@Nullable com.landerel.maf.data.usecases.stores.Store Store) {
        this.mStore = Store;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 145 matches the id that setVariable routes to setStore; any other id returns false
        // there.
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (145 == variableId) {
                setStore((com.landerel.maf.data.usecases.stores.Store) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
