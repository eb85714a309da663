/*
 * Holds two text views and a bindable product-options view model. The setter that stores the model
 * and updates the texts is left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PriceTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.textview.MaterialTextView firstText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView secondText;
    // variables
    @androidx.databinding.Bindable
    public app.product.details.listeners.ProductOptionsViewModel viewModel;

    public PriceTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView firstText
        , com.google.android.material.textview.MaterialTextView secondText
    ) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setViewModel(@Nullable app.product.details.listeners.ProductOptionsViewModel ViewModel);
}
