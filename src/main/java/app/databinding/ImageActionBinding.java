/*
 * Abstract data-binding base that hands its binding component, root view and local field count to
 * ViewDataBinding and exposes the icon ImageView it is given as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView actionIcon;


    public ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton action, ImageView loading, ImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;

    }

}
