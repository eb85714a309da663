/*
 * Holds the image, name and price views of a store product item, plus a bindable `StoreProduct`
 * that a concrete subclass sets through `setStoreProduct`; there is no binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.product.StoreProduct;

public abstract class StoreProductBinding extends ViewDataBinding {

    @Bindable
    public StoreProduct product;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;

    /**
     * The first text view becomes `nameView` and the second becomes `priceView`.
     */
    public StoreProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.nameView = textView;
        this.priceView = textView1;
    }

    public static final int UNSET = 0;

    public abstract void setStoreProduct(@Nullable StoreProduct product);
}
