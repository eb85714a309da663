/*
 * Binds one product line of an order summary: title, quantity, a regular price and a discounted
 * total, with both prices formatted in the currency taken from the view model's order-summary
 * LiveData. The product and the view model arrive through setProduct and setSummary, which set
 * bits 0x2 and 0x4, while updates of the LiveData set 0x1 through onFieldChange and bit 0x8 is a
 * full invalidation. executeBindings takes those bits and derives whether the product has a
 * discount carrying a price, and from that decides the total's visibility, the price colour and
 * its strike-through. Prices are refreshed on any change; product text only on product changes or
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryProduct;
import com.dranotix.calnedex.sdk.data.model.common.Discount;

import app.checkout.summary.OrderSummaryViewModel;
import app.core.binding.ViewBindingAdaptersKt;

public class OrderSummaryItemBinding extends OrderSummaryProductBinding {

    /**
     * Only the separator is located by id, into slot 5 of the six-slot bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewSeparatorIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The outer layout from slot 0 is not passed to the parent constructor, so this class keeps
     * its own reference to it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewSeparatorIds.put(R.id.viewSeparator, 5);
    }

    public OrderSummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewSeparatorIds));
    }
    private OrderSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the order-summary LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        // Starts with 0x8, the full-invalidation bit that every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the LiveData; its changes set 0x1, which reaches only the 0xf price block,
        // not the product text.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryOrderSummary((MutableLiveData<OrderSummary>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field 0 so the base class schedules a rebind; any other id leaves the
     * views as they are.
     */
    private boolean onChangeSummaryOrderSummary(MutableLiveData<OrderSummary> SummaryOrderSummary, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 111 and 172 route to the two typed setters; any other id returns false so the caller
        // knows this layout has no such variable.
        boolean variableSet = true;
            if (111 == variableId) {
                setProduct((OrderSummaryProduct) variable);
            }
            else if (172 == variableId) {
                setSummary((OrderSummaryViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable OrderSummaryProduct Product) {
        this.product = Product;
        // Bit 0x2 makes executeBindings re-read title, quantity, discount and prices from the new
        // product.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable OrderSummaryViewModel Summary) {
        this.summary = Summary;
        // Bit 0x4 reaches only the 0xf block, where the view model's LiveData is re-registered and
        // the currency re-read.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSummaryProduct product = this.product;
        OrderSummaryViewModel summary = this.summary;
        Discount productProductDiscount;
        boolean hasDiscount;
        String javaLangStringOfProductQuantity;
        Double priceDiscountedPrice;
        String currencyCode;
        Double pricePrice;
        String productTitle;

        // Everything is derived only when some bit of 0xf is set; otherwise the locals stay null
        // or false and nothing is written.
        if ((dirtyFlags & 0xfL) != 0) {
            // Product-only fields are read on a product change (0x2) or full invalidation (0x8).
            if ((dirtyFlags & 0xaL) != 0) {
                Long productQuantity;
                if (product != null) {
                    productProductDiscount = product.getProductDiscount();
                    productQuantity = product.getQuantity();
                    productTitle = product.getTitle();
                } else {
                    productProductDiscount = null;
                    productQuantity = null;
                    productTitle = null;
                }
                hasDiscount = productProductDiscount != null;
                if (hasDiscount) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // A null quantity stays null here, so the quantity view is cleared rather than
                // showing "0".
                javaLangStringOfProductQuantity = productQuantity != null ? productQuantity.toString() : null;
            } else {
                hasDiscount = false;
                javaLangStringOfProductQuantity = null;
                productProductDiscount = null;
                productTitle = null;
            }

            // Prices are re-read on any dirty bit, so a currency update also reformats them with
            // the current product values.
            if (product != null) {
                pricePrice = product.getPrice();
                priceDiscountedPrice = product.getDiscountedPrice();
            } else {
                priceDiscountedPrice = null;
                pricePrice = null;
            }

            LiveData summaryOrderSummary;
            if (summary != null) {
                summaryOrderSummary = summary.orderSummary;
            } else {
                summaryOrderSummary = null;
            }
            // Re-registering on each pass moves the observer to the current view model's LiveData,
            // or drops it when there is none, so later currency updates arrive as slot 0 field
            // changes.
            updateLiveDataRegistration(0, summaryOrderSummary);

            OrderSummary orderSummary;
            if (summaryOrderSummary != null) {
                orderSummary = (OrderSummary) summaryOrderSummary.getValue();
            } else {
                orderSummary = null;
            }
            if (orderSummary != null) {
                currencyCode = orderSummary.getCurrencyCode();
            } else {
                currencyCode = null;
            }
        } else {
            hasDiscount = false;
            priceDiscountedPrice = null;
            currencyCode = null;
            javaLangStringOfProductQuantity = null;
            productTitle = null;
            productProductDiscount = null;
            pricePrice = null;
        }

        // true when the product has a discount with a price
        boolean hasDiscountPrice = (dirtyFlags & 0x200L) != 0
                && (productProductDiscount != null ? productProductDiscount.getPrice() : null) != null;
        // The discount check above counts only when bit 0x200 was set in this pass, which happens
        // only when the product block ran and found a discount.
        int discountedPriceVisibility;
        if ((dirtyFlags & 0xaL) != 0) {
            // A discount object without a price counts as no discount, so the total hides and the
            // price is not struck through.
            if (!hasDiscount) {
                hasDiscountPrice = false;
            }
            if (hasDiscountPrice) {
                dirtyFlags |= 0x20L | 0x80L;
            } else {
                dirtyFlags |= 0x10L | 0x40L;
            }
            // Example: a discount with a price gives a visible total showing the discounted price
            // beside a struck-through price; without one the total is gone and the price is plain.
            discountedPriceVisibility = hasDiscountPrice ? View.VISIBLE : View.GONE;
        } else {
            hasDiscountPrice = false;
            // This default never reaches a view, because the 0xa write block below is skipped
            // whenever this branch runs.
            discountedPriceVisibility = View.VISIBLE;
        }

        // Bits 0x10 and 0x20, set just above from hasDiscountPrice, select the colour attribute:
        // colorOnPrimary without a priced discount, colorTextDetails with one.
        int priceColorAttr = (dirtyFlags & 0x10L) != 0 ? R.attr.colorOnPrimary : 0;
        int discountedPriceColorAttr = (dirtyFlags & 0x20L) != 0 ? R.attr.colorTextDetails : 0;
        if ((dirtyFlags & 0xaL) != 0) {
            if (hasDiscountPrice) {
                priceColorAttr = discountedPriceColorAttr;
            }
        } else {
            priceColorAttr = 0;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.totalText.setVisibility(discountedPriceVisibility);
            TextViewBindingAdapter.setText(this.nameText, productTitle);

            // resolve the theme attribute to a text colour
            TypedValue typedValue = new TypedValue();
            // Passing true follows attribute references so data ends up holding the final colour,
            // looked up in the price view's own theme.
            this.priceText.getContext().getTheme().resolveAttribute(priceColorAttr, typedValue, true);
            this.priceText.setTextColor(typedValue.data);

            ViewBindingAdaptersKt.setStrikeThrough(this.priceText, hasDiscountPrice);
            TextViewBindingAdapter.setText(this.quantityText, javaLangStringOfProductQuantity);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Both prices go through the same formatter with the current currency; null currency
            // or price values are passed through, and their display is left to that adapter.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.totalText, currencyCode, priceDiscountedPrice, false, null);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.priceText, currencyCode, pricePrice, false, null);
        }
    }
}
