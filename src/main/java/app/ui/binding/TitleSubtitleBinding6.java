/*
 * Abstract data-binding base for a two-line text layout bound to a ProductOptionsViewModel, which
 * setViewModel assigns in a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.details.listeners.ProductOptionsViewModel;

public abstract class TitleSubtitleBinding6 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textOrderDeliveryTime;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textOrderDeliveryEstimatedTime;
    @Bindable
    public ProductOptionsViewModel mViewModel;

    public TitleSubtitleBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView textTitle
        , com.google.android.material.textview.MaterialTextView textSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // textOrderDeliveryTime holds the view passed as textTitle, and
        // textOrderDeliveryEstimatedTime holds the one passed as textSubtitle. Both share a type,
        // so argument order alone decides which is which.
        this.textOrderDeliveryTime = textTitle;
        this.textOrderDeliveryEstimatedTime = textSubtitle;
    }
    public abstract void setViewModel(@Nullable ProductOptionsViewModel ViewModel);
}
