/*
 * Abstract binding for a list item that holds its arrow image and exposes a title string and a
 * product options item as bindable variables. Subclasses implement the two setters, and getItem
 * returns whatever item was last stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.details.listeners.ProductOptionsViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
    public static final int NO_TEXT_VALUE = 0;
    @NonNull
    public final AppCompatImageView arrowImage;
    @Bindable
    public ProductOptionsViewModel mItem;
    @Bindable
    public String mTitle;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView arrowImage1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage1;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(@Nullable ProductOptionsViewModel item);

    /**
     * Returns the stored field directly, so it is null until an item has been assigned.
     */
    @Nullable public ProductOptionsViewModel getItem() { return mItem; }
}
