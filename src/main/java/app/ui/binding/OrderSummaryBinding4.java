/*
 * Fills an order summary card from an OrderItem: products' images, order number, local creation
 * date, a delivery or collection line, a status title with its colour, and the total. setOrderItem
 * stores the item and sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears
 * these bits under the lock and writes the views only when one of them was set. During the pass
 * the local flags gain extra bits that record which branch applies, and later steps read them to
 * decide whether a colour or string resource must be resolved.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.card.MaterialCardView;
import com.dranotix.malls.commons.ui_components.MafOrderProducts;
import com.dranotix.malls.features.calnedex.data.model.OrderItem;
import com.dranotix.malls.features.calnedex.data.model.OrderStatus;
import com.dranotix.calnedex.sdk.data.model.order.OrderListItem;
import app.core.binding.ViewBindingAdaptersKt;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The view fields and the orderItem variable are inherited from OrderItemBinding; this class adds
 * only the root card.
 */
public class OrderSummaryBinding4 extends OrderItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new orderItem and bit 2 a full invalidate; inside executeBindings the local
     * copy also gains 4/8 (delivery or collection), 16/0x20 (colour) and 0x40/0x80 (title).
     */
    public long dirtyFlags;
    @NonNull
    public final MaterialCardView rootCard;

    static {
        sViewsWithIds.put(R.id.textOrderNoLabel, 7);
        sViewsWithIds.put(R.id.textOrderTotalLabel, 8);
        sViewsWithIds.put(R.id.lineSeparator, 9);
        sViewsWithIds.put(R.id.imageDeliveryCollection, 10);
        sViewsWithIds.put(R.id.deliveryTimeGroup, 11);
        sViewsWithIds.put(R.id.guidelineStart, 12);
        sViewsWithIds.put(R.id.guidelineEnd, 13);
    }

    public OrderSummaryBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, OrderSummaryBinding4.sViewsWithIds));
    }

    private OrderSummaryBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((Group)bindings[11]), ((Guideline)bindings[13]), ((Guideline)bindings[12]), ((AppCompatImageView)bindings[10]), ((View)bindings[9]), ((MafOrderProducts)bindings[4]), ((AppCompatTextView)bindings[6]), ((AppCompatTextView)bindings[1]), ((AppCompatTextView)bindings[3]), ((AppCompatTextView)bindings[7]), ((AppCompatTextView)bindings[2]), ((AppCompatTextView)bindings[5]), ((AppCompatTextView)bindings[8]));
        // Marks everything dirty until invalidateAll narrows it to bit 2.
        this.dirtyFlags = -1L;
        this.orderProducts.setTag(null);
        MaterialCardView materialCardView0 = (MaterialCardView)bindings[0];
        this.rootCard = materialCardView0;
        materialCardView0.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderItem orderItem1 = this.orderItem;
        // Either bit (1 or 2) means the whole card is recomputed and rewritten.
        long changed = flags & 3L;
        List<String> images;
        String createdAt;
        Double total;
        int statusTitle;
        String orderNumber;
        boolean hasTitle;
        boolean hasColor;
        boolean isClickAndCollect;
        OrderListItem orderListItem;
        int statusColor;
        String currency;
        if(changed != 0L) {
            OrderStatus orderStatus0;
            if(orderItem1 != null) {
                currency = orderItem1.getCurrency();
                orderListItem = orderItem1.getOrderListItem();
                orderStatus0 = orderItem1.getOrderStatus();
            }
            else {
                orderStatus0 = null;
                currency = null;
                orderListItem = null;
            }
            String orderUuid;
            String deliveryMethod;
            if(orderListItem != null) {
                orderUuid = orderListItem.getOrderUuid();
                images = orderListItem.getImages();
                createdAt = orderListItem.getCreatedAt();
                deliveryMethod = orderListItem.getDeliveryMethod();
                total = orderListItem.getTotal();
            }
            else {
                createdAt = null;
                deliveryMethod = null;
                orderUuid = null;
                images = null;
                total = null;
            }
            if(orderStatus0 != null) {
                statusColor = orderStatus0.getColor();
                statusTitle = orderStatus0.getTitle();
            }
            else {
                statusTitle = 0;
                statusColor = 0;
            }
            // For example a UUID of ab12 shows as #ab12.
            orderNumber = "#" + orderUuid;
            // Turn the UTC timestamp into a local dd/MM/yyyy date; the raw value stays if it can't be parsed
            try {
                Locale locale = Locale.ENGLISH;
                // New formatters are built on each pass, so no SimpleDateFormat instance is shared
                // between passes or threads; converting to the default zone can move the day, e.g.
                // 23:30 UTC becomes the next day in UTC+4.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
                outputFormat.setTimeZone(TimeZone.getDefault());
                createdAt = outputFormat.format(inputFormat.parse(createdAt));
            }
            catch(Exception e) {
            }
            // Colour and title are resource ids; a value of 0 or below means the status has none.
            hasColor = statusColor > 0;
            hasTitle = statusTitle > 0;
            if(changed != 0L) {
                // 0x20 later makes the colour resource resolve; 16 leaves statusTextColor at 0
                // until the white fallback.
                flags |= (hasColor ? 0x20L : 16L);
            }
            if((flags & 3L) != 0L) {
                // 0x80 later makes the title string resolve; 0x40 leaves the status text empty.
                flags |= (hasTitle ? 0x80L : 0x40L);
            }
            // Case is ignored, so "click and collect" also counts; a null method counts as
            // delivery.
            isClickAndCollect = deliveryMethod == null ? false : deliveryMethod.equalsIgnoreCase("Click And Collect");
            if((flags & 3L) != 0L) {
                // Bit 4 (delivery) is the only case in which the estimated delivery sentence is
                // built.
                flags |= (isClickAndCollect ? 8L : 4L);
            }
        }
        else {
            statusTitle = 0;
            hasTitle = false;
            hasColor = false;
            isClickAndCollect = false;
            orderNumber = null;
            currency = null;
            createdAt = null;
            images = null;
            total = null;
            orderListItem = null;
            statusColor = 0;
        }
        // getColor throws for an id that is not a colour resource, which is why it runs only when
        // hasColor set bit 0x20.
        int statusTextColor = (flags & 0x20L) == 0L ? 0 : this.getRoot().getContext().getColor(statusColor);
        String deliveryText;
        if((flags & 4L) != 0L) {
            String estimatedDeliveryLabel = orderListItem != null ? orderListItem.getEstimatedDeliveryLabel() : null;
            // For example a delivery order with label L gets the estimated-delivery string, a
            // space and L.
            deliveryText = this.titleText.getResources().getString(R.string.calnedex_estimated_delivery_between) + " " + estimatedDeliveryLabel;
        }
        else {
            deliveryText = null;
        }
        // Resolved only when hasTitle set bit 0x80, so a title of 0 never reaches getString.
        String statusText = (flags & 0x80L) == 0L ? null : this.getRoot().getContext().getString(statusTitle);
        long changedAfterFlags = flags & 3L;
        if(changedAfterFlags != 0L) {
            if(isClickAndCollect) {
                // Collection orders replace the delivery line with the ready-for-collection text,
                // since bit 4 was not set for them.
                deliveryText = this.titleText.getResources().getString(R.string.ready_for_collection_in_two_hours);
            }
            if(!hasColor) {
                // A status without its own colour shows the theme white colour instead of colour
                // 0.
                statusTextColor = ViewDataBinding.getColorFromResource(this.totalText, R.color.theme_white);
            }
            if(!hasTitle) {
                statusText = "";
            }
        }
        else {
            // These values are never written, because the write block below uses the same
            // condition.
            statusText = null;
            statusTextColor = 0;
            deliveryText = null;
        }
        if(changedAfterFlags != 0L) {
            // All seven writes happen together, so a card rebound to another order never keeps an
            // old value.
            this.orderProducts.setProductsImageList(images);
            TextViewBindingAdapter.setText(this.titleText, deliveryText);
            TextViewBindingAdapter.setText(this.priceText, createdAt);
            TextViewBindingAdapter.setText(this.quantityText, orderNumber);
            TextViewBindingAdapter.setText(this.totalText, statusText);
            this.totalText.setTextColor(statusTextColor);
            // The total is written with the order's own currency rather than a fixed one.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.noteText, currency, total, false, null);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from setOrderItem or invalidateAll until the next executeBindings clears the
            // bits.
            return this.dirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with bit 2, which still makes the pass rewrite every view.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets a count of 0), so no field
        // change is ever handled.
        return false;
    }

    @Override  // app.ui.binding.OrderItemBinding
    public void setOrderItem(@Nullable OrderItem orderItem) {
        this.orderItem = orderItem;
        synchronized(this) {
            // Bit 1 alone is enough to recompute the whole card on the next pass.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 95 is the only variable of this layout; any other id returns false and stores
        // nothing.
        if(95 == variableId) {
            this.setOrderItem(((OrderItem)variable));
            return true;
        }
        return false;
    }
}
