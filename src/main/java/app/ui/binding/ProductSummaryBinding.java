/*
 * Declares the binding of an order item summary. It exposes a rejected-state layout and two text
 * views, and takes an OrderDetailsViewModel through setSummary, which a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProductSummaryBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout layoutRejected;

  @NonNull public final TextView textRejectedMessage;

  @NonNull public final MaterialTextView textDeliveryStep;

  public ProductSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout one, ConstraintLayout root, ConstraintLayout three, ConstraintLayout four,
      ConstraintLayout six, MaterialTextView couponText, TextView couponTitle, TextView titleText,
      MaterialTextView valueText, TextView totalItems, MaterialTextView totalItemsValue,
      TextView statusText, TextView statusValue, View divider, View textDivider,
      View dividerMidHeader, View dividerMidTotal, View divider8) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields come from the root, titleText and valueText arguments, so callers of
    // layoutRejected, textRejectedMessage and textDeliveryStep get those views.
    this.layoutRejected = root;
    this.textRejectedMessage = titleText;
    this.textDeliveryStep = valueText;
  }

  /**
   * Nullable, so the concrete binding decides what a missing summary shows.
   */
  public abstract void setSummary(@Nullable OrderDetailsViewModel summary);

}
