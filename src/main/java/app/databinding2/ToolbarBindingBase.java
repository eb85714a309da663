/*
 * Holds a toolbar and its title text view as final fields, set once from a subclass constructor.
 * No variables or binding logic are added.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ToolbarBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

}
