/*
 * Declares the view references and the one bindable variable of a store products screen. It
 * exposes a toolbar, plain separator and spacer views, two buttons, ConstraintLayout Groups, two
 * StoreProductsLayout lists, title texts, six ExpandableArrowView sections and five nested
 * bindings for included layouts. A ProductOptionsViewModel is carried as mState and applied by the
 * concrete subclass through setState. The constructor takes every view of the layout positionally
 * and copies them into fields, so argument order must stay in step with the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.details.listeners.ProductOptionsViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.ExpandableArrowView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.features.calnedex.presentation.storeproducts.StoreProductsLayout;

public abstract class StoreProductsBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final View LayoutViewSeparator10;

  @NonNull
  public final View LayoutViewSeparator11;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View LayoutViewSeparator5;

  @NonNull
  public final View LayoutViewSeparator6;

  @NonNull
  public final View rowView;

  @NonNull
  public final View LayoutViewSeparator8;

  @NonNull
  public final View spacerView;

  @NonNull
  public final MafPrimaryButton addToBagMafButton;

  @NonNull
  public final MafPrimaryButton secondaryButton;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so firstGroup,
   * secondGroup and loadingGroup each show or hide a whole block at once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  /**
   * The included sections are bindings in their own right, so each has its own variables and
   * rebinding, and their views are reached through them.
   */
  @NonNull
  public final TitleSubtitleBinding6 layoutProductDeliveryTime;

  @NonNull
  public final PriceTextBinding priceSection;

  @NonNull
  public final PaymentSectionBinding paymentSection;

  @NonNull
  public final LocationItemBinding deliverySection;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TagsBinding promoSection;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final StatusBinding2 discountSection;

  @NonNull
  public final View layoutViewSeparatorPolicyDays;

  @NonNull
  public final MafToolbar toolbar;

  /**
   * productsList and returnsList share the StoreProductsLayout type but are separate instances,
   * taken from separate constructor arguments.
   */
  @NonNull
  public final StoreProductsLayout productsList;

  @NonNull
  public final StoreProductsLayout returnsList;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView textReturnPolicyDays;

  @NonNull
  public final ConstraintLayout topLayerLayout;

  /**
   * Six expandable sections, filled in order from arrowOne (viewExpandableDimensions) to arrowSix
   * (viewExpandableProductWarranty).
   */
  @NonNull
  public final ExpandableArrowView viewExpandableDimensions;

  @NonNull
  public final ExpandableArrowView viewExpandableExchangePolicy;

  @NonNull
  public final ExpandableArrowView viewExpandableProductAttribute;

  @NonNull
  public final ExpandableArrowView viewExpandableProductDescription;

  @NonNull
  public final ExpandableArrowView viewExpandableReturnPolicy;

  @NonNull
  public final ExpandableArrowView viewExpandableProductWarranty;

  /**
   * Set only through setState; the subclass decides which views read it.
   */
  @Bindable
  public ProductOptionsViewModel mState;

  public StoreProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, View dividerView, View footerView, View suggestionView, View returnedView,
      View emptyView, View iconView, View cardView, View rowView, View badgeView, View spacerView,
      MafPrimaryButton primaryButton, MafPrimaryButton secondaryButton, Group firstGroup,
      Group secondGroup, Guideline startGuideline, Guideline endGuideline,
      TitleSubtitleBinding6 summarySection, PriceTextBinding priceSection,
      PaymentSectionBinding paymentSection, LocationItemBinding deliverySection,
      View separatorView, TagsBinding promoSection, View spacerView2,
      StatusBinding2 discountSection, View sizeView, View shadowView, MafToolbar toolbar,
      NestedScrollView scrollView, StoreProductsLayout productsList,
      StoreProductsLayout returnsList, ConstraintLayout screenLayout, Group loadingGroup,
      MaterialTextView titleText, MaterialTextView subtitleText, TextView statusText,
      MaterialTextView priceText, TextView linkText, ConstraintLayout contentLayout,
      ExpandableArrowView arrowOne, ExpandableArrowView arrowTwo, ExpandableArrowView arrowThree,
      ExpandableArrowView arrowFour, ExpandableArrowView arrowFive, ExpandableArrowView arrowSix,
      ImageView dropdownIcon) {
    // Fields are filled by argument position, and several field names differ from their parameter
    // names, so follow the assignments below, not the names, when changing the argument order.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    // dividerView and footerView become LayoutViewSeparator10 and 11, and further down iconView,
    // cardView and badgeView become LayoutViewSeparator5, 6 and 8.
    this.LayoutViewSeparator10 = dividerView;
    this.LayoutViewSeparator11 = footerView;
    this.emptyView = emptyView;
    this.LayoutViewSeparator5 = iconView;
    this.LayoutViewSeparator6 = cardView;
    this.rowView = rowView;
    this.LayoutViewSeparator8 = badgeView;
    this.spacerView = spacerView;
    // The primaryButton argument becomes addToBagMafButton.
    this.addToBagMafButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    // The TitleSubtitleBinding6 passed as summarySection is exposed as layoutProductDeliveryTime.
    this.layoutProductDeliveryTime = summarySection;
    this.priceSection = priceSection;
    this.paymentSection = paymentSection;
    this.deliverySection = deliverySection;
    this.separatorView = separatorView;
    this.promoSection = promoSection;
    this.bottomSpacer = spacerView2;
    this.discountSection = discountSection;
    // shadowView becomes layoutViewSeparatorPolicyDays; further down, priceText becomes
    // textReturnPolicyDays and contentLayout becomes topLayerLayout.
    this.layoutViewSeparatorPolicyDays = shadowView;
    this.toolbar = toolbar;
    this.productsList = productsList;
    this.returnsList = returnsList;
    this.loadingGroup = loadingGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textReturnPolicyDays = priceText;
    this.topLayerLayout = contentLayout;
    this.viewExpandableDimensions = arrowOne;
    this.viewExpandableExchangePolicy = arrowTwo;
    this.viewExpandableProductAttribute = arrowThree;
    this.viewExpandableProductDescription = arrowFour;
    this.viewExpandableReturnPolicy = arrowFive;
    this.viewExpandableProductWarranty = arrowSix;
  }

  /**
   * The only variable setter on this class; null is allowed by its annotation.
   */
  public abstract void setState(@Nullable ProductOptionsViewModel state);
}
