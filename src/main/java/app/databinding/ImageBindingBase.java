/*
 * Abstract data-binding holder for a single AppCompatImageView driven by a bindable image URL
 * string; subclasses implement setImageUrl, and inflate builds an instance from the
 * item_trends_product_details_image layout.
 */
package app.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belongi.citycenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  // variables
  @Bindable
  public String mImageUrl;

  @NonNull
  public final AppCompatImageView image;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = imageImageView;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

    @NonNull
    public static ImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates that layout through the given inflater and returns the binding
        // created for it, passing no DataBindingComponent; when attachToRoot is true the inflated
        // view is added to root.
        return ViewDataBinding.<ImageBindingBase>inflateInternal(inflater, R.layout.item_trends_product_details_image, root, attachToRoot, null);
    }
}
