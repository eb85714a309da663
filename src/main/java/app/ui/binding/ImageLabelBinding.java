/*
 * Declares a binding with one image view and two observable variables, a ProductViewModel item and
 * a String label, both nullable. The getters return the fields as stored, and a subclass
 * implements the setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.productdetails.options.ProductViewModel;

public abstract class ImageLabelBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView image;

  @Bindable public ProductViewModel mItem;

  @Bindable public String mLabel;

  public ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @Nullable
  public ProductViewModel getItem() { return mItem; }

  @Nullable
  public String getLabel() { return mLabel; }

  /**
   * Abstract: the concrete binding decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable ProductViewModel item);

  public abstract void setLabel(@Nullable String label);

}
