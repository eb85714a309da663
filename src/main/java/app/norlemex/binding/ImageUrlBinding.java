/*
 * Declares the binding for the item_product_details_image layout: one AppCompatImageView and a
 * bindable image URL string that a subclass applies through setImageUrl.
 */
package app.norlemex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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

  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Returns the URL string held in mImageUrl, which is null until a value is stored there.
   */
  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * DataBindingUtil looks up the layout and returns the concrete binding created for it, so
   * callers never construct the implementation themselves.
   */
  @NonNull
  public static ImageUrlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_product_details_image, root, attachToRoot);
  }
}
