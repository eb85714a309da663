/*
 * Declares the binding of a badge layout, exposing its root LinearLayout and an observable
 * badgeCount. The count is an Integer, so it may be null, and a subclass supplies the views
 * through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {

  @Bindable public Integer badgeCount;

  @NonNull public final LinearLayout root;

  public BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView badgeCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

}
