/*
 * Base for a toolbar layout with a title text view and a bindable title string. A subclass
 * supplies both views and must implement setTitle.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TitleToolbarBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    public String title;

    public TitleToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
    /**
     * A subclass implements this setter; a direct write to the public title field bypasses it.
     */
    public abstract void setTitle(@Nullable String title);

}
