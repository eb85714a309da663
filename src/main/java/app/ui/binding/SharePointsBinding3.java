/*
 * Abstract data-binding holder for a pay-with-points screen with four buttons (action, cancel,
 * secondary and confirm), a validated input, a toggle, a toolbar and a group. It also holds text
 * views for title, subtitle, price, discount, total, points and balance, plus two SharePointsView
 * widgets for earned and redeemed points. The constructor forwards component, root and local field
 * count to ViewDataBinding and stores nineteen views in final fields. The single bindable
 * PayWithShareViewModel is applied through the abstract setViewModel, with no getter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.commons.ui_components.SharePointsView;
import app.payments.share.PayWithShareViewModel;

public abstract class SharePointsBinding3 extends ViewDataBinding {
  @NonNull
  public final MafActionTextButton actionButton;

  @NonNull
  public final MafSecondaryButton cancelButton;

  @NonNull
  public final MafSecondaryButton secondaryButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final MafValidateableInputLayout validatedInput;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MafPrimaryButton confirmButton;

  @NonNull
  public final MafToolbar toolbar;

  /**
   * A ConstraintLayout Group sets the visibility of all its referenced views at once, so hiding
   * group can also hide views held in other fields.
   */
  @NonNull
  public final Group group;

  /**
   * The platform android.widget.Switch rather than the Material SwitchMaterial used in the card
   * layout; its state is read with isChecked().
   */
  @NonNull
  public final Switch toggle;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView discountText;

  @NonNull
  public final MaterialTextView totalText;

  @NonNull
  public final MaterialTextView pointsText;

  @NonNull
  public final MaterialTextView balanceText;

  /**
   * earnedPoints and redeemedPoints share the SharePointsView type and are told apart only by
   * constructor position: the arguments run earnedPoints, separator, redeemedPoints, so swapping
   * the two positions would swap the two displays.
   */
  @NonNull
  public final SharePointsView earnedPoints;

  @NonNull
  public final SharePointsView redeemedPoints;

  @Bindable
  public PayWithShareViewModel mViewModel;

  public SharePointsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MafActionTextButton actionButton, MafSecondaryButton cancelButton,
      MafSecondaryButton secondaryButton, TextInputEditText inputField, Guideline guideline,
      MafValidateableInputLayout validatedInput, ConstraintLayout container,
      MafPrimaryButton confirmButton, MafToolbar toolbar, Group group, Switch toggle,
      MaterialTextView headerText, MaterialTextView titleText, MaterialTextView captionText,
      MaterialTextView subtitleText, MaterialTextView priceText, MaterialTextView discountText,
      MaterialTextView totalText, AppCompatTextView noteText, MaterialTextView pointsLabel,
      MaterialTextView pointsText, MaterialTextView balanceLabel, MaterialTextView balanceText,
      SharePointsView earnedPoints, View separator, SharePointsView redeemedPoints) {
    // Each view is stored under the parameter that received it. Many adjacent parameters share
    // MaterialTextView or MafSecondaryButton, so a call with misordered arguments still compiles
    // and fills the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.secondaryButton = secondaryButton;
    this.inputField = inputField;
    this.validatedInput = validatedInput;
    this.container = container;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.group = group;
    this.toggle = toggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.pointsText = pointsText;
    this.balanceText = balanceText;
    this.earnedPoints = earnedPoints;
    this.redeemedPoints = redeemedPoints;
  }

  public abstract void setViewModel(@Nullable PayWithShareViewModel viewModel);
}
