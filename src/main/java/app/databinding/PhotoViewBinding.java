/*
 * Abstract binding for a layout with a plain ImageView and a PhotoView. It exposes one bindable
 * String, mImageUrl, which subclasses set through setImageUrl and then apply to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PhotoView photoView;
    @Bindable
    public String mImageUrl;
    public PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.photoView = photoView;
    }
    /**
     * Implementations store the URL in mImageUrl and schedule a rebind. Null is accepted.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);
}
