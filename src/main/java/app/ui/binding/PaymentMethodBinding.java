/*
 * Declares a binding that keeps a CardView, a radio button and an installments widget as fields.
 * It exposes two bindable variables: a PaymentMethodsViewModel named paymentOption and a
 * PaymentMethodsData named paymentMethods.
 */
package app.ui.binding;

import ai.tabby.android.ui.TabbyInstallmentsWidget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData;

import app.payment.viewmodel.PaymentMethodsViewModel;

public abstract class PaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TabbyInstallmentsWidget tabbyWidget;

  @Bindable
  public PaymentMethodsViewModel paymentOption;

  @Bindable
  public PaymentMethodsData paymentMethods;

  public static final int DEFAULT = 0;

  /**
   * Views are matched by position: card, radioButton and tabbyWidget are the third, fourth and
   * seventh arguments.
   */
  public PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView Image, View dividerOne, CardView card,
      AppCompatRadioButton radioButton, MaterialTextView titleText,
      MaterialTextView textSubtitle, TabbyInstallmentsWidget tabbyWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.radioButton = radioButton;
    this.tabbyWidget = tabbyWidget;
  }

  /**
   * Subclasses implement both setters; the two variables are set independently, so a binding pass
   * can see one while the other is still null.
   */
  public abstract void setPaymentOption(@Nullable PaymentMethodsViewModel paymentOption);

  public abstract void setPaymentMethods(@Nullable PaymentMethodsData paymentMethods);
}
