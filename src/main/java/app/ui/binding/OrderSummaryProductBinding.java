/*
 * Exposes the views of one ordered product row (name, price, quantity and total texts) and two
 * bindable variables, the OrderSummaryViewModel and the OrderSummaryProduct shown. A subclass
 * implements both setters, and inflate builds the binding from the product row layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.checkout.summary.OrderSummaryViewModel;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryProduct;

public abstract class OrderSummaryProductBinding extends ViewDataBinding {
  public static final int BINDING_VERSION = 0;

  /**
   * Screen-level view model shared by the row; set through setSummary, which accepts null.
   */
  @Bindable
  public OrderSummaryViewModel summary;

  @NonNull
  public final MaterialTextView nameText;

  /**
   * The product this row shows; set through setProduct.
   */
  @Bindable
  public OrderSummaryProduct product;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView totalText;

  public OrderSummaryProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView nameText, MaterialTextView priceText, MaterialTextView quantityText,
      MaterialTextView totalText, View summaryProductDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
  }

  public abstract void setSummary(@Nullable OrderSummaryViewModel summary);

  public abstract void setProduct(@Nullable OrderSummaryProduct product);

  @NonNull
  public static OrderSummaryProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_order_summary_product, root, attachToRoot);
  }
}
