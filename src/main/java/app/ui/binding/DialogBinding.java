/*
 * Exposes the views of a dialog layout (title and message texts, a validating text input, a close
 * icon, and cancel and confirm buttons) along with two bindable variables, a DialogActionListener
 * and a DialogModel. A concrete subclass implements the two setters and maps both variables onto
 * these views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.helper.DialogModel;
import app.dialogs.DialogActionListener;

public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final MafActionTextButton cancelButton;

  @NonNull
  public final MafPrimaryButton confirmButton;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Bindable listener variable; change it through setDialogState rather than writing the field, so
   * the subclass sees the new value.
   */
  @Bindable
  public DialogActionListener dialogState;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Bindable content model for the dialog; set through setDialogModel.
   */
  @Bindable
  public DialogModel dialogModel;

  @NonNull
  public final MafValidateableInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafActionTextButton cancelButton, MafPrimaryButton confirmButton, TextInputEditText inputField,
      Guideline buttonGuidelineStart, Guideline buttonGuidelineEnd, ImageView closeIcon,
      MafValidateableInputLayout inputLayout, AppCompatTextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.closeIcon = closeIcon;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Both setters accept null, so the subclass's expressions must cope with a missing listener or
   * model.
   */
  public abstract void setDialogState(@Nullable DialogActionListener dialogState);

  public abstract void setDialogModel(@Nullable DialogModel dialogModel);
}
