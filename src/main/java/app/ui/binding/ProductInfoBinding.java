/*
 * Binds a product card for a BookAppointment: image, selected color swatch, color name, size,
 * product name, regular and discounted prices, and out-of-stock and low-in-stock tags.
 * setBookAppointment stores the model, raises bit 0x1 and requests a rebind. executeBindings then
 * walks the model's nested getters, treating each null link as an empty value, and derives three
 * visibilities from two stock booleans before pushing every value to the views. The tag labels
 * come from string resources and are written only on the full-bind bit 0x2.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.binding.ViewBindingAdaptersKt;
import app.util.MiscHelpersKt;

import com.belongi.citycenter.R;
import com.google.android.flexbox.FlexboxLayout;
import com.dranotix.malls.commons.ui_components.MafOutOfStockTagView;
import com.dranotix.malls.commons.ui_components.MafProductColor;
import com.dranotix.malls.commons.ui_components.MafTagView;
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.CurrencyLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.DiscountLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.Product;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductMetaLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLiteWrapper;

public class ProductInfoBinding extends BookAppointmentBinding {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The out-of-stock tag, shown only when inStock is not true.
     */
    @NonNull
    public final MafOutOfStockTagView mboundView7;
    /**
     * The low-in-stock tag, shown only when isLowInStock is true.
     */
    @NonNull
    public final MafTagView mboundView8;

    /**
     * -1 means pending until invalidateAll sets 0x2; the bits are listed in the flag mapping at
     * the end of the class.
     */
    public long mDirtyFlags = -1L;

    public ProductInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots for indices 0 to 10. No id map is passed, so every view is located by its
        // layout tag, which the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (MafProductColor) bindings[3]
                , (FlexboxLayout) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[5]
        );
        this.imageView.setTag(null);
        this.productColor.setTag(null);
        this.flexLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (MafOutOfStockTagView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MafTagView) bindings[8];
        this.mboundView8.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // invalidate target to get bindings executed
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a flag raised mid-pass waits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bookAppointment
        BookAppointment bookAppointment = mBookAppointment;
        // bookAppointment.selectedColoName
        String bookAppointmentSelectedColoName = null;
        // bookAppointment.selectedColorImage
        String bookAppointmentSelectedColorImage = null;
        // bookAppointment.selectedSize
        String bookAppointmentSelectedSize = null;
        // bookAppointment.productDetails.productDataLite.image
        String productDataLiteImage = null;
        // bookAppointment.productDetails.productDataLite.name
        String productDataLiteName = null;
        // bookAppointment.productDetails.productMetaLite.currency.code
        String currencyCode = null;
        // bookAppointment.productOptionsWrapper.hasDiscountedPrice
        boolean productOptionsWrapperHasDiscountedPrice = false;
        // bookAppointment.productOptionsWrapper.priceUponRequest
        boolean productOptionsWrapperPriceUponRequest = false;
        // bookAppointment.productOptionsWrapper.priceUponRequestLabel()
        String productOptionsWrapperPriceUponRequestLabel = null;
        // bookAppointment.productOptionsWrapper.product.price
        Double productPrice = null;
        // bookAppointment.productOptionsWrapper.product.discount.price
        Double productDiscountPrice = null;
        // bookAppointment.productOptionsWrapper.product.inStock
        boolean productInStock = false;
        // bookAppointment.productOptionsWrapper.product.isLowInStock()
        boolean productLowInStock = false;
        // The default of 0 equals View.VISIBLE, but each of these values reaches a view only
        // inside the 0x3 blocks that recompute it first.
        int outOfStockTagVisibility = 0;
        int lowInStockTagVisibility = 0;
        int flexLayoutVisibility = 0;

        // Mask 0x3 covers both a new appointment and a full bind, so either one recomputes every
        // value derived from the model.
        if ((dirtyFlags & 0x3L) != 0) {
            ProductDetailsLiteWrapper bookAppointmentProductDetails = null;
            ProductOptionsLiteWrapper bookAppointmentProductOptionsWrapper = null;
            ProductDataLite productDataLite = null;
            ProductMetaLite productMetaLite = null;
            Product product = null;
            CurrencyLite currency = null;
            DiscountLite discount = null;
            Boolean inStock = null;
            Boolean lowInStock = null;

            // Each level of the chain is read only when its parent is non-null; otherwise the
            // later values keep their null or false defaults.
            if (bookAppointment != null) {
                // read bookAppointment.productDetails
                bookAppointmentProductDetails = bookAppointment.getProductDetails();
                // read bookAppointment.productOptionsWrapper
                bookAppointmentProductOptionsWrapper = bookAppointment.getProductOptionsWrapper();
                // read bookAppointment.selectedColoName
                bookAppointmentSelectedColoName = bookAppointment.getSelectedColoName();
                // read bookAppointment.selectedColorImage
                bookAppointmentSelectedColorImage = bookAppointment.getSelectedColorImage();
                // read bookAppointment.selectedSize
                bookAppointmentSelectedSize = bookAppointment.getSelectedSize();
            }
            if (bookAppointmentProductDetails != null) {
                // read bookAppointmentProductDetails.productDataLite
                productDataLite = bookAppointmentProductDetails.getProductDataLite();
                // read bookAppointmentProductDetails.productMetaLite
                productMetaLite = bookAppointmentProductDetails.getProductMetaLite();
            }
            if (bookAppointmentProductOptionsWrapper != null) {
                // read bookAppointmentProductOptionsWrapper.product
                product = bookAppointmentProductOptionsWrapper.getProduct();
                // read bookAppointmentProductOptionsWrapper.hasDiscountedPrice
                productOptionsWrapperHasDiscountedPrice = bookAppointmentProductOptionsWrapper.isHasDiscountedPrice();
                // read bookAppointmentProductOptionsWrapper.priceUponRequest
                productOptionsWrapperPriceUponRequest = bookAppointmentProductOptionsWrapper.isPriceUponRequest();
                // read bookAppointmentProductOptionsWrapper.priceUponRequestLabel()
                productOptionsWrapperPriceUponRequestLabel = bookAppointmentProductOptionsWrapper.priceUponRequestLabel();
            }
            if (productDataLite != null) {
                // read productDataLite.image
                productDataLiteImage = productDataLite.getImage();
                // read productDataLite.name
                productDataLiteName = productDataLite.getName();
            }
            if (productMetaLite != null) {
                // read productMetaLite.currency
                currency = productMetaLite.getCurrency();
            }
            if (product != null) {
                // read product.price
                productPrice = product.getPrice();
                // read product.inStock
                inStock = product.getInStock();
                // read product.isLowInStock()
                lowInStock = product.isLowInStock();
                // read product.discount
                discount = product.getDiscount();
            }
            // safeUnbox maps a null Boolean to false, so a product with no stock data counts as
            // out of stock and not low in stock.
            productInStock = ViewDataBinding.safeUnbox(inStock);
            productLowInStock = ViewDataBinding.safeUnbox(lowInStock);
            // These bits record which branch each condition took. Only 0x100 (not low in stock) is
            // read later, when the combined visibility is decided.
            if((dirtyFlags & 0x3L) != 0) {
                if(productInStock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productLowInStock) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if (currency != null) {
                // read currency.code
                currencyCode = currency.getCode();
            }
            if (discount != null) {
                // read discount.price
                productDiscountPrice = discount.getPrice();
            }
            // Example: inStock null gives false, so the out-of-stock tag is VISIBLE; inStock true
            // hides it.
            outOfStockTagVisibility = productInStock ? View.GONE : View.VISIBLE;
            lowInStockTagVisibility = productLowInStock ? View.VISIBLE : View.GONE;
        }

        // flag 0x100 is only set when the product is not low in stock
        boolean notLowAndOutOfStock = ((dirtyFlags & 0x100L) != 0) && !productInStock;
        // Worked cases. Low and in stock gives showStockTags true: the container and low tag show
        // and the out-of-stock tag is gone. In stock and not low gives false, so all three are
        // GONE. A null appointment is neither low nor in stock, so the container and the
        // out-of-stock tag show.
        if ((dirtyFlags & 0x3L) != 0) {
            // the stock tags show when the product is low in stock or out of stock
            boolean showStockTags = productLowInStock ? true : notLowAndOutOfStock;
            if((dirtyFlags & 0x3L) != 0) {
                if(showStockTags) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The container shows exactly when at least one of the two tags is visible.
            flexLayoutVisibility = showStockTags ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            Drawable placeholder = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder);
            // Both the placeholder resource id and its loaded drawable are passed with the product
            // image value, and the image view appears twice as an argument.
            MiscHelpersKt.setDrawableWithFallback(this.imageView, R.drawable.ic_placeholder, this.imageView, productDataLiteImage, placeholder);
            // Bindings go by the code, not the view names: the swatch gets the selected color
            // image and dateText gets the selected color name.
            this.productColor.setColor(bookAppointmentSelectedColorImage);
            this.flexLayout.setVisibility(flexLayoutVisibility);
            this.mboundView7.setVisibility(outOfStockTagVisibility);
            this.mboundView8.setVisibility(lowInStockTagVisibility);
            TextViewBindingAdapter.setText(this.dateText, bookAppointmentSelectedColoName);
            // timeText shows the discounted price and is visible only when the wrapper reports a
            // discounted price. Both price texts pass the same currency code and
            // price-upon-request pair, so the adapter chooses between the amount and the request
            // label.
            ViewBindingAdaptersKt.setVisible(this.timeText, productOptionsWrapperHasDiscountedPrice);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.timeText, currencyCode, productDiscountPrice, productOptionsWrapperPriceUponRequest, productOptionsWrapperPriceUponRequestLabel);
            // statusText shows the product name.
            TextViewBindingAdapter.setText(this.statusText, productDataLiteName);
            // In the discounted case the regular price on priceText is struck through and made
            // smaller, sitting beside the visible discounted price.
            ViewBindingAdaptersKt.setStrikeThrough(this.priceText, productOptionsWrapperHasDiscountedPrice);
            ViewBindingAdaptersKt.setTextSizeSmall(this.priceText, productOptionsWrapperHasDiscountedPrice);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.priceText, currencyCode, productPrice, productOptionsWrapperPriceUponRequest, productOptionsWrapperPriceUponRequestLabel);
            // durationText shows the selected size.
            TextViewBindingAdapter.setText(this.durationText, bookAppointmentSelectedSize);
        }
        // The tag labels do not depend on the model, so they are written only on a full bind, not
        // after every setBookAppointment.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView7.setProductTag(this.mboundView7.getResources().getString(R.string.calnedex_out_of_stock));
            this.mboundView8.setProductTag(this.mboundView8.getResources().getString(R.string.calnedex_low_in_stock));
        }
    }

    @Override
    public void setBookAppointment(@Nullable BookAppointment BookAppointment) {
        // The model is stored before the flag is raised, so the rebind this requests reads the new
        // value.
        this.mBookAppointment = BookAppointment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 111 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(111);
        super.requestRebind();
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
    public void invalidateAll() {
        // Overwrites any pending bits with 0x2, which falls inside both the model mask 0x3 and the
        // tag-label mask, so this pass rewrites every view.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 111 returns false and is ignored.
        if (111 == variableId) {
            setBookAppointment((BookAppointment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): bookAppointment
     *   flag 1 (0x2L): null
     *   flag 2 (0x4L): stock tags hidden
     *   flag 3 (0x8L): stock tags shown
     *   flag 4 (0x10L): not in stock
     *   flag 5 (0x20L): in stock
     *   flag 6 (0x40L), flag 8 (0x100L): not low in stock
     *   flag 7 (0x80L), flag 9 (0x200L): low in stock
     * flag mapping end*/
}
