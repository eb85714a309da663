/*
 * Abstract binding for a status row with an icon, a status text and a divider, bound to one
 * ProductOptionsViewModel through setStatusItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.product.details.listeners.ProductOptionsViewModel;

public abstract class StatusBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @Bindable
  public ProductOptionsViewModel mStatusItem;

  /**
   * The icon and divider are accepted but not stored; only statusText is kept.
   */
  public StatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, TextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }

  public abstract void setStatusItem(@Nullable ProductOptionsViewModel statusItem);
}
