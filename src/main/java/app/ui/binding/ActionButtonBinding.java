/*
 * Abstract data-binding holder for a dialog-style layout with an action button, a primary button,
 * an icon, a title and a body text. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding and keeps five of the given views in final fields. The two
 * bindable fields hold a RemoveAddressDialogListener and a ConfirmationDialogModel, which reach
 * the subclass through its abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import app.dialogs.ConfirmationDialogModel;
import app.dialogs.RemoveAddressDialogListener;

public abstract class ActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final MafActionTextButton actionButton;

  @NonNull
  public final MafPrimaryButton primaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView bodyText;

  /**
   * Public and mutable, so a direct write skips setSecondaryState and whatever the subclass setter
   * does; the same holds for mPrimaryState below.
   */
  @Bindable
  public RemoveAddressDialogListener mSecondaryState;

  @Bindable
  public ConfirmationDialogModel mPrimaryState;

  public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafActionTextButton actionButton, MafPrimaryButton primaryButton, Guideline bottomGuide,
      Guideline topGuide, ImageView icon, AppCompatTextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public abstract void setSecondaryState(@Nullable RemoveAddressDialogListener secondaryState);

  public abstract void setPrimaryState(@Nullable ConfirmationDialogModel primaryState);
}
