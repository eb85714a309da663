/*
 * Declares the binding for a single image item. It exposes the AppCompatImageView and one bindable
 * URL string, whose abstract setter a subclass implements. The static inflate method loads
 * item_stylist_details_image through DataBindingUtil.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @Bindable
  public String mImageUrl;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The subclass passes the image view mapped from the inflated layout; the local field count
   * tells the base class how many observables it may register.
   */
  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  /** Inflates R.layout.item_stylist_details_image, as generated bindings do. */
  public static ImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_stylist_details_image, root, attachToRoot);
  }
}
