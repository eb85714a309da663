/*
 * Abstract binding holder for a product sheet layout with checkout and cancel buttons, two
 * included item-detail bindings, an image list and product text views. The constructor only stores
 * views that a concrete subclass hands it after inflating the layout. The view model and the
 * button-action listener are bindable variables. Their setters, as implemented in CartBindingImpl,
 * record the value, mark it dirty and request a rebind.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import app.shoppingbag.productdetails.ProductDetailsViewModel;
import app.shoppingbag.productdetails.ProductSheetListener;

public abstract class CartBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton checkoutButton;

  @NonNull
  public final MafSecondaryButton cancelButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Both included detail layouts show the same item. The subclass makes one visible and hides the
   * other depending on whether the quantity equals 1.
   */
  @NonNull
  public final ShoppingBagItemBindingBase detailsWithQuantity;

  @NonNull
  public final ShoppingBagItemCompactBindingBase detailsWithoutQuantity;

  @NonNull
  public final BaseRecyclerView recyclerImages;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView priceText;

  /**
   * Its selectedItem supplies the product whose brand, description, name and price fill the text
   * views.
   */
  @Bindable
  public ProductDetailsViewModel viewModel;

  /**
   * Receives the two button clicks. While it is null, clicks do nothing.
   */
  @Bindable
  public ProductSheetListener actions;

  /**
   * Arguments arrive in the order the subclass casts them from its binding slot array. Several
   * parameters share a type, so that order must match exactly or views get swapped silently.
   */
  public CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton checkoutButton, MafSecondaryButton cancelButton, Guideline guidelineStart,
      Guideline guidelineEnd, Guideline guidelineContentStart, Guideline guidelineContentEnd,
      LinearLayout buttonsLayout, ShoppingBagItemBindingBase detailsWithQuantity,
      ShoppingBagItemCompactBindingBase detailsWithoutQuantity, BaseRecyclerView recyclerImages,
      NestedScrollView scrollContent, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView nameText, MaterialTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    this.cancelButton = cancelButton;
    this.buttonsLayout = buttonsLayout;
    this.detailsWithQuantity = detailsWithQuantity;
    this.detailsWithoutQuantity = detailsWithoutQuantity;
    this.recyclerImages = recyclerImages;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

  public abstract void setActions(@Nullable ProductSheetListener actions);
}
