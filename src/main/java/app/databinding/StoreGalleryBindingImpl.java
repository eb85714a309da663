/*
 * Binds a store's gallery images and videos to a screen: the gallery group and the video footer
 * group are hidden when their arrays are null or empty, and the logo view loads the poster image
 * of the first video. setStore and setCategory each store a value, set a dirty bit and request a
 * rebind. executeBindings copies and clears the bits under a lock, then recomputes only what the
 * set bits require. Clicks on the logo go through a PositionClickListener into onItemClick, which
 * passes the first video to the category object when both values are present.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class StoreGalleryBindingImpl extends AbstractStoreDetailBinding implements app.ui.listeners.PositionClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map views to slots 4 to 10 of the eleven-slot array; slots 1 to 3 hold the views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutPlayButton, 4);
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.textGalleryTitle, 7);
        sViewsWithIds.put(R.id.recyclerStoreImages, 8);
        sViewsWithIds.put(R.id.textVideoTitle, 9);
        sViewsWithIds.put(R.id.viewLineBottom, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public StoreGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private StoreGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so the slots are not consecutive; for
        // example, slot 6 is passed before slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.contentGroup.setTag(null);
        this.footerGroup.setTag(null);
        this.logoView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.ui.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x5 mask used by executeBindings, so a full
                // invalidation both recomputes the store-dependent views and reattaches the click
                // listener.
                mDirtyFlags = 0x4L;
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
        // 145 and 83 are the ids that setStore and setCategory pass to notifyPropertyChanged; any
        // other id returns false and nothing is stored.
        if (145 == variableId) {
            setStore((com.landerel.maf.data.usecases.stores.Store) variable);
        }
        else if (83 == variableId) {
            setCategory((app.norlemex.NorleMexActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.landerel.maf.data.usecases.stores.Store Store) {
        // The value is written before the bit is set, so the rebind that follows reads the new
        // store.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable app.norlemex.NorleMexActions viewModel) {
        // Bit 0x2 marks the category, but executeBindings never tests it; the category is read
        // only when a click reaches onItemClick.
        this.mCategory = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one synchronized block means a setter that runs during
        // binding leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The store is read once into a local variable so every step below works on the same
        // object.
        com.landerel.maf.data.usecases.stores.Store store = this.mStore;
        com.landerel.maf.data.network.schemas.GalleryImage[] storeGalleryJavaObject = null;
        com.landerel.maf.data.usecases.stores.StoreVideo[] storeVideosJavaObject = null;
        com.landerel.maf.data.usecases.stores.StoreVideo firstStoreVideo = null;
        java.lang.String imagePosterPath = null;
        boolean storeGalleryNull = false;
        boolean storeGalleryEmpty = false;
        boolean storeVideosNull = false;
        boolean storeVideosEmpty = false;
        int storeGalleryVisibility = 0;
        int storeVideosVisibility = 0;

        // Mask 0x5 covers the store bit 0x1 and the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            if (store != null) {
                // read store.getStoreGallery()
                storeGalleryJavaObject = store.getStoreGallery();
                // read store.getStoreVideos()
                storeVideosJavaObject = store.getStoreVideos();
            }

            // read storeGalleryJavaObject == null
            storeGalleryNull = (storeGalleryJavaObject) == (null);
            // read storeVideosJavaObject == null
            storeVideosNull = (storeVideosJavaObject) == (null);
            // Nullness is recorded as extra bits in the local copy only: 0x100 or 0x80 for the
            // gallery, and 0x10 or 0x8 for the videos. The inner tests repeat the outer test and
            // so always pass here.
            if((dirtyFlags & 0x5L) != 0) {
                if(storeGalleryNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(storeVideosNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // getFromArray returns null when index 0 is out of range, so an empty videos array
            // leaves the poster path null instead of throwing.
            if (storeVideosJavaObject != null) {
                // read storeVideosJavaObject[0]
                firstStoreVideo = ViewDataBinding.getFromArray(storeVideosJavaObject, 0);
            }
            if (firstStoreVideo != null) {
                // read storeVideosJavaObject[0].getImagePosterPath()
                imagePosterPath = firstStoreVideo.getImagePosterPath();
            }
        }
        // the lengths are only read for arrays that are not null
        if ((dirtyFlags & 0x80L) != 0) {
            // Lengths are read only when the matching non-null bit is set. For example, a gallery
            // of 0 images sets 0x80, and storeGalleryEmpty becomes true.
            storeGalleryEmpty = ((storeGalleryJavaObject != null) ? (storeGalleryJavaObject.length) : (0)) == (0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            storeVideosEmpty = ((storeVideosJavaObject != null) ? (storeVideosJavaObject.length) : (0)) == (0);
        }

        // A null array counts as empty and overrides any earlier value. For example, null videos
        // set 0x10, skip the length check, and make storeVideosEmpty true, which hides the footer
        // group.
        if ((dirtyFlags & 0x5L) != 0) {

            // read storeVideosJavaObject == null || storeVideosJavaObject.length == 0
            storeVideosEmpty = storeVideosNull ? true : storeVideosEmpty;
            // read storeGalleryJavaObject == null || storeGalleryJavaObject.length == 0
            storeGalleryEmpty = storeGalleryNull ? true : storeGalleryEmpty;
            // The 0x400/0x200 and 0x40/0x20 bits record the emptiness outcome in the local copy;
            // the visibility lines below read the booleans directly.
            if((dirtyFlags & 0x5L) != 0) {
                if(storeVideosEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(storeGalleryEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // GONE takes an empty section out of the layout rather than leaving blank space.
            storeVideosVisibility = (storeVideosEmpty) ? (View.GONE) : (View.VISIBLE);
            storeGalleryVisibility = (storeGalleryEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentGroup.setVisibility(storeGalleryVisibility);
            this.footerGroup.setVisibility(storeVideosVisibility);
            // When there is no first video, a null poster path is passed through; loadImageUrl
            // decides how that is shown.
            app.ui.util.AppExtensionsKt.loadImageUrl(this.logoView, imagePosterPath, null, null);
        }

        // Only a full invalidation attaches the listener; later store changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoView.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // category != null
        boolean categoryJavaLangObjectNull = false;
        // category
        app.norlemex.NorleMexActions categoryJavaLangObject = null;
        // store != null
        boolean storeJavaLangObjectNull = false;
        // store
        com.landerel.maf.data.usecases.stores.Store storeJavaLangObject = null;
        // category != null && store != null
        boolean categoryJavaLangObjectNullStoreJavaLangObjectNull = false;
        // store.getStoreVideos()
        com.landerel.maf.data.usecases.stores.StoreVideo[] storeGetStoreVideos = null;
        // store.getStoreVideos() != null
        boolean storeGetStoreVideosJavaLangObjectNull = false;

        // The fields are copied into locals once, so the null checks and the call below use the
        // same objects even if a setter runs in between.
        categoryJavaLangObject = this.mCategory;
        categoryJavaLangObjectNull = (categoryJavaLangObject) != (null);
        storeJavaLangObject = this.mStore;
        storeJavaLangObjectNull = (storeJavaLangObject) != (null);
        categoryJavaLangObjectNullStoreJavaLangObjectNull = (categoryJavaLangObjectNull) && (storeJavaLangObjectNull);
        // Nothing happens unless the category and the store are both set and the store has a
        // videos array.
        if (categoryJavaLangObjectNullStoreJavaLangObjectNull) {

            // read store.getStoreVideos()
            storeGetStoreVideos = storeJavaLangObject.getStoreVideos();
            storeGetStoreVideosJavaLangObjectNull = (storeGetStoreVideos) != (null);
        }
        if (storeGetStoreVideosJavaLangObjectNull) {

            // An empty videos array passes null here, because getFromArray returns null when index
            // 0 is out of range.
            categoryJavaLangObject.onVideoClicked(ViewDataBinding.getFromArray(storeGetStoreVideos, 0));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): storeVideosJavaObject != null
        flag 4 (0x10L): storeVideosJavaObject == null
        flag 5 (0x20L): storeGallery not empty
        flag 6 (0x40L): storeGallery null or empty
        flag 7 (0x80L): storeGalleryJavaObject != null
        flag 8 (0x100L): storeGalleryJavaObject == null
        flag 9 (0x200L): storeVideos not empty
        flag 10 (0x400L): storeVideos null or empty
    flag mapping end*/
}
