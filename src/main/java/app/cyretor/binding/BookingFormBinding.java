/*
 * Declares typed references to the booking confirmation form's views and its bindable view model.
 * Screen code can reach the fields, button, checkbox, loading views and the two included layouts
 * without looking them up. A concrete subclass builds the view array from the inflated layout and
 * passes its entries to the constructor. It also implements setViewModel to store the model and
 * schedule a rebind. The fields are final and set once in the constructor, so they refer to the
 * same view objects for the life of the binding.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

import app.cyretor.confirmdetails.CyreTorConfirmDetailsViewModel;

public abstract class BookingFormBinding extends ViewDataBinding {
  /**
   * Submit button, found by its id; no bound expression writes to it, so its text and state come
   * from the layout and screen code.
   */
  @NonNull
  public final MaterialButton bookMySessionButton;

  /**
   * Terms checkbox; no bound expression touches it, so its checked state is left to screen code.
   */
  @NonNull
  public final CheckBox checkBoxTerms;

  /**
   * The seven edit texts below hold the form values; the subclass writes comments, country code,
   * email, first and last name, people number and phone into them from the view model when it
   * rebinds.
   */
  @NonNull
  public final TextInputEditText editTextComments;

  @NonNull
  public final TextInputEditText editTextCountryCode;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final TextInputEditText editTextPeopleNumber;

  @NonNull
  public final TextInputEditText editTextPhoneNumber;

  @NonNull
  public final AppCompatImageView imageInfo;

  /**
   * Wrappers around the edit texts, located by id; no bound expression writes to them.
   */
  @NonNull
  public final MafValidateableInputLayout inputLayoutComments;

  @NonNull
  public final MafValidateableInputLayout inputLayoutCountryCode;

  @NonNull
  public final MafValidateableInputLayout inputLayoutEmail;

  @NonNull
  public final MafValidateableInputLayout inputLayoutFirstName;

  @NonNull
  public final MafValidateableInputLayout inputLayoutLastName;

  @NonNull
  public final MafValidateableInputLayout inputLayoutPeopleNumber;

  @NonNull
  public final MafValidateableInputLayout inputLayoutPhoneNumber;

  /**
   * Included service details binding; the subclass hands it the view model as its item and runs
   * its pending bindings after its own.
   */
  @NonNull
  public final CyreTorCardBinding layoutCyreTorServiceDetails;

  /**
   * Included steps top bar binding; the subclass sets it to step 3 of 3 with a fixed title on a
   * full rebind.
   */
  @NonNull
  public final LayoutCyreTorStepsTopBarBinding layoutCyreTorStepsTopBar;

  /**
   * Image that shows the loading GIF, set on a full rebind; progressLoadingCL below is its
   * container.
   */
  @NonNull
  public final ImageView progressLoading;

  @NonNull
  public final ConstraintLayout progressLoadingCL;

  @NonNull
  public final TextView textTerms;

  /**
   * Current view model, may be null, in which case the bound fields read as null; assign it
   * through setViewModel so a rebind is scheduled.
   */
  @Bindable
  public CyreTorConfirmDetailsViewModel mViewModel;

  /**
   * Receives views in the order the subclass casts them from its mapped array; since many
   * parameters share a type, a swapped argument still compiles but binds the wrong view.
   */
  public BookingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bookMySessionButton, CheckBox checkBoxTerms,
      TextInputEditText editTextComments, TextInputEditText editTextCountryCode,
      TextInputEditText editTextEmail, TextInputEditText editTextFirstName,
      TextInputEditText editTextLastName, TextInputEditText editTextPeopleNumber,
      TextInputEditText editTextPhoneNumber, AppCompatImageView imageInfo,
      MafValidateableInputLayout inputLayoutComments,
      MafValidateableInputLayout inputLayoutCountryCode,
      MafValidateableInputLayout inputLayoutEmail,
      MafValidateableInputLayout inputLayoutFirstName,
      MafValidateableInputLayout inputLayoutLastName,
      MafValidateableInputLayout inputLayoutPeopleNumber,
      MafValidateableInputLayout inputLayoutPhoneNumber,
      CyreTorCardBinding layoutCyreTorServiceDetails,
      LayoutCyreTorStepsTopBarBinding layoutCyreTorStepsTopBar, ProgressBar progressBarSteps,
      ImageView progressLoading, ConstraintLayout progressLoadingCL,
      TextView textContactDescription, TextView textTerms) {
    // The local field count sizes the base class's observer slots; the subclass passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMySessionButton = bookMySessionButton;
    this.checkBoxTerms = checkBoxTerms;
    this.editTextComments = editTextComments;
    this.editTextCountryCode = editTextCountryCode;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPeopleNumber = editTextPeopleNumber;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.imageInfo = imageInfo;
    this.inputLayoutComments = inputLayoutComments;
    this.inputLayoutCountryCode = inputLayoutCountryCode;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutPeopleNumber = inputLayoutPeopleNumber;
    this.inputLayoutPhoneNumber = inputLayoutPhoneNumber;
    this.layoutCyreTorServiceDetails = layoutCyreTorServiceDetails;
    this.layoutCyreTorStepsTopBar = layoutCyreTorStepsTopBar;
    this.progressLoading = progressLoading;
    this.progressLoadingCL = progressLoadingCL;
    this.textTerms = textTerms;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CyreTorConfirmDetailsViewModel viewModel);
}
