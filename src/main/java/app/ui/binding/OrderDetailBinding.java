/*
 * Gives typed access to an order item's detail view: cancel, track and action buttons, thumbnail
 * and status images, and text views for title, price, quantity, seller, date, total, delivery,
 * discount and note. Four bindable values feed it: the item-details view model, a status string,
 * the OrderProduct and its SubOrderStatusId. A concrete subclass implements the setters, while the
 * getters here read the backing fields directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct;
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId;
import app.order.itemdetails.ui.ItemDetailsBottomSheetViewModel;

public abstract class OrderDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, from the constructor argument of the same name, and
   * cannot be replaced later.
   */
  @NonNull
  public final MafActionTextButton cancelButton;

  @NonNull
  public final MafSecondaryButton trackButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView sellerText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView deliveryText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final MaterialTextView noteText;

  /**
   * The m-prefixed fields are what the getters below return. Assigning one directly changes the
   * getter's result but runs no code that would refresh the views.
   */
  @Bindable
  public ItemDetailsBottomSheetViewModel mColorOption;

  @Bindable
  public String mStatusText;

  @Bindable
  public OrderProduct mOrderProduct;

  /**
   * Held as a SubOrderStatusId, separate from the display string mStatusText, so the two can
   * disagree if only one of them is set.
   */
  @Bindable
  public SubOrderStatusId mSubOrderStatus;

  public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafActionTextButton cancelButton, MafSecondaryButton trackButton,
      MaterialButton actionButton, Guideline footerTopBorder, Guideline footerTopSplit,
      AppCompatImageView thumbnail, AppCompatImageView statusIcon, NestedScrollView contentLayout,
      MaterialTextView titleText, AppCompatTextView priceText, MaterialTextView quantityText,
      MaterialTextView colorText, MaterialTextView sellerText, AppCompatTextView dateText,
      AppCompatTextView totalText, AppCompatTextView deliveryText, AppCompatTextView discountText,
      MaterialTextView noteText) {
    // Passes the observable-field count up first; the view fields are filled only after the base
    // class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.trackButton = trackButton;
    this.actionButton = actionButton;
    this.thumbnail = thumbnail;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.sellerText = sellerText;
    this.dateText = dateText;
    this.totalText = totalText;
    this.deliveryText = deliveryText;
    this.discountText = discountText;
    this.noteText = noteText;
  }

  public abstract void setColorOption(@Nullable ItemDetailsBottomSheetViewModel colorOption);

  public abstract void setStatusText(@Nullable String statusText);

  public abstract void setOrderProduct(@Nullable OrderProduct orderProduct);

  public abstract void setSubOrderStatus(@Nullable SubOrderStatusId subOrderStatus);

  /**
   * Returns the field as it stands, which is null until something assigns it; the read does not go
   * through the subclass.
   */
  @Nullable
  public ItemDetailsBottomSheetViewModel getColorOption() {
    return mColorOption;
  }

  @Nullable
  public String getStatusText() {
    return mStatusText;
  }

  @Nullable
  public OrderProduct getOrderProduct() {
    return mOrderProduct;
  }

  @Nullable
  public SubOrderStatusId getSubOrderStatus() {
    return mSubOrderStatus;
  }
}
