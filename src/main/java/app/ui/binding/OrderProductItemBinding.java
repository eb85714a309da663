/*
 * Binds one ordered-product row: action and cancel buttons, a thumbnail, a colour swatch, and text
 * views for title, price, quantity, colour, status and date. A single OrderProduct, set through
 * setOrderProduct, drives the whole row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafProductColor;
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct;

public abstract class OrderProductItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MafActionTextButton cancelButton;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final MafProductColor colorView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView colorText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * This is the only bindable value. It is public and mutable, but assigning it directly runs no
   * code.
   */
  @Bindable
  public OrderProduct orderProduct;

  public OrderProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, MafActionTextButton cancelButton, AppCompatImageView thumbnail,
      MafProductColor colorView, AppCompatTextView titleText, AppCompatTextView priceText,
      AppCompatTextView quantityText, AppCompatTextView colorText, AppCompatTextView statusText,
      AppCompatTextView dateText) {
    // Every view argument is stored in the field of the same name, so the argument order here must
    // match the order in which the layout's views are passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.thumbnail = thumbnail;
    this.colorView = colorView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.colorText = colorText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  /**
   * Accepts null, so the implementing subclass must handle a row that has no product.
   */
  public abstract void setOrderProduct(@Nullable OrderProduct orderProduct);
}
