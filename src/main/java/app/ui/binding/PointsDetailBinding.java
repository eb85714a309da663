/*
 * Declares a binding bound to an OrderDetailsViewModel and an order id String, each with an
 * abstract setter and a plain getter. Its fields hold buttons, payment, shipping, count, number,
 * subtotal and total text views, a points BaseRecyclerView, a toolbar and a SharePointsView.
 * Included sub-layouts are held as their own binding objects, so their views and variables are
 * reached through those objects rather than through this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.SharePointsView;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public abstract class PointsDetailBinding extends ViewDataBinding {
  /**
   * Each include field is the child binding for that included layout, and its root view is reached
   * through getRoot().
   */
  @NonNull
  public final TextItemBinding headerInclude;

  @NonNull
  public final MaterialButton buttonOrderAction;

  @NonNull
  public final MaterialButton buttonReorder;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final OrderSummaryBinding3 clickAndCollectInclude;

  @NonNull
  public final PlainLayoutBinding footerInclude;

  @NonNull
  public final SummaryBinding statusInclude;

  @NonNull
  public final ImageView imagePaymentMethod;

  /**
   * layoutRoot and containerLayout are two distinct ConstraintLayouts, and only argument position
   * decides which is which.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final OrderSummaryBinding10 orderClosedInclude;

  @NonNull
  public final CartSummaryBinding orderProcessingInclude;

  @NonNull
  public final ProductSummaryBinding orderRejectedInclude;

  @NonNull
  public final OrderSummaryBinding2 orderProgressInclude;

  @NonNull
  public final LoadingStateBinding orderCancelledInclude;

  @NonNull
  public final BaseRecyclerView pointsRecycler;

  @NonNull
  public final TitleLayoutBinding orderMessageInclude;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialTextView textPaymentMethod;

  @NonNull
  public final MaterialTextView textShippingLabel;

  @NonNull
  public final MaterialTextView textShippingValue;

  @NonNull
  public final AppCompatTextView textProductsCount;

  @NonNull
  public final AppCompatTextView textOrderNumber;

  @NonNull
  public final MaterialTextView textSubtotalValue;

  @NonNull
  public final AppCompatTextView textTotalPriceValue;

  @NonNull
  public final MafToolbar toolbar;

  @NonNull
  public final SharePointsView sharePoints;

  @Bindable
  public OrderDetailsViewModel mViewModel;

  @Bindable
  public String mOrderId;

  /**
   * Assignment is positional and renames many arguments. buttonOne and buttonTwo become
   * buttonOrderAction and buttonReorder, and logoImage becomes imagePaymentMethod. rowInclude to
   * rowInclude5 become the closed, processing, rejected, progress and cancelled includes, and
   * rowInclude6 becomes orderMessageInclude. labelPrimary, labelSecondary, labelTertiary and
   * labelFour become the payment, shipping and subtotal text views. Reordering arguments of the
   * same type would bind a field to the wrong view with no compile error.
   */
  public PointsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextItemBinding headerInclude, MaterialButton buttonOne, MaterialButton buttonTwo,
      MaterialButton buttonThree, OrderSummaryBinding3 contentInclude,
      PlainLayoutBinding footerInclude, SummaryBinding statusInclude, Guideline guideline,
      Guideline guideline2, Guideline guideline3, ImageView logoImage, ConstraintLayout cartPrice,
      ConstraintLayout priceHeader, ConstraintLayout rootContainer, OrderSummaryBinding10 rowInclude,
      CartSummaryBinding rowInclude2, ProductSummaryBinding rowInclude3,
      OrderSummaryBinding2 rowInclude4, LoadingStateBinding rowInclude5,
      BaseRecyclerView pointsRecycler, TitleLayoutBinding rowInclude6,
      ConstraintLayout containerLayout, MaterialTextView itemBrand,
      MaterialTextView labelPrimary, MaterialTextView labelSecondary,
      MaterialTextView labelTertiary, AppCompatTextView price, AppCompatTextView valueOne,
      AppCompatTextView textView2, AppCompatTextView valueTwo, MaterialTextView brand,
      MaterialTextView labelFour, AppCompatTextView textView4, AppCompatTextView valueThree,
      MaterialTextView compatTextView, MafToolbar toolbar, View view, View view2, View view3,
      SharePointsView sharePoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.buttonOrderAction = buttonOne;
    this.buttonReorder = buttonTwo;
    this.buttonThree = buttonThree;
    this.clickAndCollectInclude = contentInclude;
    this.footerInclude = footerInclude;
    this.statusInclude = statusInclude;
    this.imagePaymentMethod = logoImage;
    this.layoutRoot = rootContainer;
    this.orderClosedInclude = rowInclude;
    this.orderProcessingInclude = rowInclude2;
    this.orderRejectedInclude = rowInclude3;
    this.orderProgressInclude = rowInclude4;
    this.orderCancelledInclude = rowInclude5;
    this.pointsRecycler = pointsRecycler;
    this.orderMessageInclude = rowInclude6;
    this.containerLayout = containerLayout;
    this.textPaymentMethod = labelPrimary;
    this.textShippingLabel = labelSecondary;
    this.textShippingValue = labelTertiary;
    this.textProductsCount = valueOne;
    this.textOrderNumber = valueTwo;
    this.textSubtotalValue = labelFour;
    this.textTotalPriceValue = valueThree;
    this.toolbar = toolbar;
    this.sharePoints = sharePoints;
  }

  /**
   * Writing mViewModel or mOrderId directly bypasses these setters; the getters below only read
   * those fields and return null until a value is stored.
   */
  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  public abstract void setOrderId(@Nullable String orderId);

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public String getOrderId() {
    return mOrderId;
  }
}
