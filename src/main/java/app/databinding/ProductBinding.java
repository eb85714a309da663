/*
 * Holds the image, title text and container views of a product item, plus a bindable `Product`
 * that a concrete subclass sets through `setProduct`; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Product;

public abstract class ProductBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleView;

    @Bindable
    public Product product;

    /**
     * The `RelativeLayout` argument is stored as `container`, and the other two views keep their
     * names.
     */
    public ProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.container = relativeLayout;
        this.titleView = textView;
    }

    public static final int UNSET = 0;

    public abstract void setProduct(@Nullable Product product);
}
