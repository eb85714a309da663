/*
 * Abstract binding for an order-cost summary layout with subtotal, discount, shipping, tax and
 * total rows and their dividers, fed one OrderDetailsViewModel through setCartSummary.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public abstract class CartSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutProcessing;

  @NonNull
  public final MaterialTextView textDeliveryStep;

  /**
   * Of the fifteen view arguments only two are kept: summaryLayout is stored as layoutProcessing
   * and totalText as textDeliveryStep. The other thirteen are not stored.
   */
  public CartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout subtotalLayout, ConstraintLayout summaryLayout,
      ConstraintLayout discountLayout, ConstraintLayout shippingLayout,
      ConstraintLayout totalLayout, MaterialTextView subtotalText, MaterialTextView totalText,
      TextView discountLabel, MaterialTextView shippingText, TextView shippingLabel,
      TextView taxText, View divider1, View divider2, View divider3, View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProcessing = summaryLayout;
    this.textDeliveryStep = totalText;
  }

  public abstract void setCartSummary(@Nullable OrderDetailsViewModel cartSummary);
}
