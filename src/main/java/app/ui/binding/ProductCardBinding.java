/*
 * Binds a product card from one ProductData: it loads the image with a placeholder, picks a filled
 * or empty wishlist icon, shows the discounted price and the regular price, striking the latter
 * through when a discount is shown, and fills the name, the store name and the colour swatch.
 * setProduct sets dirty bit 1 and invalidateAll sets bit 2. executeBindings consumes both under
 * the lock, and on either one it recomputes and rewrites every view at once. Prices and display
 * flags come from extension helpers that are handed the product even when it is null.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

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

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.util.MiscHelpersKt;

public class ProductCardBinding extends ProductSummaryItemBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout2;

    static {
        viewIdIndexes.put(R.id.layoutProductRoot, 8);
    }

    public ProductCardBinding(@Nullable DataBindingComponent mBindingComponent,
                              @NonNull View root) {
        this(mBindingComponent, root,
                ViewDataBinding.mapBindings(mBindingComponent, root, 9, null, viewIdIndexes));
    }

    private ProductCardBinding(DataBindingComponent mBindingComponent, View root,
                               Object[] mapBindings) {
        super(mBindingComponent, root, 0, (AppCompatImageView) mapBindings[1], (AppCompatImageView) mapBindings[2],
                (ConstraintLayout) mapBindings[8], (AppCompatTextView) mapBindings[6],
                (AppCompatTextView) mapBindings[4], (AppCompatTextView) mapBindings[5],
                (AppCompatTextView) mapBindings[3], (MafProductColor) mapBindings[7]);

        this.productImage.setTag(null);
        this.badgeImage.setTag(null);
        // Slot 0, the RelativeLayout root, is kept in this class rather than passed to the
        // superclass.
        this.rootLayout2 = (RelativeLayout) mapBindings[0];
        this.rootLayout2.setTag(null);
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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so one pass works on a single product even if setProduct runs
        // meanwhile.
        ProductData Product = this.mProduct;

        Drawable iconDrawable = null;
        String productImageImageUrl = null;
        int productColorListColorSwatchViewGONE = 0;
        int productStockTextVisibility = 0;

        String productNameString = null;
        double productDiscountedPriceDouble = 0;
        ArrayList<String> productColorUniqueList = null;
        boolean productHasDiscount = false;
        Double safePriceString = null;
        String storeString = null;

        // Either change, a new product (1) or a full refresh (2), recomputes every value; with no
        // product the direct reads stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(Product != null) {
                // read product.image
                productImageImageUrl = Product.getImage();
                // read product.name
                productNameString = Product.getName();
                // read product.price
                safePriceString = Product.getPrice();
                // read product.storeName
                storeString = Product.getStoreName();
            }
            // These helpers receive the product even when it is null, and their results drive the
            // prices, the swatch, the badge and the discount display.
            productDiscountedPriceDouble = CalneDexExtensionsKt.getDiscountPriceOrZero(Product);
            productColorUniqueList = CalneDexExtensionsKt.getUniqueColorValues(Product);

            boolean productHasColorVariantsBoolean = CalneDexExtensionsKt.hasColorVariants(Product);
            productHasDiscount = CalneDexExtensionsKt.hasDiscountedPriceShown(Product);
            boolean productIsInWishlistJavaLangBooleanGetInWishlist = CalneDexExtensionsKt.isInWishlist(Product);



            if((dirtyFlags & 0x3L) != 0) {
                if(productHasColorVariantsBoolean) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productHasDiscount) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productIsInWishlistJavaLangBooleanGetInWishlist) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: a product with colour variants, a shown discount and not in the wishlist
            // gives a visible swatch, the empty favourite icon and a visible discounted price;
            // without a discount the discounted text is INVISIBLE, so it keeps its space in the
            // layout.
            productColorListColorSwatchViewGONE = productHasColorVariantsBoolean ? View.VISIBLE : View.GONE;
            iconDrawable = AppCompatResources.getDrawable(badgeImage.getContext(), (productIsInWishlistJavaLangBooleanGetInWishlist) ? R.drawable.ic_favorite_filled_small_size : R.drawable.ic_favorite_empty_small_size);
            productStockTextVisibility = productHasDiscount ? View.VISIBLE : View.INVISIBLE;
        }


        if((dirtyFlags & 0x3L) != 0) {
            // The placeholder is resolved to a drawable on every rebind and handed, with its
            // resource id and the image URL, to setDrawableWithFallback.
            Drawable cachedDrawable = AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(productImage, R.drawable.ic_placeholder, productImage,
                    productImageImageUrl, cachedDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, iconDrawable);
            // nameText carries the discounted price, not the name: it gets the discounted amount
            // with the AED code, upon-request off and no label.
            nameText.setVisibility(productStockTextVisibility);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(nameText, "AED", productDiscountedPriceDouble, false, null);
            // priceText gets the product name and stockText the store name.
            TextViewBindingAdapter.setText(this.priceText, productNameString);
            // The strike-through follows the same discount flag that shows the discounted text, so
            // the regular price is struck exactly when a discounted price is visible.
            ViewBindingAdaptersKt.setStrikeThrough(oldPriceText, productHasDiscount);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(oldPriceText, "AED", safePriceString, false, null);
            TextViewBindingAdapter.setText(this.stockText, storeString);
            colorSwatch.setVisibility(productColorListColorSwatchViewGONE);
            // The colour list is set even when the swatch is GONE.
            colorSwatch.setColorList(productColorUniqueList);
        }
    }
    @Override
    public void setProduct(@Nullable ProductData product) {
        this.mProduct = product;
        synchronized(this) {
            // Only bit 1 is set, but since executeBindings tests 0x3, this alone rewrites every
            // view.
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
            // Bit 2 is the full-refresh bit; the 0x3 mask in executeBindings treats it the same as
            // a product change.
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
        // 111 is the id setProduct passes to notifyPropertyChanged; other ids return false.
        if (111 == variableId)
            setProduct((ProductData) value);
        else
            variableSet = false;

        return variableSet;
    }

}
