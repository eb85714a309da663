/*
 * Binds a store header image to a Store. setStore saves the store, sets bit 1 and requests a
 * rebind. executeBindings passes the extra-fields banner image URL and the store image URL, in
 * that order, to setImageUrlWithFallback. invalidateAll sets bit 2, and both bits fall in mask 3,
 * so either one leads to a new call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.binding.ViewBindingAdaptersKt;
import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.ExtraFields;
import com.landerel.maf.data.usecases.stores.Store;

public class StoreHeaderBinding2 extends StoreImageBinding {

    /**
     * Maps the three title views, which have no bindings, to slots 2 to 4; storeImage is slot 1
     * and the root is slot 0.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleSection, 2);
        VIEW_IDS.put(R.id.titleBrand, 3);
        VIEW_IDS.put(R.id.locationSubtitle, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 1 store set, 2 invalidate all. The value -1 lasts only until the constructor's
     * invalidateAll sets 2.
     */
    public long dirtyFlags = -1L;

    public StoreHeaderBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, null, VIEW_IDS));
    }

    private StoreHeaderBinding2(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        ConstraintLayout rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout2;
        // Clears the tags mapBindings used to locate these views, once the views are held in
        // fields.
        rootLayout2.setTag(null);

        storeImage.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone satisfies mask 3, so the image is rebound on
            // the next pass.
            dirtyFlags = 2L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean hasVariable = true;
        // Only variable id 145 is handled, and its value is cast to Store; any other id returns
        // false.
        if (145 == variableId) {
            setStore((Store) variable);
        }
        else {
            hasVariable = false;
        }
        return hasVariable;
    }

    @Override
    public void setStore(@Nullable Store store) {
        this.mStore = store;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object observable, int offset) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setStore during this pass marks a new
        // rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Store store = this.mStore;

        String bannerUrl = null;
        String fallbackUrl = null;
        // A null store or null extra fields give null URLs. Both are still passed on, so the image
        // is rebound even when the store is cleared.
        if ((dirtyFlags & 3L) != 0) {
            // read store.imageUrl
            String storeImageUrl = (store != null) ? store.getImageUrl() : null;
            // read store.extraFields.appsHomepageBannerImage
            ExtraFields storeExtraFields = (store != null) ? store.getExtraFields() : null;
            String storeExtraFieldsAppsHomepageBannerImage = storeExtraFields != null ? storeExtraFields.getAppsHomepageBannerImage() : null;
            bannerUrl = storeExtraFieldsAppsHomepageBannerImage;
            fallbackUrl = storeImageUrl;
        }
        if ((dirtyFlags & 3L) != 0) {
            ViewBindingAdaptersKt.setImageUrlWithFallback(this.storeImage, bannerUrl, fallbackUrl);
        }
    }
}
