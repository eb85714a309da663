package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no views. The image and texts passed to the constructor are not stored.
 */
public abstract class ImageTextBinding2 extends ViewDataBinding {

    /**
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @param root             The root View of the layout.
     */
    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
