/*
 * Declares the product sheet's six view fields and its product variable.
 * BottomSheetTrendsProductDetailsBindingImpl passes the views in from its id lookup and implements
 * setProduct so that the title and price are redrawn.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.product.StoreProduct;

/**
 * Base binding for the trends product details bottom sheet (bottom_sheet_trends_product_details).
 */
public abstract class BottomSheetTrendsProductDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final View imageContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dismissButton;
    @NonNull
    public final View reserveNowButton;

    /**
     * Public, so it can be written directly, but only setProduct marks the binding dirty. Writing
     * the field alone leaves the views showing the old product until something else triggers a
     * rebind.
     */
    @Bindable
    public StoreProduct product;

    /**
     * Stores the views in parameter order. The subclass fills them from its bindings array slots 0
     * to 5.
     */
    public BottomSheetTrendsProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, View contentLayout, View imageContainer, TextView titleView,
            View dismissButton, View reserveNowButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageContainer = imageContainer;
        this.titleView = titleView;
        this.dismissButton = dismissButton;
        this.reserveNowButton = reserveNowButton;
    }

    public abstract void setProduct(@Nullable StoreProduct product);
}
