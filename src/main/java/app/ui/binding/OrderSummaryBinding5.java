/*
 * Binds an order summary row with subtotal and total text to one OrderSummaryStore, and offers a
 * static inflate for its layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore;

public abstract class OrderSummaryBinding5 extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final MaterialTextView subtotalText;

  @NonNull
  public final MaterialTextView totalText;

  /**
   * Null until set; setSummary also accepts null.
   */
  @Bindable
  public OrderSummaryStore summary;

  public OrderSummaryBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView subtotalText, MaterialTextView totalText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtotalText = subtotalText;
    this.totalText = totalText;
  }

  public abstract void setSummary(@Nullable OrderSummaryStore summary);

  @NonNull
  public static OrderSummaryBinding5 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Goes through the public DataBindingUtil.inflate, which uses the default binding component,
    // whereas BooleanFlagBinding.inflate calls inflateInternal with a null component.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_order_summary_collection_store, root, attachToRoot);
  }
}
