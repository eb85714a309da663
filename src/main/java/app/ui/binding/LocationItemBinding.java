/*
 * Holds a title TextView, a subtitle TextView and a bindable ProductOptionsViewModel for one item
 * layout, and leaves the binding logic to a subclass through the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.details.listeners.ProductOptionsViewModel;

public abstract class LocationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public ProductOptionsViewModel mSelectedOption;

  public LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * A subclass decides how the selected option fills the two texts.
   */
  public abstract void setSelectedOption(@Nullable ProductOptionsViewModel selectedOption);
}
