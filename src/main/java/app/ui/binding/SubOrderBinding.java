/*
 * Abstract data-binding holder for one sub-order block in order details: a status icon and text,
 * an order id, a date, a total and a BaseRecyclerView of items. It is bound to a SubOrder and an
 * OrderDetailsViewModel. The constructor forwards component, root and local field count to
 * ViewDataBinding and stores six views. The setters are left to the subclass, the getters return
 * the stored fields, and the static inflate builds an instance from the item_orders_details
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.calnedex.sdk.data.model.order.SubOrder;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public abstract class SubOrderBinding extends ViewDataBinding {
  public static final int DEFAULT = 0;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final BaseRecyclerView itemsList;

  @NonNull
  public final AppCompatTextView orderIdText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView statusText;

  @Bindable
  public SubOrder mSubOrder;

  @Bindable
  public OrderDetailsViewModel mViewModel;

  public SubOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView statusIcon, BaseRecyclerView itemsList, AppCompatTextView orderIdText,
      AppCompatTextView dateText, AppCompatTextView orderAvailabilityText, AppCompatTextView totalText,
      AppCompatTextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.itemsList = itemsList;
    this.orderIdText = orderIdText;
    this.dateText = dateText;
    this.totalText = totalText;
    this.statusText = statusText;
  }

  public abstract void setSubOrder(@Nullable SubOrder subOrder);

  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  /**
   * Returns the stored field unchanged, null until setSubOrder or a direct write assigns it.
   */
  @Nullable
  public SubOrder getSubOrder() {
    return mSubOrder;
  }

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Unlike the other inflate methods here, this passes null instead of
    // DataBindingUtil.getDefaultComponent(), so no binding component reaches the new instance. The
    // explicit type argument fixes the generic result to SubOrderBinding.
    return ViewDataBinding.<SubOrderBinding>inflateInternal(inflater, com.belongi.citycenter.R.layout.item_orders_details, root, attachToRoot, null);
  }
}
