/*
 * Declares a summary row whose name and price text views are bound to a single OrderSummaryStore,
 * set through an abstract setter that a concrete subclass implements. inflate builds it from the
 * item_order_summary_store layout through DataBindingUtil, which returns the subclass for that
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore;

public abstract class OrderSummaryItemBinding2 extends ViewDataBinding {
  /**
   * Set to 0 in the static block below and fixed from then on.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView priceText;

  @Bindable
  public OrderSummaryStore mOrderSummary;

  static {
    DEFAULT_VALUE = 0;
  }

  public OrderSummaryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView nameText, MaterialTextView priceText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
  }

  public abstract void setOrderSummary(@Nullable OrderSummaryStore orderSummary);

  @NonNull
  public static OrderSummaryItemBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when inflating rows for a RecyclerView, because the adapter attaches
    // the view itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_order_summary_store, root, attachToRoot);
  }
}
