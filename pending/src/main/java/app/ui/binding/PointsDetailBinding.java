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

/**
 * Binding for the points detail screen. Nested layouts are exposed as their own binding objects
 * (the include fields), so their views are reached through those objects.
 */
public abstract class PointsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextItemBinding headerInclude;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final OrderSummaryBinding3 contentInclude;

  @NonNull
  public final PlainLayoutBinding footerInclude;

  @NonNull
  public final SummaryBinding statusInclude;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final OrderSummaryBinding10 rowInclude;

  @NonNull
  public final CartSummaryBinding rowInclude2;

  @NonNull
  public final ProductSummaryBinding rowInclude3;

  @NonNull
  public final OrderSummaryBinding2 rowInclude4;

  @NonNull
  public final LoadingStateBinding rowInclude5;

  @NonNull
  public final BaseRecyclerView pointsRecycler;

  @NonNull
  public final TitleLayoutBinding rowInclude6;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialTextView labelPrimary;

  @NonNull
  public final MaterialTextView labelSecondary;

  @NonNull
  public final MaterialTextView labelTertiary;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final MafToolbar toolbar;

  @NonNull
  public final SharePointsView sharePoints;

  /**
   * Both bindable variables may be set to null through their setters. The layout has to cope with
   * either one being unset.
   */
  @Bindable
  public OrderDetailsViewModel orderSummary;

  @Bindable
  public String label;

  /**
   * Views are matched by position. Many arguments share a type (guidelines, constraint layouts,
   * material and compat text views), so swapping two of the same type still compiles but wires the
   * wrong view into a field.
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
    // The superclass constructor must run first. The fields are final, so each one can be assigned
    // only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.contentInclude = contentInclude;
    this.footerInclude = footerInclude;
    this.statusInclude = statusInclude;
    this.logoImage = logoImage;
    this.rootContainer = rootContainer;
    this.rowInclude = rowInclude;
    this.rowInclude2 = rowInclude2;
    this.rowInclude3 = rowInclude3;
    this.rowInclude4 = rowInclude4;
    this.rowInclude5 = rowInclude5;
    this.pointsRecycler = pointsRecycler;
    this.rowInclude6 = rowInclude6;
    this.containerLayout = containerLayout;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
    this.labelTertiary = labelTertiary;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.labelFour = labelFour;
    this.valueThree = valueThree;
    this.toolbar = toolbar;
    this.sharePoints = sharePoints;
  }

  public abstract void setOrderSummary(@Nullable OrderDetailsViewModel orderSummary);

  public abstract void setLabel(@Nullable String label);
}
