/*
 * Declares the binding for the item_all_products_checkout layout: image and QR code views, brand,
 * name and price texts, and a bindable ObleVioProduct that a subclass renders through setProduct.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct;

public abstract class ProductInfoBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final MaterialTextView brandNameText;

  @NonNull
  public final MaterialTextView productNameText;

  @NonNull
  public final MaterialTextView priceText;

  @Bindable
  public ObleVioProduct mProduct;

  /**
   * The views arrive already cast from the layout's slots; five are kept as fields and the
   * quantity text is passed in alongside them.
   */
  public ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, ImageView qrCodeImage, MaterialTextView brandNameText,
      MaterialTextView productNameText, MaterialTextView priceText,
      MaterialTextView textQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.qrCodeImage = qrCodeImage;
    this.brandNameText = brandNameText;
    this.productNameText = productNameText;
    this.priceText = priceText;
  }

  public abstract void setProduct(@Nullable ObleVioProduct product);

  /**
   * Returns the product held in mProduct, null until one is stored.
   */
  @Nullable
  public ObleVioProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_all_products_checkout, root, attachToRoot);
  }
}
