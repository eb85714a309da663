/*
 * Declares the view reference and bindable URL slot for a single-image layout; a subclass
 * implements setImageUrl and performs the binding.
 */
package app.cyretor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CyreTorImageBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0x0;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds the URL last passed to setImageUrl, which may be null.
   */
  @Bindable
  public String mImageUrl;

  public CyreTorImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageUrl(@Nullable String ImageUrl);
}
