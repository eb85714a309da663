/*
 * An abstract binding for a layout with an icon and a title, carrying one bindable UspData. The
 * constructor hands the component, root and local field count to the base class and then keeps
 * both views. setUsp is implemented by a subclass, and mUsp is the @Bindable field that holds the
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.home.UspData;

public abstract class UspBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    public static final int layoutId;
    @NonNull
    public final ImageView icon;

    static {
        layoutId = 0;
    }

    public UspBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setUsp(@Nullable UspData uspData);

    @Bindable
    public UspData mUsp;
}
