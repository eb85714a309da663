/*
 * Abstract binding for a dining store list item with a logo, a container, a location text and a
 * bindable Store, built through a static inflate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

public abstract class AbstractStoreBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView locationText;
    @Bindable
    public Store store;

    static {
        NONE = 0;
    }

    public AbstractStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logo
        , android.widget.LinearLayout container
        , android.widget.TextView locationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.container = container;
        this.locationText = locationText;
    }
    public abstract void setStore(@Nullable Store store);

    /**
     * inflateInternal inflates item_home_dining_store with a null binding component, so the
     * default component applies, and returns the binding the data binding library maps to that
     * layout, cast to this type; attachToRoot works as in LayoutInflater.
     */
    @NonNull
    public static AbstractStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belongi.citycenter.R.layout.item_home_dining_store, root, attachToRoot, null);
    }

}
