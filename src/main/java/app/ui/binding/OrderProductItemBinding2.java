/*
 * Shows one ordered product in a card, with a thumbnail, color swatch, title, prices, size and
 * quantity, all taken from a single OrderProduct. The constructor finds the views with
 * mapBindings, clears their tags and calls invalidateAll, which schedules the first
 * executeBindings. setOrderProduct marks dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears those bits under the object lock, recomputes every derived value when either
 * bit is set, and writes the results to the views. No observable fields are tracked, so only these
 * calls cause a rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.cart.CartOption;
import com.dranotix.calnedex.sdk.data.model.cart.CartOptionValue;

import java.util.Iterator;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.util.MiscHelpersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class OrderProductItemBinding2 extends OrderProductItemBinding  {

    /**
     * Slots in the bindings array for views that have no binding expression and are found by id:
     * textTitle at 8, buttonCancelItem at 9 and buttonKeep at 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 8);
        sViewsWithIds.put(R.id.buttonCancelItem, 9);
        sViewsWithIds.put(R.id.buttonKeep, 10);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;

    public OrderProductItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array, indices 0 to 10, which the
        // private constructor then casts and hands to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private OrderProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing. Slot 0 is the
        // CardView root, which is kept in this class rather than in the parent.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.dranotix.malls.commons.ui_components.MafActionTextButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.dranotix.malls.commons.ui_components.MafProductColor) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        this.thumbnail.setTag(null);
        this.colorView.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x2 instead of OR-ing it drops any pending 0x1. That is harmless, because 0x2
     * alone makes executeBindings redo everything.
     */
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

    /**
     * 97 is the variable id of orderProduct. For any other id nothing is stored and false is
     * returned. A non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setOrderProduct((com.dranotix.calnedex.sdk.data.model.order.OrderProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that sees 0x1 reads the new product.
     * Repeated calls only add the same bit.
     */
    @Override
    public void setOrderProduct(@Nullable com.dranotix.calnedex.sdk.data.model.order.OrderProduct OrderProduct) {
        this.orderProduct = OrderProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered and only the setters and
     * invalidateAll can dirty the binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing mDirtyFlags in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // orderProduct
        com.dranotix.calnedex.sdk.data.model.order.OrderProduct orderProduct = this.orderProduct;
        // orderProduct.title
        java.lang.String orderProductTitle = null;
        // orderProduct.price
        java.lang.Double orderProductPrice = null;
        // (hasDiscount) ? View.VISIBLE : View.GONE
        int textTitleAndroidVisibilityHasDiscountViewVISIBLEViewGONE = 0;
        // discounted price of orderProduct
        double orderProductGetFinalPrice = 0;
        // hasDiscount
        boolean hasDiscount = false;
        // "x" followed by orderProduct.quantity
        java.lang.String orderProductQuantityText = null;
        // "SIZE: " followed by the size option, or empty
        java.lang.String orderProductSizeText = null;
        // image of the color option
        java.lang.String orderProductColorImage = null;
        // orderProduct.image
        java.lang.String orderProductImage = null;



        // Bit 0x1 (new product) and bit 0x2 (full rebind) lead to the same work, so the block
        // tests them together.
        if ((dirtyFlags & 0x3L) != 0) {


                // read the discounted price of orderProduct
                orderProductGetFinalPrice = CalneDexExtensionsKt.getDiscountedPriceOrZero(orderProduct);
                // read "x" + orderProduct.quantity; both branches build the same text
                Long quantity = orderProduct.getQuantity();
                if (quantity != null && (int) quantity.longValue() == 1) {
                    StringBuilder builder = new StringBuilder().append('x');
                    Long currentQuantity = orderProduct.getQuantity();
                    // Example: a quantity of 3 yields "x3", and a null quantity yields "x0".
                    orderProductQuantityText = builder.append(currentQuantity != null ? currentQuantity.longValue() : 0L).toString();
                }
                else {
                    StringBuilder builder = new StringBuilder().append('x');
                    Long currentQuantity = orderProduct.getQuantity();
                    orderProductQuantityText = builder.append(currentQuantity != null ? currentQuantity.longValue() : 0L).toString();
                }
                // read the "size" option of orderProduct
                CartOption sizeOptions = orderProduct.getOptions();
                Iterable sizeValues;
                CartOptionValue sizeOption = null;
                // A null options object or value list leaves sizeOption null. Otherwise the first
                // value whose key equals "size" wins, and Intrinsics.areEqual compares null keys
                // without throwing.
                if (sizeOptions != null && (sizeValues = sizeOptions.getValues()) != null) {
                    Iterator iterator = sizeValues.iterator();
                    while (iterator.hasNext()) {
                        CartOptionValue option = (CartOptionValue) iterator.next();
                        if (Intrinsics.areEqual(option.getKey(), "size")) {
                            sizeOption = option;
                            break;
                        }
                    }
                }
                java.lang.String sizeValue = sizeOption != null ? sizeOption.getValue() : null;
                // Starts empty so statusText is cleared when there is no size. Example: a size
                // value of "M" gives "SIZE: M", while null or "  " keeps "", because isBlank
                // treats whitespace-only text as blank.
                orderProductSizeText = "";
                if (sizeValue != null && !StringsKt.isBlank(sizeValue)) {
                    StringBuilder builder = new StringBuilder("SIZE: ");
                    java.lang.String size = "";
                    if (sizeOption != null) {
                        java.lang.String currentSize = sizeOption.getValue();
                        if (currentSize != null) {
                            size = currentSize;
                        }
                    }
                    orderProductSizeText = builder.append(size).toString();
                }
                // read hasDiscount
                hasDiscount = CalneDexExtensionsKt.hasPositiveDiscount(orderProduct);
                // read the image of the "color" option of orderProduct
                CartOption colorOptions = orderProduct.getOptions();
                Iterable colorValues;
                CartOptionValue colorOption = null;
                // Same search as for size but with key "color". Only the matching value's image
                // string is kept, and it stays null when no option matches.
                if (colorOptions != null && (colorValues = colorOptions.getValues()) != null) {
                    Iterator iterator = colorValues.iterator();
                    while (iterator.hasNext()) {
                        CartOptionValue option = (CartOptionValue) iterator.next();
                        if (Intrinsics.areEqual(option.getKey(), "color")) {
                            colorOption = option;
                            break;
                        }
                    }
                }
                orderProductColorImage = colorOption != null ? colorOption.getImage() : null;

            if((dirtyFlags & 0x3L) != 0) {
                if(hasDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read orderProduct.image
                orderProductImage = orderProduct.getImage();
                // read orderProduct.title
                orderProductTitle = orderProduct.getTitle();
                // read orderProduct.price
                orderProductPrice = orderProduct.getPrice();
                // read (hasDiscount) ? View.VISIBLE : View.GONE
                textTitleAndroidVisibilityHasDiscountViewVISIBLEViewGONE = ((hasDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are written only after every value is computed, and only when bit 0x1 or 0x2
        // is set. Otherwise they keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is fetched from the thumbnail's own context on every bind.
            // It is passed to setDrawableWithFallback together with its resource id and the image
            // string.
            Drawable placeholder = AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.thumbnail, R.drawable.ic_placeholder, this.thumbnail, orderProductImage, placeholder);
            this.colorView.setColor(orderProductColorImage);
            // titleText shows the result of getDiscountedPriceOrZero with the "AED" label, and it
            // is GONE unless hasPositiveDiscount returned true.
            this.titleText.setVisibility(textTitleAndroidVisibilityHasDiscountViewVISIBLEViewGONE);
            ViewBindingAdaptersKt.setPriceText(this.titleText, "AED", orderProductGetFinalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderProductTitle);
            // quantityText shows the original price, struck through only when there is a discount.
            // Example: with price 100 and getDiscountedPriceOrZero giving 80, titleText shows 80
            // and this view shows a struck 100. Without a discount, titleText is hidden and 100
            // shows plainly.
            ViewBindingAdaptersKt.setStrikeThrough(this.quantityText, hasDiscount);
            ViewBindingAdaptersKt.setPriceText(this.quantityText, "AED", orderProductPrice);
            // The size text goes to statusText and the quantity text to dateText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderProductSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, orderProductQuantityText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
