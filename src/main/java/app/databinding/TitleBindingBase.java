/*
 * Abstract data-binding holder for a layout with a single title TextView, exposed as title from
 * the textViewTitle view passed to the constructor; it has no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = textViewTitle;
  }
}
