/*
 * Holds the views and the bindable payment view model for an action row layout; a concrete
 * subclass implements setItem to carry the model into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import app.checkout.ui.CheckoutPaymentViewModel;

public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton actionButton;

  /**
   * Bindable row variable read by the subclass's bindings; change it through setItem, which
   * accepts null.
   */
  @Bindable
  public CheckoutPaymentViewModel item;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton actionButton, ImageView checkImage, ConstraintLayout rootLayout,
      TextView summaryText, TextView titleText, TextView stateText, TextView iconView,
      TextView subtitleText) {
    // Hands the inflated root and the count of observable local fields to ViewDataBinding, which
    // tracks those fields by index.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable CheckoutPaymentViewModel item);
}
