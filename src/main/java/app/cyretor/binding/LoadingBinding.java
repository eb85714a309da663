/*
 * Declares the binding contract for a loading layout: a non-null image view taken from the layout
 * and a bindable HomeViewModel that the generated subclass reads and observes.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cyretor.errors.HomeViewModel;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loadingImage;
    @Bindable
    public HomeViewModel gifViewModel;

    public LoadingBinding(Object _bindingComponent, View _root,
                          int _localFieldCount, ImageView loadingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImage = loadingImage;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setGifViewModel(@Nullable HomeViewModel GifViewModel);

}
