/*
 * Keeps the product row's badge image and root layout for callers, holds the bound product in
 * mProduct, and leaves setProduct to the implementation that writes it to the views. inflate goes
 * through the data-binding mapper, so callers get that implementation typed as this base class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

/**
 * Base binding of R.layout.item_product_row: the row's clickable layout and its wishlist badge.
 * The product is set through setProduct.
 */
public abstract class ItemProductRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected ProductData mProduct;

  /**
   * Receives the two views the implementation takes from its bindings array: slot 2 for the badge
   * and slot 0 for the root.
   */
  protected ItemProductRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badgeImage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.rootLayout = rootLayout;
  }

  public abstract void setProduct(@Nullable ProductData product);

  @Nullable
  public ProductData getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemProductRowBinding>inflateInternal(inflater, R.layout.item_product_row, root, attachToRoot, null);
  }
}
