/*
 * Binds one cart line, with an image plus name, price, total and quantity texts, to a CartItem, a
 * quantity and a CheckoutPaymentViewModel. Each variable has a getter that returns its field
 * directly and an abstract setter that a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dranotix.calnedex.sdk.data.model.cart.CartItem;

import app.checkout.ui.CheckoutPaymentViewModel;

public abstract class CartItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @androidx.annotation.NonNull
    public final AppCompatImageView imageView;
    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;
    @androidx.annotation.NonNull
    public final AppCompatTextView priceText;
    @androidx.annotation.NonNull
    public final AppCompatTextView totalText;
    @androidx.annotation.NonNull
    public final AppCompatTextView quantityText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The dividerView argument is accepted but has no field. It must still be passed last so the
     * five stored views keep their positions.
     */
    public CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView imageView, AppCompatTextView nameText, AppCompatTextView priceText, AppCompatTextView totalText,
                              AppCompatTextView quantityText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.quantityText = quantityText;
    }

    @Nullable
    @androidx.databinding.Bindable
    public CartItem mCartItem;
    /**
     * A separate variable from mCartItem. It is boxed, so null means no quantity was set, as
     * opposed to zero.
     */
    @Nullable
    @androidx.databinding.Bindable
    public Integer mQuantity;

    public abstract void setCartItem(@Nullable CartItem cartItem);

    @Nullable
    public CartItem getCartItem() { return mCartItem; }

    @Nullable
    public Integer getQuantity() { return mQuantity; }

    /**
     * This compiles although mViewModel is declared further down, because Java lets a method use
     * an instance field declared anywhere in its class.
     */
    @Nullable
    public CheckoutPaymentViewModel getViewModel() { return mViewModel; }

    public abstract void setViewModel(@Nullable CheckoutPaymentViewModel model);

    public abstract void setQuantity(@Nullable Integer quantity);

    @Nullable
    @androidx.databinding.Bindable
    public CheckoutPaymentViewModel mViewModel;
}
