/*
 * Abstract data-binding base for a detailed cart row. It holds typed references to the row's
 * buttons, image views, color swatch, label flexbox and text views. It declares three bindable
 * variables: a CartViewModel, a CartItem and a quantity. A concrete subclass passes the views in
 * by position through the constructor and implements the three setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart.ui.CartViewModel;

public abstract class CartItemDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    /**
     * The decrement and increment buttons are plain ImageButtons, while the remove button is an
     * AppCompatImageButton. Changing a view type in the layout means changing the field and its
     * constructor parameter together.
     */
    @NonNull
    public final android.widget.ImageButton buttonDecrement;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton buttonRemove;
    @NonNull
    public final android.widget.ImageButton buttonIncrement;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView layer;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafProductColor colorView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondaryContainer;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout labelContainer;
    /**
     * Ten AppCompatTextView fields follow with identical types. A swapped constructor argument
     * still compiles but binds the wrong text, so the parameter order must match the assignments.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView quantityText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sizeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView colorText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView storeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    @Bindable
    public CartViewModel mProductModel;
    @Bindable
    public com.dranotix.calnedex.sdk.data.model.cart.CartItem mCartItem;
    /**
     * A boxed Integer, so a missing quantity is null rather than 0. Code reading it must handle
     * null before unboxing.
     */
    @Bindable
    public java.lang.Integer mQuantity;

    /**
     * Stores each view argument in the field of the same name. divider is passed but has no field
     * here.
     */
    public CartItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton buttonDecrement
        , androidx.appcompat.widget.AppCompatImageButton buttonRemove
        , android.widget.ImageButton buttonIncrement
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatImageView layer
        , com.dranotix.malls.commons.ui_components.MafProductColor colorView
        , androidx.constraintlayout.widget.ConstraintLayout secondaryContainer
        , com.google.android.flexbox.FlexboxLayout labelContainer
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView quantityText
        , androidx.appcompat.widget.AppCompatTextView textTitle
        , androidx.appcompat.widget.AppCompatTextView textSubtitle
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView totalText
        , androidx.appcompat.widget.AppCompatTextView sizeText
        , androidx.appcompat.widget.AppCompatTextView colorText
        , androidx.appcompat.widget.AppCompatTextView storeText
        , androidx.appcompat.widget.AppCompatTextView detailText
        , com.google.android.material.textview.MaterialTextView descriptionText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDecrement = buttonDecrement;
        this.buttonRemove = buttonRemove;
        this.buttonIncrement = buttonIncrement;
        this.container = container;
        this.image = image;
        this.layer = layer;
        this.colorView = colorView;
        this.secondaryContainer = secondaryContainer;
        this.labelContainer = labelContainer;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.priceText = priceText;
        this.totalText = totalText;
        this.sizeText = sizeText;
        this.colorText = colorText;
        this.storeText = storeText;
        this.detailText = detailText;
        this.descriptionText = descriptionText;
    }
    /**
     * The three setters are abstract; the concrete binding implements them.
     */
    public abstract void setQuantity(@Nullable java.lang.Integer Quantity);
    public abstract void setCartItem(@Nullable com.dranotix.calnedex.sdk.data.model.cart.CartItem CartItem);
    public abstract void setProductModel(@Nullable CartViewModel ProductModel);
}
