/*
 * Abstract binding for a product card with image, badge, name, price, old price, stock text and
 * colour swatch, bound to a ProductData. It mirrors ProductSummaryItemBinding view for view, and
 * adds a getProduct accessor plus a protected product field alongside the bindable mProduct.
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

import com.dranotix.malls.commons.ui_components.MafProductColor;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

public abstract class ProductSummaryBinding2 extends ViewDataBinding {
  public static final int VIEW_TYPE_DEFAULT = 0;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final MafProductColor colorSwatch;

  /**
   * The value that getProduct returns. setProduct is abstract, so whether this field is written
   * depends on the subclass implementation.
   */
  @Bindable
  public ProductData mProduct;

  public ProductSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productImage, AppCompatImageView badgeImage,
      ConstraintLayout rootLayout, AppCompatTextView nameText, AppCompatTextView priceText,
      AppCompatTextView oldPriceText, AppCompatTextView stockText, MafProductColor colorSwatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.badgeImage = badgeImage;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.stockText = stockText;
    this.colorSwatch = colorSwatch;
  }

  /** The bound product (the layout's product variable). */
  @Nullable
  protected ProductData product;

  public abstract void setProduct(@Nullable ProductData product);

  /**
   * This reads mProduct, not the protected product field, so it returns null until a subclass
   * setter assigns mProduct.
   */
  @Nullable
  public ProductData getProduct() {
    return mProduct;
  }
}
