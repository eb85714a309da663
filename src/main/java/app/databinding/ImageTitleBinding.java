/*
 * An abstract binding that holds the four views of an icon, title, subtitle and value layout. The
 * constructor passes the binding component, root and local field count to the base class, then
 * stores each view it was given. It declares no bindable variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView value;
    public static final int layoutId;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView icon;

    static {
        layoutId = 0;
    }

    public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
        , TextView subtitle
        , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

}
