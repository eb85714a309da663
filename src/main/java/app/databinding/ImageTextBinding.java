/*
 * Abstract base binding for a layout with one image and one text; the constructor hands the root
 * to ViewDataBinding and keeps both views as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int PAGE_NONE = 0;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView image, TextView text) {
        // Must run first so the base binding is set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
} // end of class
