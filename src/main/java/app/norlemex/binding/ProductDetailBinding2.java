/*
 * Declares the view references and the bindable product for a product detail layout. Subclasses
 * implement setProduct, and getProduct returns whatever mProduct currently holds, which may be
 * null.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct;

public abstract class ProductDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final MafActionTextButton button;

  @NonNull
  public final MafPrimaryButton primaryButton;

  @NonNull
  public final ProductInfoBinding itemsBinding;

  @Bindable
  public ObleVioProduct mProduct;

  /**
   * Passes the binding component, root and observer slot count to ViewDataBinding, then keeps the
   * image, both buttons and the included product info binding as fields.
   */
  public ProductDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MafActionTextButton button, MafPrimaryButton primaryButton,
      ProductInfoBinding itemsBinding, ConstraintLayout layoutContainer, MaterialTextView loadingView,
      TextView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.button = button;
    this.primaryButton = primaryButton;
    this.itemsBinding = itemsBinding;
  }

  public abstract void setProduct(@Nullable ObleVioProduct product);

  @Nullable
  public ObleVioProduct getProduct() {
    return mProduct;
  }
}
