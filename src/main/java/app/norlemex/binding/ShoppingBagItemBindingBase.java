/*
 * Declares the views and the bindable item for the item row binding. The constructor passes the
 * root and local field count to ViewDataBinding and keeps only the three value text views; the
 * title and divider views it receives are not stored.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem;

public abstract class ShoppingBagItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView colorText;

    @NonNull
    public final TextView quantityText;

    /**
     * Read by the subclass's executeBindings; assign it through setItem so the dirty bits and the
     * observer registration stay in step.
     */
    @Bindable
    public ShoppingBagItem item;

    @NonNull
    public final TextView sizeText;

    public ShoppingBagItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView colorTitle, TextView colorText, TextView quantityTitle, TextView quantityText,
            TextView sizeTitle, TextView sizeText, View viewColor, View viewQuantity,
            View viewSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorText = colorText;
        this.quantityText = quantityText;
        this.sizeText = sizeText;
    }

    public abstract void setItem(@Nullable ShoppingBagItem item);
}
