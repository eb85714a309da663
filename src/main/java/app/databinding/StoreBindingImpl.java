/*
 * Shows a store's brand logo in an image view inside a LinearLayout container. Calling setStore,
 * or setVariable with id 145, stores the Store, marks bit 0x1 dirty, notifies observers and
 * requests a rebind. executeBindings then reads the logo URL through the store's calneDexInfo and
 * loads it with the placeholder drawable. invalidateAll sets bit 0x2, so a full refresh takes the
 * same path.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.ui.util.AppExtensionsKt;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.stores.CalneDexInfo;
import com.landerel.maf.data.usecases.stores.Store;

public class StoreBindingImpl extends StoreBinding2 {

    /**
     * Bit 0x1 means the store changed and bit 0x2 means everything must be redone. executeBindings
     * acts when either is set (mask 0x3).
     */
    public long dirtyFlags = -1L;

    public StoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so the two slots are the container at 0 and the logo at 1, both cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped once and handed on by index.
    private StoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[0]);
        this.logo.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (145 == variableId) {
            setStore((Store) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable Store Store) {
        // The field is written before the flag is raised, so the rebind requested below reads the
        // new store.
        this.mStore = Store;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // Flags are copied and cleared under the lock, so a setStore that arrives during this run
        // raises a fresh flag and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Store store = this.mStore;
        java.lang.String storeCalneDexInfoBrandLogo = null;
        CalneDexInfo storeCalneDexInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null store or a null calneDexInfo leaves the URL null, and that null is still
            // passed to loadImageUrl.
            if (store != null) {
                // read store.calneDexInfo
                storeCalneDexInfo = store.getCalneDexInfo();
            }


            if (storeCalneDexInfo != null) {
                // read store.calneDexInfo.brandLogo
                storeCalneDexInfoBrandLogo = storeCalneDexInfo.getBrandLogo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same placeholder drawable is loaded from resources for both drawable arguments,
            // on every run where the store or a full refresh is dirty.
            AppExtensionsKt.loadImageUrl(this.logo, storeCalneDexInfoBrandLogo, AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_placeholder));
        }
    }
}
