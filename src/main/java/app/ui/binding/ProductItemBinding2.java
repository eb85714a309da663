/*
 * Binds a product tile: image, favourite badge, name, brand, price and discount text, colour
 * swatches, and four tag views for sale, out of stock, low stock and featured. setProduct stores
 * the product and marks bit 0x1. executeBindings reads the product's fields and helper-derived
 * values when bit 0x1 or the full-invalidation bit 0x2 is set. Tag labels and the featured colour
 * are applied only on full invalidation. During the pass, bits above 0x3 are set in a local copy
 * of the flags to record which side of each condition was taken, and two later steps read those
 * bits.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.common.Discount;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import java.util.ArrayList;

import app.util.MiscHelpersKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.common3.CalneDexExtensionsKt;

public class ProductItemBinding2 extends ProductItemBinding {

    /**
     * Only the tag container gets its slot, 12, from this table. Slots 0 to 11 are tagged views,
     * with slots 3, 4 and 5 holding the sale, out-of-stock and low-in-stock tag views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTags, 12);
    }
    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTagView mboundView3;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTagView mboundView4;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTagView mboundView5;

    public ProductItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.dranotix.malls.commons.ui_components.MafTagView) bindings[2]
            , (com.dranotix.malls.commons.ui_components.MafProductColor) bindings[11]
            );
        this.productImage.setTag(null);
        this.badgeImage.setTag(null);
        this.root.setTag(null);
        this.mboundView3 = (com.dranotix.malls.commons.ui_components.MafTagView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dranotix.malls.commons.ui_components.MafTagView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dranotix.malls.commons.ui_components.MafTagView) bindings[5];
        this.mboundView5.setTag(null);
        this.discountText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        this.tagView.setTag(null);
        this.colorView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass applies both the product-dependent views and
        // the fixed tag labels.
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
        if (111 == variableId) {
            setProduct((ProductData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 runs only the product-dependent block. Tag labels set under bit 0x2 are not applied
     * again.
     */
    @Override
    public void setProduct(@Nullable ProductData Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setProduct call during the pass
        // marks a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        Discount discount = null;
        boolean hasDiscountedPrice = false;
        double discountPrice = 0.0;
        boolean hasDiscount = false;
        Drawable favoriteDrawable = null;
        int lowInStockVisibility = 0;
        int outOfStockVisibility = 0;
        int featuredVisibility = 0;
        java.lang.Double price = null;
        java.lang.String imageUrl = null;
        java.lang.String storeName = null;
        ArrayList<String> colorValues = null;
        boolean discountPriceVisible = false;
        int colorsVisibility = 0;
        boolean priceUponRequest = false;
        java.lang.String priceUponRequestLabel = null;
        ProductData product = this.product;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Boolean isLowInStock = null;
            java.lang.Boolean isPriceUponRequest = null;
            java.lang.Boolean isInStock = null;
            java.lang.Boolean isFeatured = null;

                // With a null product these reads are skipped and the locals stay null. safeUnbox
                // below turns the null Booleans into false.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.discount
                    discount = product.getDiscount();
                    // read product.price
                    price = product.getPrice();
                    // read product.lowInStock
                    isLowInStock = product.isLowInStock();
                    // read product.priceUponRequest
                    isPriceUponRequest = product.isPriceUponRequest();
                    // read product.image
                    imageUrl = product.getImage();
                    // read product.inStock
                    isInStock = product.getInStock();
                    // read product.storeName
                    storeName = product.getStoreName();
                    // read product.featured
                    isFeatured = product.isFeatured();
                    // read product.priceUponRequestLabel
                    priceUponRequestLabel = product.getPriceUponRequestLabel();
                }

                // These helpers take the product itself, so they still run when it is null and
                // each decides its own result for that case.
                colorValues = CalneDexExtensionsKt.getUniqueColorValues(product);
                hasDiscountedPrice = CalneDexExtensionsKt.hasDiscountedPriceShown(product);
                discountPrice = CalneDexExtensionsKt.getDiscountPriceOrZero(product);
                discountPriceVisible = CalneDexExtensionsKt.hasDiscountedPriceVisible(product);
                boolean hasColorVariants = CalneDexExtensionsKt.hasColorVariants(product);
                boolean isInWishlist = CalneDexExtensionsKt.isInWishlist(product);
        // Each of these blocks records the outcome of one condition as one of a pair of bits.
        // Later, 0x8000 (a shown discounted price) decides the strike-through, and 0x8 (a discount
        // exists) gates the sale check.
        if((dirtyFlags & 0x3L) != 0) {
            if(hasDiscountedPrice) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(hasColorVariants) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(isInWishlist) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // read product.discount != null
                hasDiscount = (discount) != (null);
                // safeUnbox turns a null Boolean into false. For example, a product with a null
                // inStock gets inStock false, so outOfStockVisibility becomes VISIBLE and the
                // out-of-stock tag shows.
                boolean lowInStock = ViewDataBinding.safeUnbox(isLowInStock);
                priceUponRequest = ViewDataBinding.safeUnbox(isPriceUponRequest);
                boolean inStock = ViewDataBinding.safeUnbox(isInStock);
                boolean featured = ViewDataBinding.safeUnbox(isFeatured);

                colorsVisibility = ((hasColorVariants) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                Context context = this.badgeImage.getContext();
                // The filled or empty heart drawable is chosen by isInWishlist and is set on the
                // badge image further down.
                favoriteDrawable = AppCompatResources.getDrawable(context, isInWishlist ? R.drawable.ic_favorite_filled_small_size : R.drawable.ic_favorite_empty_small_size);
        if((dirtyFlags & 0x3L) != 0) {
            if(hasDiscount) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(lowInStock) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(inStock) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(featured) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
                lowInStockVisibility = lowInStock ? View.VISIBLE : View.GONE;
                outOfStockVisibility = inStock ? View.GONE : View.VISIBLE;
                featuredVisibility = featured ? View.VISIBLE : View.GONE;
        }

        boolean saleVisible = false;
        // Bit 0x8 is set above only when a discount exists, so the discount's price is read only
        // then. A discount with a null price keeps the sale tag hidden.
        if ((dirtyFlags & 0x8L) != 0) {
                // read product.discount.price != null
                saleVisible = discount != null && discount.getPrice() != null;
        }
        boolean strikeThroughPrice = false;
        // Example: with a shown discounted price and priceUponRequest false, strike-through is
        // true. When the price is upon request, the regular price is not struck through.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read !product.priceUponRequest
                strikeThroughPrice = !priceUponRequest;
        }
        int saleVisibility = 0;
        // Applies the recorded conditions again, so saleVisible requires a discount and
        // strike-through requires a shown discounted price. Example: a discount with a non-null
        // price gives saleVisibility VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (!hasDiscount) {
                    saleVisible = false;
                }
                if (!hasDiscountedPrice) {
                    strikeThroughPrice = false;
                }
            if(saleVisible) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
                saleVisibility = saleVisible ? View.VISIBLE : View.GONE;
        }
        else {
                strikeThroughPrice = false;
        }

        // Every product-dependent view is written here under the same 0x3 mask, so one setProduct
        // call refreshes them all together. discountText takes its visibility and its text from
        // separate helpers.
        if ((dirtyFlags & 0x3L) != 0) {
            Drawable placeholder = AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.productImage, R.drawable.ic_placeholder, this.productImage, imageUrl, placeholder);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, favoriteDrawable);
            this.mboundView3.setVisibility(saleVisibility);
            this.mboundView4.setVisibility(outOfStockVisibility);
            this.mboundView5.setVisibility(lowInStockVisibility);
            ViewBindingAdaptersKt.setVisible(this.discountText, discountPriceVisible);
            // Both price texts use the same helper with the same fixed currency code,
            // price-upon-request flag and label. They differ only in the price passed: the
            // discount price here, the regular price for priceText.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.discountText, "AED", discountPrice, priceUponRequest, priceUponRequestLabel);
            TextViewBindingAdapter.setText(this.nameText, productName);
            ViewBindingAdaptersKt.setStrikeThrough(this.priceText, strikeThroughPrice);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.priceText, "AED", price, priceUponRequest, priceUponRequestLabel);
            TextViewBindingAdapter.setText(this.brandText, storeName);
            this.tagView.setVisibility(featuredVisibility);
            this.colorView.setVisibility(colorsVisibility);
            // The swatch list comes from getUniqueColorValues, while the visibility comes from
            // hasColorVariants, so the two are set independently.
            this.colorView.setColorList(colorValues);
        }
        // Tag labels and the featured background depend only on resources, so they are set once
        // per full invalidation rather than on each product change.
        if ((dirtyFlags & 0x2L) != 0) {

                this.mboundView3.setProductTag(this.mboundView3.getResources().getString(R.string.calnedex_sale));

                this.mboundView4.setProductTag(this.mboundView4.getResources().getString(R.string.calnedex_out_of_stock));

                this.mboundView5.setProductTag(this.mboundView5.getResources().getString(R.string.calnedex_low_in_stock));

                this.tagView.setProductTag(this.tagView.getResources().getString(R.string.calnedex_featured));

                this.tagView.setTagBackgroundColor(getColorFromResource(this.tagView, R.color.theme_yellow));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
