/*
 * Abstract binding for an order summary section with a checkout button, a layout and a
 * RecyclerView, backed by a bindable OrderDetailsViewModel that the subclass sets through
 * setOrderViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafTextButton;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {
  @NonNull
  public final MafTextButton checkoutButton;

  @NonNull
  public final ConstraintLayout layoutClickAndCollect;

  @NonNull
  public final RecyclerView recyclerCollectionLocations;

  @Bindable
  public OrderDetailsViewModel mOrderViewModel;

  /**
   * The arguments are stored under different names: summaryLayout becomes layoutClickAndCollect
   * and itemsList becomes recyclerCollectionLocations. The history icon and list title are
   * accepted but not kept.
   */
  public OrderSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextButton checkoutButton, ConstraintLayout summaryLayout,
      AppCompatImageView historyIcon, RecyclerView itemsList, AppCompatTextView
      ordersListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    this.layoutClickAndCollect = summaryLayout;
    this.recyclerCollectionLocations = itemsList;
  }

  public abstract void setOrderViewModel(@Nullable OrderDetailsViewModel orderViewModel);
}
