/*
 * Declares the binding surface for a checkout summary view: an action button, an image, an
 * included ProductInfoBinding, and two bindable inputs, a CheckoutViewModel and an enabled flag,
 * whose setters a concrete subclass provides.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.checkout.click.CheckoutViewModel;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView imageView;

  @Bindable
  public CheckoutViewModel mViewModel;

  @Bindable
  public Boolean mEnabled;

  @NonNull
  public final ProductInfoBinding productInfo;

  /**
   * Receives the views already cast from the layout's slots; of these, only the button, the image
   * and the included binding are kept as fields.
   */
  public CheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, Guideline firstGuideline, Guideline secondGuideline,
      ImageView imageView, ProductInfoBinding productInfo, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;

    this.imageView = imageView;
    this.productInfo = productInfo;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
