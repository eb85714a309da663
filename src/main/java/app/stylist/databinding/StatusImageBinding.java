/*
 * Abstract binding for a layout with a single ImageView and one bindable mState variable of type
 * StylistViewModel, whose setter a subclass implements.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusImageBinding extends ViewDataBinding {

    @Bindable
    public app.ui.lambda.StylistViewModel mState;
    @NonNull
    public final ImageView imageView;

    public StatusImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setState(@Nullable app.ui.lambda.StylistViewModel state);
}
