/*
 * Abstract binding for a row with an icon, a title and a subtitle inside a ConstraintLayout. It
 * exposes a single text view and declares no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textBillingAddress;

  /**
   * The titleText argument is the view stored as textBillingAddress; the icon, root and subtitle
   * are dropped.
   */
  public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ConstraintLayout rootLayout, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBillingAddress = titleText;
  }
}
