/*
 * Declares one bindable flag for the favorites layout. setVisible is the only abstract member a
 * subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_favorites. The bound "visible" flag drives the loading indicator.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
    /**
     * A boxed Boolean, so null is a third state beside true and false.
     */
    @Bindable
    public Boolean mVisible;

    public FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVisible(@Nullable Boolean visible);
}
