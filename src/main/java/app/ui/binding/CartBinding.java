/*
 * Declares the data-binding holder for the cart screen. It keeps final references to the toolbar,
 * cart list, content, summary and footer layouts, price and discount texts, divider, and edit and
 * remove icons. It also has three bindable inputs: the cart view model, the cart data and an
 * empty-state flag. A concrete subclass implements the three setters and turns those inputs into
 * view state; the view fields are filled once by the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.calnedex.sdk.data.model.cart.CartData;
import app.cart.ui.CartViewModel;

public abstract class CartBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton checkoutButton;
    @NonNull
    public final RecyclerView cartList;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView deliveryText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView removeIcon;
    @Bindable
    public CartViewModel viewModel;
    @NonNull
    public final ConstraintLayout summaryLayout;
    /**
     * Boxed Boolean, so null is possible besides true and false; the matching abstract setter is
     * named setEmptyState rather than after this field.
     */
    @Bindable
    public Boolean showEmptyState;
    /**
     * Cart contents as a CartData; its abstract setter is setCartData, again named differently
     * from the field.
     */
    @Bindable
    public CartData cart;
    @NonNull
    public final AppCompatTextView subtotalText;
    @NonNull
    public final MaterialTextView totalText;

    @NonNull
    public final MafToolbar toolbar;

    /**
     * The super call must come first in Java, so the binding component, root view and local field
     * count reach ViewDataBinding before any view is stored. The view parameters are in a
     * different order from the field declarations, so a caller must follow the parameter list.
     */
    public CartBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, MaterialButton checkoutButton, MafToolbar toolbar, AppCompatImageView removeIcon, AppCompatImageView editIcon, ConstraintLayout summaryLayout, ConstraintLayout titleLayout, View divider, ConstraintLayout contentLayout, ConstraintLayout footerLayout, RecyclerView cartList, AppCompatTextView subtotalText, MaterialTextView totalText, AppCompatTextView discountText, AppCompatTextView deliveryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkoutButton = checkoutButton;
        this.toolbar = toolbar;
        this.removeIcon = removeIcon;
        this.editIcon = editIcon;
        this.summaryLayout = summaryLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.cartList = cartList;
        this.subtotalText = subtotalText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.deliveryText = deliveryText;
    }


    /**
     * Takes a nullable Boolean, so an implementation sees three possible inputs: true, false or
     * null.
     */
    public abstract void setEmptyState(@Nullable Boolean showEmpty);



    public abstract void setCartData(@Nullable CartData cartData);
    public abstract void setViewModel(@Nullable CartViewModel viewModel);


}
