/*
 * Abstract binding for a payment-methods block with an add-payment button, a default radio button
 * and a list of methods. It carries two bindable values, a PaymentMethodsViewModel and a
 * PaymentMethodsData, each with its own abstract setter for the concrete subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData;

import app.payment.viewmodel.PaymentMethodsViewModel;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
  public static final int VIEW_TYPE_DEFAULT = 0;

  @NonNull
  public final MafSecondaryButton addPaymentButton;

  @NonNull
  public final AppCompatRadioButton defaultRadio;

  @NonNull
  public final RecyclerView methodsList;

  @Bindable
  public PaymentMethodsViewModel mPaymentViewModel;

  @Bindable
  public PaymentMethodsData mPaymentMethods;

  /**
   * Only the add button, the radio button and the list are stored. The chevron, divider and the
   * name and subtitle texts are accepted in the signature, but this class keeps no field for them.
   */
  public PaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevron, View bottomDivider, MafSecondaryButton addPaymentButton,
      AppCompatRadioButton defaultRadio, RecyclerView methodsList,
      MaterialTextView nameText, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPaymentButton = addPaymentButton;
    this.defaultRadio = defaultRadio;
    this.methodsList = methodsList;
  }

  public abstract void setPaymentMethods(@Nullable PaymentMethodsData paymentMethods);

  public abstract void setPaymentViewModel(@Nullable PaymentMethodsViewModel paymentViewModel);
}
