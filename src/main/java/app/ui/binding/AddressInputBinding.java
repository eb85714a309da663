/*
 * Abstract binding for an address input row: it exposes the address TextInputEditText and a
 * bindable BookAppointmentViewModel, which a concrete subclass stores through setInputViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

import app.booking.appointment.BookAppointmentViewModel;

public abstract class AddressInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addressEditText;

  @Bindable
  public BookAppointmentViewModel mInputViewModel;

  /**
   * Only the edit text is kept as a field; the MafValidateableInputLayout argument is accepted but
   * not retained.
   */
  public AddressInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressEditText, MafValidateableInputLayout addressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText = addressEditText;
  }

  public abstract void setInputViewModel(@Nullable BookAppointmentViewModel inputViewModel);
}
