/*
 * Abstract binding that shows a Store in a single storeName text view. setStore is left to
 * subclasses, and the static inflate method builds a StoreNameBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

public abstract class StoreNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView storeName;
    @Bindable
    public Store mStore;
    public StoreNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView storeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeName = storeName;
    }
    public abstract void setStore(@Nullable Store store);
    public static final int DEFAULT_VALUE = 0;

    /**
     * Inflates the item_home_trends_store layout, attaching it to root when attachToRoot is true.
     * The result is wrapped in a StoreNameBindingImpl with no binding component.
     */
    @NonNull
    public static StoreNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return new StoreNameBindingImpl(null, inflater.inflate(com.belongi.citycenter.R.layout.item_home_trends_store, root, attachToRoot));
    }
}
