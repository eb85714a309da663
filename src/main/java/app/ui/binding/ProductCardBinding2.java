/*
 * Renders a ProductData as a card. It shows the image with a placeholder fallback, sale,
 * out-of-stock and low-in-stock tags, a price or price-on-request text, a discount price, the name
 * and the store name. setVariant, setProduct and setPosition raise bits 0x1, 0x2 and 0x4, and
 * invalidateAll raises 0x8. Only 0x2 or 0x8 rewrite the product views, and only 0x8 sets the tag
 * labels and the click listener. A click on attributesLayout goes through PositionClickListener to
 * onPositionClick, which reads mProduct, mPosition and mVariant at click time and forwards them to
 * onProductAction. Bits above 0x8 are set only on the local copy of the flags inside
 * executeBindings.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.flexbox.FlexboxLayout;
import com.dranotix.malls.commons.ui_components.MafOutOfStockTagView;
import com.dranotix.malls.commons.ui_components.MafTagView;
import com.dranotix.calnedex.sdk.data.model.common.Discount;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;
import app.wishlist.ui.WishListAdapter;

public class ProductCardBinding2 extends ProductVariantBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 12 are found by id; slots 0 to 9 are not listed, and the constructor casts
        // them and clears their tags.
        sViewsWithIds.put(R.id.viewBottom, 10);
        sViewsWithIds.put(R.id.layoutTags, 11);
        sViewsWithIds.put(R.id.imageView, 12);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    // views
    @NonNull
    public final MafOutOfStockTagView tagOutOfStock;
    @NonNull
    public final MafTagView tagLowInStock;
    @NonNull
    public final MafTagView tagSale;
    /**
     * Built once in the constructor and attached to attributesLayout only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback;

    /**
     * The position argument is not used; the adapter position comes from mPosition, so the values
     * set last are sent even if no rebind has run since. With no listener set the click does
     * nothing, and a null product is passed on as is.
     */
    @Override
    public final void onPositionClick(int position, View view) {

        ProductData product = this.mProduct;
        int position_ = this.mPosition;
        WishListAdapter.OnProductActionListener variant = this.mVariant;

        if (variant != null) {
            variant.onProductAction(product, position_);
        }
    }

    public ProductCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange always returns false and only the three
        // setters and invalidateAll schedule work.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (ImageView) bindings[12]
                , (FlexboxLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[10]
        );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagSale = (MafTagView) bindings[4];
        this.tagSale.setTag(null);
        this.tagOutOfStock = (MafOutOfStockTagView) bindings[5];
        this.tagOutOfStock.setTag(null);
        this.tagLowInStock = (MafTagView) bindings[6];
        this.tagLowInStock.setTag(null);
        this.attributesLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks the first pass after construction; the static tag labels and the click
            // listener depend on it alone.
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            // Each id matches the one its setter passes to notifyPropertyChanged.
            case 93:
                setVariant((WishListAdapter.OnProductActionListener) variable);
                return true;
            case 111:
                setProduct((ProductData) variable);
                return true;
            case 108:
                setPosition((Integer) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductData product = this.mProduct;
        // 0x8 is set by invalidateAll, 0x2 by setProduct
        long productDirtyFlags = dirtyFlags & 0xaL;
        String name;
        Discount discount;
        Double price;
        double discountPrice;
        boolean discountDisplayed;
        boolean hasDiscount;
        boolean priceUponRequest;
        int lowInStockTagVisibility;
        int outOfStockTagVisibility;
        String image;
        String storeName;
        String priceUponRequestLabel;
        boolean isDiscounted;

        if (productDirtyFlags != 0L) {
            Boolean lowInStock;
            Boolean priceUponRequestValue;
            Boolean inStock;
            // A null product sends every field as null into the steps below.
            if (product != null) {
                name = product.getName();
                discount = product.getDiscount();
                price = product.getPrice();
                lowInStock = product.isLowInStock();
                priceUponRequestValue = product.isPriceUponRequest();
                image = product.getImage();
                inStock = product.getInStock();
                storeName = product.getStoreName();
                priceUponRequestLabel = product.getPriceUponRequestLabel();
            } else {
                name = null;
                discount = null;
                price = null;
                lowInStock = null;
                priceUponRequestValue = null;
                image = null;
                inStock = null;
                storeName = null;
                priceUponRequestLabel = null;
            }
            // These helpers receive the product itself, which may be null.
            isDiscounted = CalneDexExtensionsKt.hasDiscountedPriceShown(product);
            discountPrice = CalneDexExtensionsKt.getDiscountPriceOrZero(product);
            discountDisplayed = CalneDexExtensionsKt.hasDiscountedPriceVisible(product);
            hasDiscount = discount != null;
            // safeUnbox maps null to false; so if inStock is null, isInStock is false and the
            // out-of-stock tag becomes VISIBLE.
            boolean isLowInStock = ViewDataBinding.safeUnbox(lowInStock);
            priceUponRequest = ViewDataBinding.safeUnbox(priceUponRequestValue);
            boolean isInStock = ViewDataBinding.safeUnbox(inStock);
            if (productDirtyFlags != 0L) {
                // The branch bits 0x10 and 0x20 go only to the local dirtyFlags; 0x20 is what
                // gates the sale-price check below.
                if (hasDiscount) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Bits 0x100 to 0x200 and 0x40 to 0x80 record which stock branch was taken and are not
            // read again in this method.
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= isLowInStock ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= isInStock ? 0x80L : 0x40L;
            }
            lowInStockTagVisibility = isLowInStock ? View.VISIBLE : View.GONE;
            outOfStockTagVisibility = isInStock ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied to views, because every view write below needs the
            // same 0x2 or 0x8 bits that this branch lacks.
            discountDisplayed = false;
            priceUponRequest = false;
            name = null;
            lowInStockTagVisibility = View.VISIBLE;
            price = null;
            outOfStockTagVisibility = View.VISIBLE;
            image = null;
            discountPrice = 0.0;
            discount = null;
            hasDiscount = false;
            storeName = null;
            priceUponRequestLabel = null;
            isDiscounted = false;
        }

        // the sale tag needs a discount that carries a price
        boolean isSaleVisible;
        // For example, a product with a discount whose price is null has bit 0x20 set but gets
        // isSaleVisible false, so the sale tag is GONE.
        if ((dirtyFlags & 0x20L) != 0L && (discount != null ? discount.getPrice() : null) != null) {
            isSaleVisible = true;
        } else {
            isSaleVisible = false;
        }
        long saleDirtyFlags = dirtyFlags & 0xaL;
        int saleTagVisibility;
        if (saleDirtyFlags != 0L) {
            // This repeats the 0x20 check through hasDiscount, so a null discount always hides the
            // sale tag.
            if (!hasDiscount) {
                isSaleVisible = false;
            }
            if (saleDirtyFlags != 0L) {
                // Bits 0x400 and 0x800 are recorded but not read later in this method.
                dirtyFlags |= isSaleVisible ? 0x800L : 0x400L;
            }
            if (!isSaleVisible) {
                saleTagVisibility = View.GONE;
            } else {
                saleTagVisibility = View.VISIBLE;
            }
        } else {
            saleTagVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            AppCompatImageView productImage = this.image;
            // The placeholder drawable is looked up on every product pass and passed with the URL
            // to setDrawableWithFallback.
            Drawable productImagePlaceholder = AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.image, R.drawable.ic_placeholder, productImage, image, productImagePlaceholder);
            this.tagSale.setVisibility(saleTagVisibility);
            this.tagOutOfStock.setVisibility(outOfStockTagVisibility);
            this.tagLowInStock.setVisibility(lowInStockTagVisibility);
            // titleText gets a strike-through when the discounted price is shown. It then gets the
            // price with the "AED" prefix, or the upon-request label when priceUponRequest is
            // true.
            ViewBindingAdaptersKt.setStrikeThrough(this.titleText, isDiscounted);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.titleText, "AED", price, priceUponRequest, priceUponRequestLabel);
            TextViewBindingAdapter.setText(this.priceText, name);
            // brandText is visible only when the discounted price should be shown, and holds
            // discountPrice, which is 0.0 when the product has none.
            ViewBindingAdaptersKt.setVisible(this.brandText, discountDisplayed);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.brandText, "AED", discountPrice, false, null);
            TextViewBindingAdapter.setText(this.stockText, storeName);
        }
        // Label strings and the listener do not depend on the product, so they are set only on a
        // full rebind rather than on every setProduct.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tagSale.setProductTag(this.tagSale.getResources().getString(R.string.calnedex_sale));
            this.tagOutOfStock.setProductTag(this.tagOutOfStock.getResources().getString(R.string.calnedex_out_of_stock));
            this.tagLowInStock.setProductTag(this.tagLowInStock.getResources().getString(R.string.calnedex_low_in_stock));
            this.attributesLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public void setVariant(@Nullable WishListAdapter.OnProductActionListener Variant) {
        this.mVariant = Variant;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable ProductData Product) {
        // Only 0x2 here triggers the product views; the field is written before the flag so
        // executeBindings sees the new product.
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Bit 0x4 rewrites no view, but it keeps hasPendingBindings true until the next pass
        // clears it.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
