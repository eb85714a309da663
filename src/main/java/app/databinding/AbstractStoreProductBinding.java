/*
 * Abstract binding for a product list item that shows an image, title, subtitle and price for a
 * bindable StoreProduct; inflate builds it from item_product and subclasses supply setProduct.
 */
package app.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belongi.citycenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.product.StoreProduct;

public abstract class AbstractStoreProductBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView price;
    @Bindable
    public StoreProduct product;

    static {
        NONE = 0;
    }

    /**
     * All four views are stored as public final fields, so holders reach them without further
     * lookups.
     */
    public AbstractStoreProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView price
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
    }
    public abstract void setProduct(@Nullable StoreProduct product);

    /**
     * Same path as the store item bindings: inflateInternal with a null binding component and the
     * result type given to the generic call; with attachToRoot true the view is added to root.
     */
    @NonNull
    public static AbstractStoreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractStoreProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, null);
    }
}
