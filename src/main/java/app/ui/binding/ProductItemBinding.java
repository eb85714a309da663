/*
 * Declares the binding of a product list item, driven by one ProductData variable. Inside a
 * ConstraintLayout root it holds a product image, a badge image, brand, name, price and discount
 * texts, a tag view and a colour view. A subclass supplies the views and implements setProduct.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dranotix.malls.commons.ui_components.MafProductColor;
import com.dranotix.malls.commons.ui_components.MafTagView;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

public abstract class ProductItemBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView productImage;

  /**
   * A second image, separate from productImage, so the badge can change without touching the
   * product picture.
   */
  @NonNull public final AppCompatImageView badgeImage;

  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatTextView brandText;

  @NonNull public final AppCompatTextView nameText;

  @NonNull public final AppCompatTextView priceText;

  @NonNull public final AppCompatTextView discountText;

  @NonNull public final MafTagView tagView;

  @NonNull public final MafProductColor colorView;

  /**
   * The only variable of this binding; each view's bound content comes from it or is set directly
   * through the view fields.
   */
  @Bindable public ProductData product;

  public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productImage, AppCompatImageView badgeImage, ConstraintLayout root,
      FlexboxLayout optionsViewList, AppCompatTextView brandText, AppCompatTextView nameText,
      AppCompatTextView priceText, AppCompatTextView discountText, MafTagView tagView,
      MafProductColor colorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.badgeImage = badgeImage;
    this.root = root;
    this.brandText = brandText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.tagView = tagView;
    this.colorView = colorView;
  }

  /**
   * Accepts null, so the concrete binding decides what an empty item shows.
   */
  public abstract void setProduct(@Nullable ProductData product);

}
