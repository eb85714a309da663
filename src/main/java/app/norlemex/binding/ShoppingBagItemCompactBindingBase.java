/*
 * Holds the color and size text views and the bindable item for the compact row binding. The
 * constructor forwards the root and local field count to ViewDataBinding and does not store the
 * title and divider views it is given.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem;

public abstract class ShoppingBagItemCompactBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView colorText;

    /**
     * Assign through setItem so the subclass registers an observer and marks the views dirty.
     */
    @Bindable
    public ShoppingBagItem item;

    @NonNull
    public final TextView sizeText;

    public ShoppingBagItemCompactBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, TextView colorTitle, TextView colorText, TextView sizeTitle,
            TextView sizeText, View viewColor, View viewSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorText = colorText;
        this.sizeText = sizeText;
    }

    public abstract void setItem(@Nullable ShoppingBagItem item);
}
