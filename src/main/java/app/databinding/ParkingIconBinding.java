/*
 * Keeps one AppCompatImageView and a bindable title string that may be null; subclasses implement
 * setTitle to push the title into the layout. The icon is the only view stored from the
 * constructor, and defaultVariableId is zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ParkingIconBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @Bindable
    public String title;

    public ParkingIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setTitle(@Nullable String title);

    public static final int defaultVariableId = 0;

}
