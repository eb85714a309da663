/*
 * Binds one ordered product to a row of text views, images and buttons from four variables: the
 * order product, the sub-order status, a status text and a bottom-sheet view model. Each setter
 * stores its value, ORs a dirty bit into the flags and requests a rebind. executeBindings reads
 * and clears the bits under a lock and recomputes only the groups whose bits are set. The label
 * and visibility of the action depend on both the sub-order status and the product's own status.
 * Four click listeners go through onPositionClick, which reads the view model when the click
 * happens and sets an event on it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.order.itemdetails.ui.ItemDetailsBottomSheetViewModel;
import app.order.itemdetails.ui.ItemViewEvent;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct;
import com.dranotix.calnedex.sdk.data.model.order.ProductOrderStatus;
import com.dranotix.calnedex.sdk.data.model.order.ProductOrderStatusId;
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId;

public class OrderItemBindingImpl extends OrderDetailBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that are reached only by id go to slots 15 to 18 of the nineteen-slot binding
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollContent, 15);
        sViewsWithIds.put(R.id.guidelineStart, 16);
        sViewsWithIds.put(R.id.guidelineEnd, 17);
        sViewsWithIds.put(R.id.textItemQuantity, 18);
    }

    /**
     * Each callback passes its own source id to onPositionClick, as attached in executeBindings: 1
     * for noteText, 2 for actionButton, 3 for trackButton and 4 for cancelButton.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    @NonNull
    public final RelativeLayout mRoot;

    /**
     * Dirty bits: 0x1 is the sub-order status, 0x2 the order product, 0x4 the view model, 0x8 the
     * status text and 0x10 a full invalidation. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This layout has no included layouts, so null is passed for them, and the array has
        // nineteen slots, indices 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 means there are no observable field slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0,
                (MafActionTextButton) bindings[14], (MafSecondaryButton) bindings[13],
                (MaterialButton) bindings[12], (Guideline) bindings[17],
                (Guideline) bindings[16], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[2],
                (NestedScrollView) bindings[15], (MaterialTextView) bindings[1],
                (AppCompatTextView) bindings[8], (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[18], (MaterialTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (MaterialTextView) bindings[3]);

        cancelButton.setTag(null);
        trackButton.setTag(null);
        actionButton.setTag(null);
        thumbnail.setTag(null);
        statusIcon.setTag(null);

        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);

        titleText.setTag(null);
        priceText.setTag(null);
        quantityText.setTag(null);
        sellerText.setTag(null);
        dateText.setTag(null);
        totalText.setTag(null);
        deliveryText.setTag(null);
        discountText.setTag(null);
        noteText.setTag(null);

        setRootTag(root);

        // Each number given here must match a case in onPositionClick, or the click does nothing.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);

        // This runs last so the first pass sees every field assigned. It sets only 0x10, and every
        // mask tested in executeBindings includes 0x10.
        invalidateAll();
    }


    @Override
    public final void onPositionClick(int sourceId, View view) {
        ProductOrderStatus status;
        switch (sourceId) {
            case 1:
                // The store-details click needs only the view model; when none is set, the click
                // is ignored.
                ItemDetailsBottomSheetViewModel viewModel1 = this.mColorOption;

                boolean viewModelNotNull1 = viewModel1 != null;
                if (viewModelNotNull1) {
                    // setValue must run on the main thread, which is the case for view click
                    // callbacks.
                    viewModel1.events.setValue(ItemViewEvent.StoreDetailsClick.INSTANCE);
                }
                break;

            case 2:
                ItemDetailsBottomSheetViewModel viewModel2 = this.mColorOption;
                OrderProduct orderProduct2 = this.mOrderProduct;

                boolean viewModelNotNull = viewModel2 != null;
                boolean item = orderProduct2 != null;

                // This click needs the view model, the product and a non-null product id. The id
                // is sent as its decimal string, so an id of 42 sends "42".
                if (viewModelNotNull && item) {
                    Long productId = orderProduct2.getProductId();
                    boolean nullCheck = productId != null;
                    if (nullCheck) {
                        String productIdString = productId.toString();
                        viewModel2.events.setValue(new ItemViewEvent.OnViewDetailsClick(productIdString));
                    }
                }
                break;

            case 3:
                ItemDetailsBottomSheetViewModel viewModel = this.mColorOption;
                OrderProduct item2 = this.mOrderProduct;
                if (viewModel != null && item2 != null) {
                    status = item2.getProductOrderStatus();
                    boolean nullCheck = status != null;
                    if (nullCheck) {
                        ProductOrderStatusId statusId = status.getOrderStatusId();
                        // Status ordinals 8 and 13 raise ReturnItemClick, every other status CancelItemClick
                        int ordinal = statusId.ordinal();
                        if (ordinal == 8 || ordinal == 13) {
                            viewModel.events.setValue(ItemViewEvent.ReturnOrderClick.INSTANCE);
                        } else {
                            viewModel.events.setValue(ItemViewEvent.DeleteClick.INSTANCE);
                        }
                    }
                }
                break;

            case 4:
                ItemDetailsBottomSheetViewModel viewModel4 = this.mColorOption;

                boolean viewModelNotNull4 = viewModel4 != null;
                if (viewModelNotNull4) {
                    // The close click needs only the view model.
                    viewModel4.events.setValue(ItemViewEvent.CloseClick.INSTANCE);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps bits that setters set during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SubOrderStatusId subOrderStatus = this.mSubOrderStatus;
        OrderProduct orderProduct = this.mOrderProduct;
        String statusText = this.mStatusText;

        // These defaults stay unused when their group's bit is clear, because each block that
        // writes them to views tests the same bits.
        double discountedPriceOrZero = 0;
        int sizeVisibility = 0;
        int priceVisibility = 0;
        String action = null;
        int actionVisibility = 0;
        int colorValueVisibility = 0;
        String image = null;
        String statusName = null;
        String quantity = null;
        Double price = null;
        String title = null;
        boolean hasPositiveDiscount = false;
        String colorImage = null;
        int colorImageVisibility = 0;
        String colorValue = null;
        String sizeLabel = null;

        // 0x13 is 0x10, 0x2 and 0x1 together: a full invalidation, a new product or a new
        // sub-order status. The inner 0x12 test skips the product-derived values when only the
        // sub-order status changed, and those values are written to views only under 0x12.
        if ((dirtyFlags & 0x13L) != 0) {
            long orderProductDirty = dirtyFlags & 0x12L;
            if (orderProductDirty != 0L) {
                Double discountedPrice = null;
                ProductOrderStatus status = null;
                Long quantityValue = null;

                if (orderProduct != null) {
                    discountedPrice = orderProduct.getDiscountedPrice();
                    image = orderProduct.getImage();
                    status = orderProduct.getProductOrderStatus();
                    quantityValue = orderProduct.getQuantity();
                    price = orderProduct.getPrice();
                    title = orderProduct.getTitle();
                }

                // Each helper is called only with a non-null product. A null product gives false,
                // null or 0.0, so every optional view is hidden.
                hasPositiveDiscount = orderProduct != null && CalneDexExtensionsKt.hasPositiveDiscount(orderProduct);
                colorImage = orderProduct != null ? CalneDexExtensionsKt.getColorImage(orderProduct) : null;
                boolean hasSizeOption = orderProduct != null && CalneDexExtensionsKt.hasSizeOption(orderProduct);
                discountedPriceOrZero = orderProduct != null ? CalneDexExtensionsKt.getDiscountedPriceOrZero(orderProduct) : 0.0;
                colorValue = orderProduct != null ? CalneDexExtensionsKt.getColorValue(orderProduct) : null;
                boolean hasColorOption = orderProduct != null && CalneDexExtensionsKt.hasColorOption(orderProduct);
                boolean hasColorImage = orderProduct != null && CalneDexExtensionsKt.hasColorImage(orderProduct);
                sizeLabel = orderProduct != null ? CalneDexExtensionsKt.getSizeLabel(orderProduct) : null;

                if (orderProductDirty != 0) {
                    if (hasSizeOption) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (hasColorOption) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (hasColorImage) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // safeUnbox turns a null discounted price into 0.0, so the discount row shows only
                // for a positive value. For example, 25.0 makes it VISIBLE, while null or 0.0
                // makes it GONE.
                double condition = ViewDataBinding.safeUnbox(discountedPrice);

                if (hasSizeOption) {
                    sizeVisibility = View.VISIBLE;
                } else {
                    sizeVisibility = View.GONE;
                }
                colorValueVisibility = hasColorOption ? View.VISIBLE : View.GONE;
                colorImageVisibility = hasColorImage ? View.VISIBLE : View.GONE;

                // A null status or quantity leaves the text null, and a quantity of 3 becomes "3".
                statusName = status != null ? status.getName() : null;
                quantity = quantityValue != null ? quantityValue.toString() : null;
                boolean salePrice = condition > 0.0;

                if ((dirtyFlags & 0x12L) != 0) {
                    if (salePrice) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if (salePrice) {
                    priceVisibility = View.VISIBLE;
                } else {
                    priceVisibility = View.GONE;
                }
            }

            // This is read again outside the 0x12 block because this part also runs when only the
            // sub-order status changed.
            ProductOrderStatus productOrderStatus = orderProduct != null ? orderProduct.getProductOrderStatus() : null;
            ProductOrderStatusId orderStatusId = productOrderStatus != null ? productOrderStatus.getOrderStatusId() : null;
            SubOrderStatusId orderPlaced = SubOrderStatusId.ORDER_PLACED;

            // An item of a placed or preparing order can be cancelled while it is not rejected, cancelled, delivered or collected
            boolean cancellable = (subOrderStatus == orderPlaced || subOrderStatus == SubOrderStatusId.PREPARING_ORDER)
                    && orderStatusId != ProductOrderStatusId.REJECTED
                    && orderStatusId != ProductOrderStatusId.CANCELLED
                    && orderStatusId != ProductOrderStatusId.DELIVERED
                    && orderStatusId != ProductOrderStatusId.COLLECTED;
            // Example: a PREPARING_ORDER sub-order with a DELIVERED item is not cancellable but is
            // returnable, so the label is "RETURN ITEM". With no product, orderStatusId is null,
            // which differs from every excluded status, so an ORDER_PLACED sub-order still gets
            // "CANCEL ITEM".
            boolean returnable = orderStatusId == ProductOrderStatusId.DELIVERED
                    || orderStatusId == ProductOrderStatusId.COLLECTED;
            // The action button shows for an item that can be cancelled or returned; its label
            // below says which.
            boolean showAction = cancellable || returnable;

            if (cancellable) {
                action = "CANCEL ITEM";
            } else if (returnable) {
                action = "RETURN ITEM";
            } else {
                // When neither case applies, the label is empty and the visibility below is GONE.
                action = "";
            }

            if ((dirtyFlags & 0x13L) != 0) {
                if (showAction) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if (showAction) {
                actionVisibility = View.VISIBLE;
            } else {
                actionVisibility = View.GONE;
            }
        }

        // The listener objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback4);
            this.trackButton.setOnClickListener(this.mCallback3);
            this.actionButton.setOnClickListener(this.mCallback2);
            this.noteText.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // The action label and visibility go on trackButton, the same button whose source-3
            // click chooses between the return and delete events.
            TextViewBindingAdapter.setText(this.trackButton, action);
            this.trackButton.setVisibility(actionVisibility);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.thumbnail.setVisibility(colorImageVisibility);
            // The thumbnail shows the color image and is hidden when the product has none.
            ViewBindingAdaptersKt.setCircleImageUrl(this.thumbnail, colorImage, null, null);
            AppCompatImageView view = this.statusIcon;
            // The placeholder is resolved from the status icon's own context and passed, together
            // with the image URL, to the fallback helper.
            Drawable placeholder = AppCompatResources.getDrawable(view.
                    getContext()
                    , R.drawable.ic_placeholder);

            MiscHelpersKt.setDrawableWithFallback(this.statusIcon, R.drawable.ic_placeholder, view, image, placeholder);
            TextViewBindingAdapter.setText(this.titleText, statusName);
            TextViewBindingAdapter.setText(this.priceText, colorValue);
            this.priceText.setVisibility(colorValueVisibility);
            TextViewBindingAdapter.setText(this.quantityText, title);
            TextViewBindingAdapter.setText(this.sellerText, quantity);
            this.dateText.setVisibility(sizeVisibility);
            TextViewBindingAdapter.setText(this.totalText, sizeLabel);
            this.totalText.setVisibility(sizeVisibility);
            // The full price is struck through when hasPositiveDiscount holds. discountText shows
            // the discounted price, or 0.0, and is visible only when the raw discounted price is
            // above zero.
            ViewBindingAdaptersKt.setStrikeThrough(this.deliveryText, hasPositiveDiscount);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.deliveryText, "AED", price, false, null);
            this.discountText.setVisibility(priceVisibility);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.discountText, "AED", discountedPriceOrZero, false, null);
        }

        // The status text has its own bit, 0x8, so changing it rewrites only noteText.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.noteText, statusText);
        }
    }

    @Override
    public void setOrderProduct(@Nullable OrderProduct orderProduct) {
        // The value is stored first and 0x2 is marked after it; notifyPropertyChanged uses id 97,
        // which setVariable also maps to this setter.
        this.mOrderProduct = orderProduct;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings here, so only this binding's own bits count.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setStatusText(@Nullable String statusText) {
        this.mStatusText = statusText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of ORing them; 0x10 alone is enough to rebuild every
            // group.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubOrderStatus(@Nullable SubOrderStatusId subOrderStatusId) {
        this.mSubOrderStatus = subOrderStatusId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setColorOption(@Nullable ItemDetailsBottomSheetViewModel itemDetailsBottomSheetViewModel) {

        // This marks 0x4, which no mask in executeBindings tests. The view model is never shown;
        // it is only read by onPositionClick when a click arrives.
        this.mColorOption = itemDetailsBottomSheetViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id maps to one setter, and an unknown id returns false.
        if (156 == variableId) {
            setSubOrderStatus((SubOrderStatusId) variable);
        } else if (97 == variableId) {
            setOrderProduct((OrderProduct) variable);
        } else if (172 == variableId) {
            setColorOption((ItemDetailsBottomSheetViewModel) variable);
        } else if (149 == variableId) {
            setStatusText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
