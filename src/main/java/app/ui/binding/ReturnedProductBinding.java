/*
 * Declares the views of one returned product row: a selection checkbox, quantity and reason inputs
 * each inside a validating input layout, an image, a close icon, and title, subtitle, message and
 * price texts. A ReturnOrderViewModel and the ReturnedProduct being shown are bindable, and a
 * concrete subclass applies them through the abstract setters. The constructor receives the
 * layout's views positionally once ViewDataBinding has registered the root, and assigns those
 * exposed as fields.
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

import app.payments.handlers.ReturnOrderViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafCheckbox;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct;

public abstract class ReturnedProductBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static initializer and never reassigned.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MafCheckbox checkbox;

  @NonNull
  public final TextInputEditText quantityInput;

  @NonNull
  public final TextInputEditText reasonInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * quantityLayout and reasonLayout wrap quantityInput and reasonInput; text is read from the
   * inputs, and the layouts are the views that hold the input fields.
   */
  @NonNull
  public final MafValidateableInputLayout quantityLayout;

  @NonNull
  public final MafValidateableInputLayout reasonLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @Bindable
  public ReturnOrderViewModel mViewModel;

  @Bindable
  public ReturnedProduct mProduct;

  static {
    DEFAULT_VALUE = 0;
  }

  public ReturnedProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier summaryBarrier, MafCheckbox checkbox, TextInputEditText quantityInput,
      TextInputEditText reasonInput, ImageView imageView, AppCompatImageView closeIcon,
      MafValidateableInputLayout quantityLayout, MafValidateableInputLayout reasonLayout,
      AppCompatTextView titleText, TextView messageText, AppCompatTextView subtitleText,
      AppCompatTextView priceText, View shadowView) {
    // Super must complete before any final field is assigned; each field is then written once from
    // the argument of the same role.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.quantityInput = quantityInput;
    this.reasonInput = reasonInput;
    this.imageView = imageView;
    this.closeIcon = closeIcon;
    this.quantityLayout = quantityLayout;
    this.reasonLayout = reasonLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setViewModel(@Nullable ReturnOrderViewModel viewModel);

  /**
   * Null is allowed by the annotation; how a null product is shown is up to the implementing
   * subclass.
   */
  public abstract void setProduct(@Nullable ReturnedProduct product);
}
