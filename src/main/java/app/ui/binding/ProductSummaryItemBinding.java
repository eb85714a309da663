/*
 * Abstract binding for a product summary card: an image, a badge, name, price, old-price and stock
 * texts, and a MafProductColor swatch inside a root ConstraintLayout, all driven by one bindable
 * ProductData.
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

public abstract class ProductSummaryItemBinding extends ViewDataBinding {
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
   * The field is public and nullable; the subclass's setProduct is expected to assign it before
   * requesting a rebind.
   */
  @Bindable
  public ProductData mProduct;

  /**
   * Each of the eight views is stored under the name of its parameter. _localFieldCount comes from
   * the concrete subclass and sizes its observed-field tracking.
   */
  public ProductSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * A null product is allowed by the annotation; how the card renders it is decided in the
   * subclass's bindings.
   */
  public abstract void setProduct(@Nullable ProductData product);
}
