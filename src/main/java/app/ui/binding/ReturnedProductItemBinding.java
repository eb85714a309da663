/*
 * Abstract data-binding holder for one returned-product row: product image, remove icon, name,
 * quantity, price and reason texts, bound to a ReturnedProduct and the return order summary view
 * model. The constructor forwards component, root and local field count to ViewDataBinding and
 * stores six views in final fields. Both bindable values are applied through abstract setters left
 * to the subclass. No getters are offered, so callers read mProduct and mViewModel directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct;
import app.payments.handlers.mapping.ReturnOrderSummaryViewModel;

public abstract class ReturnedProductItemBinding extends ViewDataBinding {
  public static final int DEFAULT = 0;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final AppCompatImageView removeIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final AppCompatTextView reasonText;

  /**
   * Public and mutable: writing it directly skips setProduct, so only values given through the
   * setter pass through the subclass's handling.
   */
  @Bindable
  public ReturnedProduct mProduct;

  @Bindable
  public ReturnOrderSummaryViewModel mViewModel;

  public ReturnedProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier itemsBarrier, ImageView productImage, AppCompatImageView removeIcon,
      AppCompatTextView nameText, TextView quantityText, MaterialTextView systemCodeText,
      MaterialTextView priceText, AppCompatTextView reasonText, View reasonIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.removeIcon = removeIcon;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.reasonText = reasonText;
  }

  public abstract void setProduct(@Nullable ReturnedProduct product);

  public abstract void setViewModel(@Nullable ReturnOrderSummaryViewModel viewModel);
}
