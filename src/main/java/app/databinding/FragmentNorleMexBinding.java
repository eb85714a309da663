package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlemex.NorleMexActions;
import com.landerel.maf.data.usecases.stores.Store;

/**
 * Base binding for fragment_store_of_future (store of the future screen): the store, the click
 * actions and whether the status row is enabled.
 */
public abstract class FragmentNorleMexBinding extends ViewDataBinding {
    @Bindable
    public Store mStore;
    @Bindable
    public NorleMexActions mCategory;
    @Bindable
    public Boolean mEnabled;

    public FragmentNorleMexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStore(@Nullable Store store);

    public abstract void setCategory(@Nullable NorleMexActions category);

    public abstract void setEnabled(boolean enabled);
}
