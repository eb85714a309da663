/*
 * Holds the single image view of a placeholder layout, which PlaceholderImageBindingImpl fills
 * with an animated image.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    public PlaceholderImageBinding(Object flag,
            View intfContainer,
            int flagsViewHolder,
            ImageView image) {
        super(
                flag, intfContainer, flagsViewHolder);
        this.image = image;
    }

}
