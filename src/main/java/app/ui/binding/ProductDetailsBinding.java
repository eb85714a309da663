/*
 * Turns one BookAppointment into view state inside executeBindings. It reads the appointment's
 * selected size, colour name and colour image, the product options' price, discount and stock
 * fields, and the product details' image, name, store name and currency code through a chain of
 * null checks, so any missing link leaves the values that depend on it null or false.
 * setAppointment and invalidateAll each set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the object's lock and writes to every bound view whenever either
 * bit was set. The out-of-stock and low-stock tag labels are written only after invalidateAll.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.CurrencyLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.DiscountLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.Product;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductMetaLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLiteWrapper;
import app.core.binding.ViewBindingAdaptersKt;
import app.util.MiscHelpersKt;

/**
 * Binds one BookAppointment's product data to the image, colour, stock tags, prices, name, size
 * and store name. Nothing is observed, so views change only through setAppointment or invalidateAll.
 */
public class ProductDetailsBinding extends AppointmentBinding  {

    /**
     * Puts the separator view in slot 12 of the 13-slot array that mapBindings fills, so the
     * separator is found by its id. It goes to the superclass but no binding here ever changes it.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.viewSeparator, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafOutOfStockTagView outOfStockTag;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTagView productTag;

    /**
     * mapBindings gathers the layout's views into a 13-element array, in the slot order that the
     * private constructor casts.
     */
    public ProductDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndexes));
    }

    /**
     * Passes 0 as the observed-field count, because nothing here is registered for change
     * callbacks; that is why onFieldChange always returns false. If a view in the layout does not
     * match the cast for its slot, construction fails here with a ClassCastException.
     */
    private ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2], (com.dranotix.malls.commons.ui_components.MafProductColor) bindings[4]
                , (com.google.android.flexbox.FlexboxLayout) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1], (android.view.View) bindings[12]);
        // Clears the tag that each view carried so that mapBindings could find it. The separator,
        // found by id instead, is left alone.
        this.imageView.setTag(null);
        this.colorView.setTag(null);
        this.flexLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outOfStockTag = (com.dranotix.malls.commons.ui_components.MafOutOfStockTagView) bindings[8];
        this.outOfStockTag.setTag(null);
        this.productTag = (com.dranotix.malls.commons.ui_components.MafTagView) bindings[9];
        this.productTag.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.serviceText.setTag(null);
        this.staffText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        // Links the root view to this binding before the first bind is requested.
        setRootTag(root);
        // Replaces the all-ones initial dirty value with only the invalidate bit, so the first
        // executeBindings also writes the fixed tag labels.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and then cleared under the lock. A setAppointment that arrives
        // during a bind therefore sets a fresh bit and triggers another pass, instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookAppointment item = appointment;
        // Bit 0x1 comes from setAppointment and bit 0x2 from invalidateAll. Either one causes
        // every derived value below to be recomputed.
        long itemFlags = dirtyFlags & 0x3L;
        String currencyCode = null;
        String imageUrl = null;
        String selectedColoName;
        String selectedColorImage;
        boolean lowInStock;
        int outOfStockVisibility;
        int lowStockVisibility;
        String priceUponRequestLabel;
        String storeName;
        Double discountPrice;
        String selectedSize;
        boolean showDiscountPrice;
        int discountPriceVisibility;
        String name;
        boolean inStock;
        Double price;
        boolean priceUponRequest;
        boolean hasDiscountedPrice;

        if (itemFlags != 0) {
            ProductOptionsLiteWrapper productOptionsWrapper;
            ProductDetailsLiteWrapper productDetails;
            // A null appointment is allowed. All texts become null, and because inStock then
            // unboxes to false, the out-of-stock tag and the tag row are shown while the low-stock
            // tag is hidden.
            if (item != null) {
                selectedSize = item.getSelectedSize();
                selectedColoName = item.getSelectedColoName();
                productOptionsWrapper = item.getProductOptionsWrapper();
                selectedColorImage = item.getSelectedColorImage();
                productDetails = item.getProductDetails();
            } else {
                productDetails = null;
                selectedSize = null;
                selectedColoName = null;
                productOptionsWrapper = null;
                selectedColorImage = null;
            }
            Product product;
            if (productOptionsWrapper != null) {
                product = productOptionsWrapper.getProduct();
                hasDiscountedPrice = productOptionsWrapper.isHasDiscountedPrice();
            } else {
                hasDiscountedPrice = false;
                product = null;
            }
            ProductMetaLite productMetaLite;
            ProductDataLite productDataLite;
            if (productDetails != null) {
                productMetaLite = productDetails.getProductMetaLite();
                productDataLite = productDetails.getProductDataLite();
            } else {
                productDataLite = null;
                productMetaLite = null;
            }
            Boolean productInStock;
            Boolean productLowInStock;
            DiscountLite discount;
            if (product != null) {
                productInStock = product.getInStock();
                priceUponRequestLabel = product.getPriceUponRequestLabel();
                productLowInStock = product.isLowInStock();
                discount = product.getDiscount();
                price = product.getPrice();
                priceUponRequest = product.isPriceUponRequest();
            } else {
                priceUponRequest = false;
                productInStock = null;
                priceUponRequestLabel = null;
                productLowInStock = null;
                discount = null;
                price = null;
            }
            if (itemFlags != 0) {
                dirtyFlags |= priceUponRequest ? 0x20L : 0x10L;
            }
            CurrencyLite currency;
            if (productMetaLite != null) {
                currency = productMetaLite.getCurrency();
            } else {
                currency = null;
            }
            String image;
            if (productDataLite != null) {
                image = productDataLite.getImage();
                storeName = productDataLite.getStoreName();
                name = productDataLite.getName();
            } else {
                name = null;
                image = null;
                storeName = null;
            }
            // safeUnbox turns a null Boolean into false. A product with no stock data therefore
            // counts as out of stock and not low in stock.
            inStock = ViewDataBinding.safeUnbox(productInStock);
            lowInStock = ViewDataBinding.safeUnbox(productLowInStock);
            // Both values come from !priceUponRequest, so the discount line is hidden exactly when
            // the price is upon request.
            showDiscountPrice = !priceUponRequest;
            discountPriceVisibility = priceUponRequest ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= inStock ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (lowInStock) {
                    // 0x400 records that the product is not low in stock. The tag-row test after
                    // this block reads it from the local copy of the flags.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                }
            }
            // The discount price is null when there is no discount object, and it is still passed
            // to the price formatter for timeText.
            discountPrice = discount != null ? discount.getPrice() : null;
            if (currency != null) {
                currencyCode = currency.getCode();
            }
            outOfStockVisibility = inStock ? View.GONE : View.VISIBLE;
            lowStockVisibility = lowInStock ? View.VISIBLE : View.GONE;
            imageUrl = image;
        } else {
            // With neither bit set, no view is written below. These defaults exist only so that
            // every local is definitely assigned.
            outOfStockVisibility = View.VISIBLE;
            lowStockVisibility = View.VISIBLE;
            lowInStock = false;
            selectedColoName = null;
            selectedColorImage = null;
            price = null;
            discountPrice = null;
            storeName = null;
            hasDiscountedPrice = false;
            priceUponRequest = false;
            inStock = false;
            showDiscountPrice = false;
            discountPriceVisibility = View.VISIBLE;
            priceUponRequestLabel = null;
            selectedSize = null;
            name = null;
        }
        // the tag row shows when the product is low in stock or out of stock
        boolean showTags = true;
        // True only when the product is neither low in stock nor in stock. With inStock false and
        // lowInStock false, 0x400 is set, outOfStock is true and the row is VISIBLE. With inStock
        // true and lowInStock false the result is false and the row is GONE. With lowInStock true,
        // showTags stays true either way.
        boolean outOfStock = (dirtyFlags & 0x400L) != 0 && !inStock;
        long tagFlags = dirtyFlags & 0x3L;
        int tagsVisibility;
        if (tagFlags != 0) {
            if (!lowInStock) {
                showTags = outOfStock;
            }
            if (tagFlags != 0) {
                dirtyFlags |= showTags ? 0x200L : 0x100L;
            }
            tagsVisibility = showTags ? View.VISIBLE : View.GONE;
        } else {
            tagsVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All bound views are written together whenever 0x1 or 0x2 is set; no single view is
            // tracked on its own.
            AppCompatImageView imageView = this.imageView;
            // The placeholder is loaded on every bind from the image view's context. It is handed
            // to the helper together with the image URL, which may be null.
            Drawable placeholder = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.imageView, R.drawable.ic_placeholder, imageView, imageUrl, placeholder);
            this.colorView.setColor(selectedColorImage);
            this.flexLayout.setVisibility(tagsVisibility);
            this.outOfStockTag.setVisibility(outOfStockVisibility);
            this.productTag.setVisibility(lowStockVisibility);
            TextViewBindingAdapter.setText(this.dateText, selectedColoName);
            // Both calls carry the same decision. setVisibility runs last and sets the final
            // visibility: GONE for an upon-request price, VISIBLE otherwise.
            ViewBindingAdaptersKt.setVisible(this.timeText, showDiscountPrice);
            this.timeText.setVisibility(discountPriceVisibility);
            // The discount price goes into timeText and the regular price into staffText. Both use
            // the same currency code, upon-request flag and upon-request label.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.timeText, currencyCode, discountPrice, priceUponRequest, priceUponRequestLabel);
            TextViewBindingAdapter.setText(this.serviceText, name);
            // When the product options report a discounted price, the regular price in staffText
            // is struck through and shown in the small text size.
            ViewBindingAdaptersKt.setStrikeThrough(this.staffText, hasDiscountedPrice);
            ViewBindingAdaptersKt.setTextSizeSmall(this.staffText, hasDiscountedPrice);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.staffText, currencyCode, price, priceUponRequest, priceUponRequestLabel);
            TextViewBindingAdapter.setText(this.statusText, selectedSize);
            TextViewBindingAdapter.setText(this.priceText, storeName);
        }
        // The tag labels are fixed strings, so they are set only on invalidateAll, not on every
        // setAppointment.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each label is read from the resources of its own tag view.
            this.outOfStockTag.setProductTag((this.outOfStockTag.getResources()).getString(R.string.calnedex_out_of_stock));
            this.productTag.setProductTag((this.productTag.getResources()).getString(R.string.calnedex_low_in_stock));
        }
    }

    @Override
    public void setAppointment(@Nullable BookAppointment item) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new appointment.
        this.appointment = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 11, the same id that setVariable accepts, then asks for a
        // rebind instead of binding at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because 0x2
            // alone already drives every view write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only id 11 is handled. Any other id returns false and leaves the appointment untouched.
        if (11 == variableId) {
            setAppointment((BookAppointment) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so no change callback can mark this binding
        // dirty.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
