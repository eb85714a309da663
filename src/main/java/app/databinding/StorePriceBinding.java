package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the price part of the store details screen (StoreDetailsBinding.priceBinding); it holds no
 * views of its own.
 */
public abstract class StorePriceBinding extends ViewDataBinding {

    protected StorePriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
