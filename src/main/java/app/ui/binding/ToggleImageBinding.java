/*
 * Abstract binding holding one image view and a nullable Boolean toggle state, which a concrete
 * subclass sets through setToggleState.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleImageBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatImageView colorImageView;

  @Bindable
  public Boolean mToggleState;

  static {
    NONE = 0;
  }

  /**
   * The toggleImage argument is stored as colorImageView.
   */
  public ToggleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView toggleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorImageView = toggleImage;
  }

  public abstract void setToggleState(@Nullable Boolean toggleState);
}
