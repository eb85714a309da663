/*
 * Abstract base for the shopping bag binding. It passes the binding component, root and local
 * field count to ViewDataBinding and keeps only the item-count text view as a field, although the
 * icon view is also passed in.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ShoppingBagBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView shoppingBagItemCount;

    public ShoppingBagBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView shoppingBagIcon, AppCompatTextView shoppingBagItemCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shoppingBagItemCount = shoppingBagItemCount;
    }
}
