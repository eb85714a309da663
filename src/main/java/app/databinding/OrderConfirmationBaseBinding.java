/*
 * Abstract data-binding base for an order confirmation screen. The subclass passes every view it
 * found, by position, to the constructor, which keeps the ones callers reach as public final
 * fields. The one bindable value, orderConfirmation, is a protected field. The subclass must
 * implement setOrderConfirmation and decide how that value reaches the views. No view is read or
 * written here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.store.OrderConfirmation2;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

/**
 * Base of the trends order confirmation binding (OrderConfirmationBinding): the views it binds and its one variable,
 * the confirmation. The buttons, the default image and its mask, the layout root, the result text and the
 * separators are accepted but not kept.
 */
public abstract class OrderConfirmationBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView successIcon;
    @NonNull
    public final Group storeLayout;
    @NonNull
    public final TextView instructionText;
    @NonNull
    public final TextView orderNumberText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final BaseRecyclerView storeRow;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final TextView storePhoneText;
    @NonNull
    public final ImageView storeImage;
    @NonNull
    public final View storeIcon;
    @Bindable
    protected OrderConfirmation2 orderConfirmation;

    protected OrderConfirmationBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView buttonCancel,
            ImageView callStoreIV, Group storeLayout, ImageView imageDefault, ImageView successIcon,
            ConstraintLayout layoutRoot, TextView instructionText, TextView orderConfirmationResult,
            TextView orderNumberText, ImageView productImage, TextView priceText, TextView quantityText,
            TextView sizeText, TextView titleText, BaseRecyclerView storeRow, TextView storeNameText,
            TextView storePhoneText, TextView storeAddressText, ImageView storeImage, View viewDefaultImageMask,
            View viewSeparator, View viewSeparator1, View viewSeparator2, View storeIcon) {
        // The ViewDataBinding constructor receives the root and the count of observed local fields
        // before any field is set, as Java requires.
        super(bindingComponent, root, localFieldCount);
        // Most parameters share a type with others, such as the many TextViews and ImageViews. A
        // subclass call that swaps two of them still compiles but puts the wrong view in a field,
        // so arguments must follow this signature's order exactly.
        this.successIcon = successIcon;
        this.storeLayout = storeLayout;
        this.instructionText = instructionText;
        this.orderNumberText = orderNumberText;
        this.productImage = productImage;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.sizeText = sizeText;
        this.titleText = titleText;
        this.storeRow = storeRow;
        this.storeNameText = storeNameText;
        this.storePhoneText = storePhoneText;
        this.storeImage = storeImage;
        this.storeIcon = storeIcon;
    }

    /**
     * Implementations receive the confirmation, possibly null, and choose how it reaches the
     * views; the base only declares the field they may keep it in.
     */
    public abstract void setOrderConfirmation(@Nullable OrderConfirmation2 orderConfirmation);
}
