/*
 * Binds one ordered product to a row layout and turns clicks on the row or its product image into
 * order events. Setters store a variable, set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock. Only when the product bit or
 * the full-invalidate bit is set does it recompute every shown value from the OrderProduct and
 * push it to the views. Label, timestamp, status and view model never change what is shown; they
 * are read only when a click reaches onPositionClick, and the click listeners are attached on a
 * pass that follows invalidateAll.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct;
import com.dranotix.calnedex.sdk.data.model.order.ProductOrderStatus;
import com.dranotix.calnedex.sdk.data.model.order.ProductOrderStatusId;
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId;
import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;
import app.order.itemdetails.viewmodel.OrderEvent;

/**
 * The view fields and the m-prefixed variables used here are inherited from OrderProductBinding;
 * this class adds the root layout, the product image view and the two click listeners.
 */
public class OrderProductBinding2 extends OrderProductBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 timestamp, 2 status, 4 orderProduct, 8 viewModel, 16 label, 32 full invalidate; read
     * and written only inside synchronized(this).
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView productImageView;
    @Nullable
    public final View.OnClickListener productImageClickListener;
    @Nullable
    public final View.OnClickListener rootClickListener;

    static {
        sViewsWithIds.put(R.id.productConstraintLayout, 12);
        sViewsWithIds.put(R.id.guidelineEnd, 13);
    }

    public OrderProductBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns an array of 14 views that the private
        // constructor unpacks by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, OrderProductBinding2.sViewsWithIds));
    }

    private OrderProductBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter order; slots 0 and 10 are
        // kept here as rootLayout and productImageView.
        super(bindingComponent, root, 0, ((Guideline)bindings[13]), ((AppCompatImageView)bindings[1]), ((AppCompatImageView)bindings[3]), ((ConstraintLayout)bindings[12]), ((AppCompatTextView)bindings[4]), ((AppCompatTextView)bindings[8]), ((AppCompatTextView)bindings[2]), ((AppCompatTextView)bindings[9]), ((AppCompatTextView)bindings[5]), ((AppCompatTextView)bindings[6]), ((AppCompatTextView)bindings[7]), ((AppCompatTextView)bindings[11]));
        // Marks everything dirty until invalidateAll at the end of the constructor narrows it to
        // bit 32.
        this.dirtyFlags = -1L;
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.productImageView = (ImageView)bindings[10];
        this.productImageView.setTag(null);
        this.nameText.setTag(null);
        this.skuText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        this.sizeText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        this.setRootTag(root);
        // The ids given here are the values of sourceId that reach onPositionClick.
        this.productImageClickListener = new PositionClickListener(this, 2);
        this.rootClickListener = new PositionClickListener(this, 1);
        // Sets bit 32 and schedules the first pass, which is the pass that attaches the click
        // listeners.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderProduct orderProduct = this.mOrderProduct;
        // Only the product bit (4) or full invalidate (32) refreshes views; after setOrderProduct
        // the flags are 4, and 4 & 0x24 = 4, so the views update while the listeners are left
        // alone.
        long changed = flags & 0x24L;
        String image;
        Double price;
        String title;
        boolean isDiscounted;
        String colorImage;
        double discountedPriceOrZero;
        int backgroundColor;
        int colorValueVisibility;
        int discountedPriceVisibility;
        String quantityLabel;
        String statusLabel;
        int statusVisibility;
        String colorValue;
        int colorImageVisibility;
        String sizeLabel;
        int sizeVisibility;
        if(changed != 0L) {
            Double discountedPrice;
            Long quantity;
            // A null product leaves every value null and every has-check false, so the row shows
            // empty texts with size, colour, discount and status hidden.
            if(orderProduct != null) {
                discountedPrice = orderProduct.getDiscountedPrice();
                image = orderProduct.getImage();
                quantity = orderProduct.getQuantity();
                price = orderProduct.getPrice();
                title = orderProduct.getTitle();
            }
            else {
                discountedPrice = null;
                image = null;
                quantity = null;
                price = null;
                title = null;
            }
            // True only for a product with a positive discount; it later strikes through the
            // original price in skuText.
            isDiscounted = orderProduct != null && CalneDexExtensionsKt.hasPositiveDiscount(orderProduct);
            colorImage = orderProduct != null ? CalneDexExtensionsKt.getColorImage(orderProduct) : null;
            boolean hasSize = orderProduct != null && CalneDexExtensionsKt.hasSizeOption(orderProduct);
            ProductOrderStatus productOrderStatus = orderProduct != null ? orderProduct.getProductOrderStatus() : null;
            ProductOrderStatusId productOrderStatusId;
            if(productOrderStatus != null) {
                productOrderStatusId = productOrderStatus.getOrderStatusId();
            }
            else {
                productOrderStatusId = null;
            }
            // Maps the status id to 1 for CANCELLED, 2 for REJECTED, 0 for any other id and -1
            // when there is no status.
            int statusCase = productOrderStatusId == null ? -1 : (productOrderStatusId == ProductOrderStatusId.CANCELLED ? 1 : productOrderStatusId == ProductOrderStatusId.REJECTED ? 2 : 0);
            // Cases 1 and 2 are the cancelled and unavailable statuses
            boolean isUnavailable = statusCase == 1 || statusCase == 2;
            discountedPriceOrZero = orderProduct != null ? CalneDexExtensionsKt.getDiscountedPriceOrZero(orderProduct) : 0.0;
            colorValue = orderProduct != null ? CalneDexExtensionsKt.getColorValue(orderProduct) : null;
            boolean hasColorOption = orderProduct != null && CalneDexExtensionsKt.hasColorOption(orderProduct);
            boolean hasColorImage = orderProduct != null && CalneDexExtensionsKt.hasColorImage(orderProduct);
            ProductOrderStatus productOrderStatus1 = orderProduct != null ? orderProduct.getProductOrderStatus() : null;
            ProductOrderStatusId productOrderStatusId1;
            if(productOrderStatus1 != null) {
                productOrderStatusId1 = productOrderStatus1.getOrderStatusId();
            }
            else {
                productOrderStatusId1 = null;
            }
            int statusCase1 = productOrderStatusId1 != null ? (productOrderStatusId1 == ProductOrderStatusId.CANCELLED ? 1 : productOrderStatusId1 == ProductOrderStatusId.REJECTED ? 2 : 0) : -1;
            // For example a REJECTED product gives statusCase1 = 2 and the label "UNAVAILABLE",
            // while a delivered one gives "".
            statusLabel = statusCase1 == 1 ? "CANCELLED" : (statusCase1 == 2 ? "UNAVAILABLE" : "");
            sizeLabel = orderProduct != null ? CalneDexExtensionsKt.getSizeLabel(orderProduct) : null;
            if(changed != 0L) {
                flags |= (hasSize ? 2048L : 1024L);
            }
            if((flags & 0x24L) != 0L) {
                if(isUnavailable) {
                    flags |= 0x80L;
                    flags |= 0x20000L;
                }
                else {
                    flags |= 0x40L;
                    flags |= 0x10000L;
                }
            }
            if((flags & 0x24L) != 0L) {
                flags |= (hasColorOption ? 32768L : 16384L);
            }
            if((flags & 0x24L) != 0L) {
                flags |= (hasColorImage ? 8192L : 4096L);
            }
            // safeUnbox turns a null discounted price into 0.0, so a missing discount hides
            // quantityText just as a zero discount does.
            double safeDiscountedPrice = ViewDataBinding.safeUnbox(discountedPrice);
            sizeVisibility = hasSize ? View.VISIBLE : View.GONE;
            statusVisibility = isUnavailable ? View.VISIBLE : View.GONE;
            // Unavailable products get the disabledCard colour behind the image; 0 later becomes a
            // transparent background.
            if(isUnavailable) {
                backgroundColor = ViewDataBinding.getColorFromResource(this.productImageView, R.color.disabledCard);
            }
            else {
                backgroundColor = 0;
            }
            colorValueVisibility = hasColorOption ? View.VISIBLE : View.GONE;
            colorImageVisibility = hasColorImage ? View.VISIBLE : View.GONE;
            String quantityString = quantity != null ? quantity.toString() : null;
            boolean hasDiscountedPrice = safeDiscountedPrice > 0.0;
            // The quantity is passed to concatPair after "X"; with no quantity the second argument
            // is null.
            quantityLabel = MiscHelpersKt.concatPair("X", quantityString);
            if((flags & 0x24L) != 0L) {
                flags |= (hasDiscountedPrice ? 512L : 256L);
            }
            // For example a discounted price of 12.5 shows quantityText, while 0.0 or null hides
            // it.
            discountedPriceVisibility = hasDiscountedPrice ? View.VISIBLE : View.GONE;
        }
        else {
            // These values are never written to a view, because the same 0x24 mask guards the
            // write block below; they only give the locals a definite value.
            discountedPriceOrZero = 0.0;
            isDiscounted = false;
            title = null;
            backgroundColor = 0;
            colorImage = null;
            colorValueVisibility = View.VISIBLE;
            discountedPriceVisibility = View.VISIBLE;
            image = null;
            price = null;
            sizeLabel = null;
            sizeVisibility = View.VISIBLE;
            quantityLabel = null;
            statusLabel = null;
            statusVisibility = View.VISIBLE;
            colorValue = null;
            colorImageVisibility = View.VISIBLE;
        }
        if((flags & 0x24L) != 0L) {
            AppCompatImageView imageView = this.imageOne;
            // The placeholder is loaded from imageOne's context on each pass and passed with the
            // image URL, so imageOne still shows something when the URL is null.
            Drawable placeholder = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.imageOne, R.drawable.ic_placeholder, imageView, image, placeholder);
            this.imageTwo.setVisibility(colorImageVisibility);
            ViewBindingAdaptersKt.setCircleImageUrl(this.imageTwo, colorImage, null, null);
            // Setting a transparent drawable for available products removes the disabled colour if
            // this row showed an unavailable product before.
            ViewBindingAdapter.setBackground(this.productImageView, Converters.convertColorToDrawable(backgroundColor));
            this.nameText.setVisibility(colorValueVisibility);
            TextViewBindingAdapter.setText(this.nameText, colorValue);
            // Strike-through is applied to skuText, which then receives the undiscounted price in
            // AED.
            ViewBindingAdaptersKt.setStrikeThrough(this.skuText, isDiscounted);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.skuText, "AED", price, false, null);
            TextViewBindingAdapter.setText(this.priceText, title);
            this.quantityText.setVisibility(discountedPriceVisibility);
            // quantityText shows the discounted price, or 0 when there is none, but it is hidden
            // in that case by discountedPriceVisibility.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.quantityText, "AED", discountedPriceOrZero, false, null);
            TextViewBindingAdapter.setText(this.totalText, quantityLabel);
            // sizeText and statusText share the size visibility, and statusText carries the size
            // label.
            this.sizeText.setVisibility(sizeVisibility);
            TextViewBindingAdapter.setText(this.statusText, sizeLabel);
            this.statusText.setVisibility(sizeVisibility);
            // dateText is shown only for cancelled or rejected products and then carries the
            // status label.
            this.dateText.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.dateText, statusLabel);
        }
        // Only a full invalidate reattaches the listeners; they are final fields, so attaching
        // them once is enough.
        if((flags & 0x20L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.productImageView.setOnClickListener(this.productImageClickListener);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True from any setter call until the next executeBindings clears the bits.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by the single
            // full-invalidate bit, which still covers every view update.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override  // app.ui.listeners2.PositionClickListener.ClickCallback
    public final void onPositionClick(int sourceId, View view) {
        String label1;
        SubOrderStatusId status0;
        OrderDetailsViewModel orderDetailsViewModel0;
        OrderProduct orderProduct;
        Long timestamp0;
        if(sourceId == 1) {
            status0 = this.mStatus;
            orderDetailsViewModel0 = this.mViewModel;
            orderProduct = this.mOrderProduct;
            timestamp0 = this.mTimestamp;
            label1 = this.mLabel;
            // With no view model set, the click is silently ignored.
            if(orderDetailsViewModel0 != null) {
                orderDetailsViewModel0.events.setValue(new OrderEvent.OnProductClick(orderProduct, label1, timestamp0, status0));
            }

            return;
        }
        else if(sourceId == 2) {
            status0 = this.mStatus;
            orderDetailsViewModel0 = this.mViewModel;
            orderProduct = this.mOrderProduct;
            timestamp0 = this.mTimestamp;
            label1 = this.mLabel;
            if(orderDetailsViewModel0 != null) {
                orderDetailsViewModel0.events.setValue(new OrderEvent.OnProductClick(orderProduct, label1, timestamp0, status0));
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets a count of 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override  // app.ui.binding.OrderProductBinding
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized(this) {
            // Bit 16 is outside the 0x24 mask, so a new label only requests a pass that writes no
            // views.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override  // app.ui.binding.OrderProductBinding
    public void setOrderProduct(@Nullable OrderProduct orderProduct) {
        this.mOrderProduct = orderProduct;
        synchronized(this) {
            // Bit 4 is inside the 0x24 mask, so this is the setter that makes the views refresh.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override  // app.ui.binding.OrderProductBinding
    public void setStatus(@Nullable SubOrderStatusId status) {
        this.mStatus = status;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override  // app.ui.binding.OrderProductBinding
    public void setTimestamp(@Nullable Long timestamp) {
        this.mTimestamp = timestamp;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override  // app.ui.binding.OrderProductBinding
    public void setViewModel(@Nullable OrderDetailsViewModel orderDetailsViewModel) {
        this.mViewModel = orderDetailsViewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if(155 == variableId) {
            this.setTimestamp(((Long)variable));
        }
        else if(156 == variableId) {
            this.setStatus(((SubOrderStatusId)variable));
        }
        else if(97 == variableId) {
            this.setOrderProduct(((OrderProduct)variable));
        }
        else if(172 == variableId) {
            this.setViewModel(((OrderDetailsViewModel)variable));
        }
        else {
            // An unknown id stores nothing and returns false, letting the caller know the variable
            // does not belong to this layout.
            if(149 != variableId) {
                variableSet = false;
                return variableSet;
            }
            this.setLabel(((String)variable));
        }

        return variableSet;
    }
}
