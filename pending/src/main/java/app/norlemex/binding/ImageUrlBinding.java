package app.norlemex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that shows one image from a URL string.
 */
public abstract class ImageUrlBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  public String mImageUrl;

  public ImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Null is accepted and stored as it is.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
