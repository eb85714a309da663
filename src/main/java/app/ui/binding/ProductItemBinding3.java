/*
 * Binds a product summary row from one ProductData, as the card binding does, and also handles
 * price upon request: the product's flag and label go to both price texts, the discounted price is
 * hidden when the price is on request, and the regular price is struck only for a shown discount
 * on a normal price. setProduct sets dirty bit 1 and invalidateAll sets bit 2. executeBindings
 * takes both under the lock, derives local branch bits from the product's flags, and then rewrites
 * every view in one pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafProductColor;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import java.util.ArrayList;

import com.shop.core.online.mapping.CalneDexMappingKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.util.MiscHelpersKt;

public class ProductItemBinding3 extends ProductSummaryBinding2 {
    /**
     * Pending bits: 1 product, 2 full refresh. The constructor's invalidateAll replaces the
     * initial all-bits value with 2.
     */
    public long mDirtyFlags = -1L;

    public ProductItemBinding3(@Nullable DataBindingComponent mBindingComponent,
                               @NonNull View root) {
        this(mBindingComponent, root,
                ViewDataBinding.mapBindings(mBindingComponent, root, 8, null, null));
    }

    private ProductItemBinding3(DataBindingComponent mBindingComponent, View root,
                                Object[] mapBindings) {
        // The array has eight slots, all filled from the layout with no id map; slot 0 is the root
        // ConstraintLayout, passed to the superclass.
        super(mBindingComponent, root, 0, (AppCompatImageView) mapBindings[1], (AppCompatImageView) mapBindings[2],
                (ConstraintLayout) mapBindings[0], (AppCompatTextView) mapBindings[6],
                (AppCompatTextView) mapBindings[4], (AppCompatTextView) mapBindings[5],
                (AppCompatTextView) mapBindings[3], (MafProductColor) mapBindings[7]);

        this.productImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.stockText.setTag(null);
        this.colorSwatch.setTag(null);


        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int colorSwatchViewGONE = 0;
        Drawable iconDrawable = null;
        // Taken once into a local so a concurrent setProduct cannot change the product mid-pass.
        ProductData Product = product;


        String productImageImageUrl = null;
        boolean priceUponRequestUnboxed = false;
        String productNameString = null;
        Double productPriceString = null;
        String productStockTextString = null;

        double discountedPriceDouble = 0;
        ArrayList<String> productColorUniqueList = null;
        boolean productHasDiscount = false;
        String priceUponRequestLabel = null;
        Boolean isPriceUponRequest = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (Product != null) {
                // read product.image
                productImageImageUrl = Product.getImage();
                // read product.name
                productNameString = Product.getName();
                // read product.price
                productPriceString = Product.getPrice();
                // read product.storeName
                productStockTextString = Product.getStoreName();
                priceUponRequestLabel = Product.getPriceUponRequestLabel();
                // The boxed flag stays null when there is no product; safeUnbox below turns that
                // into false.
                isPriceUponRequest = Product.isPriceUponRequest();
            }
            discountedPriceDouble = CalneDexMappingKt.getDiscountPriceOrZero(Product);
            productColorUniqueList = CalneDexMappingKt.getUniqueColorValues(Product);
            boolean productHasColorVariantsBoolean = CalneDexMappingKt.hasColorVariants(Product);
            productHasDiscount = CalneDexMappingKt.hasDiscountedPriceShown(Product);
            boolean isInWishlistJavaLangBooleanGetInWishlist = CalneDexMappingKt.isInWishlist(Product);

            if((dirtyFlags & 0x3L) != 0) {
                if(productHasColorVariantsBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(productHasDiscount) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Branch bit 0x200 marks a shown discount and gates the strike-through computation
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if (productHasDiscount) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isInWishlistJavaLangBooleanGetInWishlist) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            // safeUnbox maps a null flag to false, so a missing value is treated as a normal
            // price.
            priceUponRequestUnboxed = ViewDataBinding.safeUnbox(isPriceUponRequest);
            colorSwatchViewGONE = productHasColorVariantsBoolean ? View.VISIBLE : View.GONE;
            iconDrawable = AppCompatResources.getDrawable(badgeImage.getContext(), (isInWishlistJavaLangBooleanGetInWishlist) ? R.drawable.ic_favorite_filled_small_size : R.drawable.ic_favorite_empty_small_size);

            // 0x8: price upon request, 0x4: regular price
            if((dirtyFlags & 0x3L) != 0) {
                if(priceUponRequestUnboxed) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        boolean productHasRegularPriceStrikeThrough = false;
        boolean productPriceText = false;
        int productVisibility = 0;
        // Only with a shown discount is the regular price struck, and then only if it is not upon
        // request; the flag is read again from the product rather than taken from the unboxed
        // local.
        if ((dirtyFlags & 0x200L) != 0) {
            productHasRegularPriceStrikeThrough = (!ViewDataBinding.safeUnbox((Product != null) ? Product.isPriceUponRequest() : null));
        }
        // Here 0x4 is the normal-price branch bit set just above, since the setters set only 1 or
        // 2; on that branch the discounted text is VISIBLE with a discount and INVISIBLE without
        // one.
        if ((dirtyFlags & 0x4L) != 0) {
            productVisibility = (productHasDiscount) ? View.VISIBLE : View.INVISIBLE;
        }
        // Examples: a discount on a normal price gives bits 0x200 and 0x4, so the discounted text
        // is VISIBLE and the regular price struck; a discount with price upon request gives 0x200
        // and 0x8, so the discounted text is GONE and nothing is struck; no discount on a normal
        // price leaves the discounted text INVISIBLE and the regular price unstruck.
        if ((dirtyFlags & 0x3L) != 0) {
            // the discounted price is hidden when the price is upon request
            productVisibility = (priceUponRequestUnboxed) ? View.GONE : productVisibility;
            productPriceText = (productHasDiscount) ? productHasRegularPriceStrikeThrough : false;
        } else {
            productVisibility = View.VISIBLE;
        }

        if((dirtyFlags & 0x3L) != 0) {
            // Every view is rewritten together on any product change or full refresh.
            Drawable cachedDrawable = AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(productImage, R.drawable.ic_placeholder, productImage,
                    productImageImageUrl, cachedDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, iconDrawable);
            nameText.setVisibility(productVisibility);
            // nameText shows the discounted amount and priceText the name; both price texts
            // receive the same upon-request flag and label.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(nameText, "AED", discountedPriceDouble, priceUponRequestUnboxed, priceUponRequestLabel);
            TextViewBindingAdapter.setText(this.priceText, productNameString);
            // Uses the derived flag, so a price upon request is never struck, even with a
            // discount.
            ViewBindingAdaptersKt.setStrikeThrough(oldPriceText, productPriceText);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(oldPriceText, "AED", productPriceString, priceUponRequestUnboxed, priceUponRequestLabel);
            // stockText shows the store name.
            TextViewBindingAdapter.setText(this.stockText, productStockTextString);
            colorSwatch.setVisibility(colorSwatchViewGONE);
            colorSwatch.setColorList(productColorUniqueList);
        }
    }
    @Override
    public void setProduct(@Nullable ProductData product) {
        this.product = product;
        // Bit 1 alone falls within the 0x3 mask, so a new product rewrites every view.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 2; the 0x3 mask still matches, so a full pass follows.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int paramLocalFieldId, Object paramObject,
                                 int paramInt) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 111 matches the id setProduct passes to notifyPropertyChanged; any other id returns
        // false.
        if (111 == variableId)
            setProduct((ProductData) value);
        else
            variableSet = false;

        return variableSet;
    }

}
