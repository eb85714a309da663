/*
 * Holds the views of a cart line (two buttons, a product image, a colour swatch and four text
 * views) and one bindable cart item. The item lives in mCartItem. getCartItem reads that field
 * directly, while storing a new item and refreshing the views is left to a subclass through
 * setCartItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CartItemBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafActionTextButton buttonClose;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonRemoveItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView productImage;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafProductColor colorView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView quantityText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    // variables
    @androidx.databinding.Bindable
    public com.dranotix.calnedex.sdk.data.model.cart.CartItem mCartItem;

    public CartItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafActionTextButton removeButton
        , com.google.android.material.button.MaterialButton editButton
        , androidx.appcompat.widget.AppCompatImageView productImage
        , com.dranotix.malls.commons.ui_components.MafProductColor colorView
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView quantityText
        , androidx.appcompat.widget.AppCompatTextView totalText
        , androidx.appcompat.widget.AppCompatTextView oneQuantityText
    ) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = removeButton;
        this.buttonRemoveItem = editButton;
        this.productImage = productImage;
        this.colorView = colorView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }
    @Nullable
    public com.dranotix.calnedex.sdk.data.model.cart.CartItem getCartItem() {
        // Returns null until a value has been stored in mCartItem. The field is public, so writing
        // it directly skips the setter and requests no view refresh.
        return mCartItem;
    }
    public abstract void setCartItem(@Nullable com.dranotix.calnedex.sdk.data.model.cart.CartItem CartItem);
}
