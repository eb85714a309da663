/*
 * Abstract data-binding holder for a food-and-drink navigation layout that keeps only its root
 * ConstraintLayout as a field; the image and text views passed to the constructor are reached
 * through that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NavigateFoodDrinkBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public NavigateFoodDrinkBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView navigateFoodDrinkButton,
      ImageView navigationImageView, TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
