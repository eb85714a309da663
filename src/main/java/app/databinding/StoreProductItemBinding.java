/*
 * Shows one StoreProduct: its thumbnail in imageBanner, its price in titleText2 and its title in
 * subtitleText2. setProduct stores the product and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings copies and clears the flags, reads the three fields when the product is
 * non-null and pushes them into the views. The store name, favourite icon, separator and
 * guidelines are only handed to the parent class and are never written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class StoreProductItemBinding extends ProductDetailBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 have no entry here; they hold the three bound views, whose tags the
        // constructor clears once mapping is done.
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.textStoreName, 6);
        sViewsWithIds.put(R.id.imageFavorite, 7);
        sViewsWithIds.put(R.id.viewSeparator, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StoreProductItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 3 the bound views, 4 to 8 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private StoreProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.imageBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText2.setTag(null);
        this.subtitleText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so the first pass after construction writes all
                // three views even with no product, leaving them empty.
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
        // Id 111 is the only accepted variable and must be a StoreProduct; an object of another
        // type fails at the cast.
        if (111 == variableId) {
            setProduct((com.landerel.maf.data.network.schemas.product.StoreProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.landerel.maf.data.network.schemas.product.StoreProduct Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productSubtitle = null;
        com.landerel.maf.data.network.schemas.product.StoreProduct product = this.product;
        java.lang.String ProductThumbnail = null;
        java.lang.String productPrice = null;


        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product all three values stay null; the title is kept in
                // productSubtitle and so goes to subtitleText2, while titleText2 gets the price.
                if (product != null) {
                    // read product.title
                    productSubtitle = product.getTitle();
                    // read product.thumbnail
                    ProductThumbnail = product.getThumbnail();
                    // read product.price
                    productPrice = product.getPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // ic_placeholder is resolved from the view's own context and passed for both drawable
            // arguments of loadImageUrl, together with the thumbnail URL, which may be null.
            app.ui.util.AppExtensionsKt.loadImageUrl(this.imageBanner, ProductThumbnail, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageBanner.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageBanner.getContext(), R.drawable.ic_placeholder));
            // Price and title are set as plain strings, so any formatting must already be in the
            // StoreProduct values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, productPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText2, productSubtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
