/*
 * Abstract binding for an empty-state layout with an icon, a title and a root ConstraintLayout.
 * Only the root is exposed, and no bindable variables are declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding2 extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    NONE = 0;
  }

  /**
   * The icon and title views are accepted but not stored.
   */
  public EmptyStateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ConstraintLayout rootLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
