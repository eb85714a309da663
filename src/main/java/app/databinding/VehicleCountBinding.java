/*
 * Declares a count row held in a LinearLayout container. mCount is the bindable value, and
 * setCount is left for a subclass to store it and trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VehicleCountBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    public Integer mCount;

    public VehicleCountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setCount(@Nullable Integer count);
}
