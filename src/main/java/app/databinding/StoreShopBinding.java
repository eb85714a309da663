/*
 * Binds one store to a layout with a logo image, a title and a shop button, reading the banner
 * image and title from the store's CalneDexInfo. setStore, or setVariable with its id, puts the
 * value in the inherited mStore, sets bit 1 and requests a rebind, while invalidateAll sets bit 2
 * instead. executeBindings reads and clears the bits under the lock before deciding what to push
 * into the views. A null store or null info writes empty strings to both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.landerel.maf.data.usecases.stores.CalneDexInfo;
import com.landerel.maf.data.usecases.stores.Store;

import app.ui.util.AppExtensionsKt;

public class StoreShopBinding extends StoreActionBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true until invalidateAll sets bit 2 in
     * the constructor.
     */
    public long dirtyFlags = -1L;

    public StoreShopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private StoreShopBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (Guideline) bindings[4], (Guideline) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[2]);

        logo.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        title.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void setStore(@Nullable Store store) {
        this.mStore = store;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // 145 is the same id that setVariable matches, so property observers hear of the change
        // before the rebind is requested.
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        if (145 == variableId) {
            setStore((Store) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1 << 1;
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
    public void executeBindings() {
        long dirtyFlags;
        String storeOnlineInfoAppsHomepageBannerImage;
        String storeOnlineInfoAppsHomepageTitle;

        CalneDexInfo storeOnlineInfo;

        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // bind marks fresh work instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Store store = this.mStore;

        boolean storeOnlineInfoNotNull = false;
        // True when bit 1 (setStore) or bit 2 (invalidateAll) is set; it says nothing about
        // whether store is null.
        boolean storeIsNotNull = (dirtyFlags & 3) != 0;

        storeOnlineInfo = null;

        if (storeIsNotNull) {
            if (store != null) {
                storeOnlineInfo = store.getCalneDexInfo();
            }

            storeOnlineInfoNotNull = storeOnlineInfo != null;

            // Bits 8 and 32 select the online info values, bits 4 and 16 the empty defaults.
            if (storeIsNotNull) {
                dirtyFlags |= storeOnlineInfoNotNull ? 8 | 32 : 4 | 16;
            }
        }

        // Example: setStore with a store whose info is present gives flags 1|8|32, so both values
        // come from the info. With a null store or null info the flags become 1|4|16, and both
        // values stay null at this point.
        final String drawableStoreLogoRes = (dirtyFlags & 8) != 0 && storeOnlineInfo != null
                ? storeOnlineInfo.getAppsHomepageBannerImage() : null;
        storeOnlineInfoAppsHomepageTitle = (dirtyFlags & 32) != 0 && storeOnlineInfo != null
                ? storeOnlineInfo.getAppsHomepageTitle() : null;

        // When the store or everything is dirty, a missing info turns both values into empty
        // strings rather than null.
        if ((dirtyFlags & 3) != 0) {
            storeOnlineInfoAppsHomepageBannerImage = storeOnlineInfoNotNull ? drawableStoreLogoRes : "";
            storeOnlineInfoAppsHomepageTitle = storeOnlineInfoNotNull ? storeOnlineInfoAppsHomepageTitle : "";
        } else {
            storeOnlineInfoAppsHomepageBannerImage = null;
        }

        if ((dirtyFlags & 3) != 0) {
            // Views are updated only when bit 1 or bit 2 was set. The same placeholder drawable is
            // passed for both drawable arguments.
            AppExtensionsKt.loadImageUrl(logo, storeOnlineInfoAppsHomepageBannerImage, AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_placeholder));
            TextViewBindingAdapter.setText(title, storeOnlineInfoAppsHomepageTitle);
        }
    }

    static {
        // Slots 3 to 5 map to the two guidelines and the shop button; the constructor reads slots
        // 1 and 2 as logo and title.
        viewIdMap.put(R.id.guidelineStart, 3);
        viewIdMap.put(R.id.guidelineEnd, 4);
        viewIdMap.put(R.id.buttonShopStore, 5);
    }
}
