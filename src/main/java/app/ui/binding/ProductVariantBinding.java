/*
 * Abstract data-binding base for a product variant row. It holds the image, an attributes layout
 * and four text views, and declares three bindable variables: an action listener, the product data
 * and the row position. A concrete subclass implements the setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.wishlist.ui.WishListAdapter;

public abstract class ProductVariantBinding extends ViewDataBinding {
    /**
     * Holds 0, the same value mPosition has before setPosition is first called.
     */
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final android.widget.LinearLayout attributesLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView brandText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stockText;
    /**
     * Typed as the wish list adapter's OnProductActionListener, so setVariant takes that listener,
     * not product data.
     */
    @Bindable
    public WishListAdapter.OnProductActionListener mVariant;
    @Bindable
    public com.dranotix.calnedex.sdk.data.model.product.ProductData mProduct;
    /**
     * A primitive int, so unlike the two references it cannot be null and it defaults to 0.
     */
    @Bindable
    public int mPosition;

    /**
     * Receives nine views by position. checkIcon, attributeContainer and unavailableView have no
     * field here, so the order of the remaining same-typed text views decides which field gets
     * which view.
     */
    public ProductVariantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.ImageView checkIcon
        , com.google.android.flexbox.FlexboxLayout attributeContainer
        , android.widget.LinearLayout attributesLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView brandText
        , androidx.appcompat.widget.AppCompatTextView stockText
        , android.view.View unavailableView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.attributesLayout = attributesLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.brandText = brandText;
        this.stockText = stockText;
    }
    public abstract void setVariant(@Nullable WishListAdapter.OnProductActionListener Variant);
    public abstract void setProduct(@Nullable com.dranotix.calnedex.sdk.data.model.product.ProductData Product);
    public abstract void setPosition(int Position);
}
