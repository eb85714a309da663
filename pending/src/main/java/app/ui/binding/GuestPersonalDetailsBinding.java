package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;

/**
 * This layout pairs most text inputs with a validateable layout. phoneInput is kept without a
 * matching layout field.
 */
public abstract class GuestPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton saveButton;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final MafToolbar toolbar;

  @NonNull
  public final MafValidateableInputLayout firstNameLayout;

  @NonNull
  public final MafValidateableInputLayout lastNameLayout;

  @NonNull
  public final MafValidateableInputLayout emailLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final MafValidateableInputLayout addressLayout;

  @NonNull
  public final TextView titleText;

  /**
   * firstName and lastName are bound separately from guestDetails. Setting one does not update the
   * others, so they can disagree until each is set.
   */
  @Bindable
  public String firstName;

  @Bindable
  public String lastName;

  @Bindable
  public GuestPersonalDetails guestDetails;

  /**
   * The parameter order is fixed by the caller. Many arguments share a type, such as
   * TextInputEditText and MafValidateableInputLayout, so a swapped pair compiles silently and
   * binds to the wrong view.
   */
  public GuestPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton saveButton, TextInputEditText firstNameInput,
      MafValidateableInputLayout shopLayout, TextInputEditText lastNameInput,
      TextInputEditText emailInput, TextInputEditText phoneInput, MafToolbar toolbar,
      MafValidateableInputLayout firstNameLayout, MafValidateableInputLayout lastNameLayout,
      MafValidateableInputLayout emailLayout, LinearLayout addressesEmpty,
      ConstraintLayout rootLayout, LinearLayout viewGuestWarning,
      TextInputEditText addressInput, MaterialTextView guestDetailsTitle,
      MafValidateableInputLayout addressLayout, NestedScrollView scrollView,
      AppCompatTextView guestDetailsText, AppCompatTextView viewGuestWarningIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.toolbar = toolbar;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.emailLayout = emailLayout;
    this.rootLayout = rootLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.titleText = titleText;
  }

  public abstract void setFirstName(@Nullable String firstName);

  public abstract void setLastName(@Nullable String lastName);

  public abstract void setGuestDetails(@Nullable GuestPersonalDetails guestDetails);
}
