/*
 * Declares the bound views and variables of an appointment confirmation screen: a submit button, a
 * terms checkbox, a title, a message, an icon and two nested bindings for included sections. A
 * ConfirmAppointmentViewModel and a Boolean checked state are bindable, and a concrete subclass
 * applies them to these views through the abstract setters. The constructor receives the layout's
 * views in a fixed positional order, so callers must pass them in exactly the declared sequence.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentViewModel;

public abstract class ConfirmAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton submitButton;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * layoutUserInfo and detailSection are nested bindings for included layouts.
   */
  @NonNull
  public final AddressFormBinding layoutUserInfo;

  /**
   * Like layoutUserInfo, this is a binding in its own right, so its views and variables are
   * reached through it and not through this class.
   */
  @NonNull
  public final AppointmentBinding detailSection;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public ConfirmAppointmentViewModel mViewModel;

  /**
   * Boxed Boolean, so null is a state distinct from false; the setter also accepts null.
   */
  @Bindable
  public Boolean mChecked;

  public ConfirmAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MafPrimaryButton submitButton, CheckBox termsCheckBox,
      AddressFormBinding layoutUserInfo, AppointmentBinding detailSection, TextView agreeTextView,
      TextView forgotTextView, ProgressBar loadingView, TextView linkSmbText,
      AppCompatTextView addressTitle, AppCompatTextView addressText, AppCompatTextView dateText,
      AppCompatTextView titleText, TextView messageText, ImageView iconView,
      View shadowView) {
    // The super call registers the root and binding component; only after it returns can the final
    // fields be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.layoutUserInfo = layoutUserInfo;
    this.detailSection = detailSection;
    this.titleText = titleText;
    this.messageText = messageText;
    this.iconView = iconView;
  }

  public abstract void setViewModel(@Nullable ConfirmAppointmentViewModel viewModel);

  public abstract void setChecked(@Nullable Boolean checked);
}
