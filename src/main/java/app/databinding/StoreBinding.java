/*
 * Binds a dining store item from one Store variable: the logo loads a banner image with the
 * store's image url as the second choice, and two texts show subcategory and name. setStore keeps
 * the object, sets bit 0x1 and requests a rebind; executeBindings reads every value in one pass,
 * turning a null store or null extra fields into null values so the views are reset, not skipped.
 * The location text is looked up but not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.binding.ViewBindingAdaptersKt;

import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.ExtraFields;
import com.landerel.maf.data.usecases.stores.Store;

public class StoreBinding extends AbstractStoreBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the location text is found by id, into slot 4; slots 0 to 3, the container root,
        // logo, subcategory and name, come from binding tags.
        sViewsWithIds.put(R.id.tv_location_of_store, 4);
    }

    @NonNull
    public final TextView subcategoryText;
    @NonNull
    public final TextView nameText;
    /**
     * 0x1 store, 0x2 invalidate all; the all-bits start is replaced by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public StoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private StoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //noinspection unchecked
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]
        );
        this.logo.setTag(null);
        this.container.setTag(null);
        this.subcategoryText = (TextView) bindings[2];
        this.subcategoryText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExtraFields storeExtraFields = null;

        String storeExtraFieldsAppsHomepageBannerImage = null;
        String storeImageUrl = null;
        String storeSubcategory = null;
        String storeName = null;
        Store store = this.store;
        // 0x3 is the store bit or invalidate; with one variable, either re-reads every value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (store != null) {
                storeExtraFields = store.getExtraFields();
                storeImageUrl = store.getImageUrl();
                storeSubcategory = store.getSubcategory();
                storeName = store.getName();
            }
            // A store without extra fields leaves the banner image null.
            if (storeExtraFields != null) {
                storeExtraFieldsAppsHomepageBannerImage =
                        storeExtraFields.getAppsHomepageBannerImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The banner image goes first and the store image url second; a null store sends null
            // for both and null to both texts.
            ViewBindingAdaptersKt.
                    setImageUrlWithFallback(this.logo, storeExtraFieldsAppsHomepageBannerImage,
                            storeImageUrl);
            TextViewBindingAdapter.setText(this.subcategoryText,
                    storeSubcategory);
            TextViewBindingAdapter.setText(this.nameText, storeName);
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the id setStore notifies; other ids return false.
        if (36 == variableId) {
            setStore((Store) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable Store Store) {
        // The reference is kept as given and not observed, so changes inside the same Store appear
        // only after another setStore or invalidateAll.
        this.store = Store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is observed.
        return false;
    }
}
