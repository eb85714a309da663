/*
 * Exposes a layout with a secondary button and a bindable OrderSummaryViewModel named summary; the
 * concrete subclass implements setSummary to push the model into the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import app.checkout.summary.OrderSummaryViewModel;

public abstract class NewAccountBinding extends ViewDataBinding {
  @NonNull
  public final MafSecondaryButton secondaryButton;

  /**
   * The order summary view model read by the layout's expressions; null until setSummary is
   * called.
   */
  @Bindable
  public OrderSummaryViewModel summary;

  public NewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafSecondaryButton secondaryButton, ImageView logoImage, MaterialTextView descriptionText,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
  }

  public abstract void setSummary(@Nullable OrderSummaryViewModel summary);
}
