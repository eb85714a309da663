/*
 * An abstract binding for a layout with a logo image and a LinearLayout container, carrying one
 * bindable Store. The constructor passes the component, root and local field count to the base
 * class and keeps both views. setStore is left for a subclass to implement, and mStore is the
 * @Bindable field that holds the store.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

public abstract class StoreBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView logo;
    public static final int layoutId;
    @NonNull
    public final LinearLayout container;

    static {
        layoutId = 0;
    }

    public StoreBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView logo
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.container = container;
    }

    public abstract void setStore(@Nullable Store store);

    @Bindable
    public Store mStore;
}
