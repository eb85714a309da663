/*
 * Binds a payment card row, whose root is a ConstraintLayout, to a card model, an Integer count
 * and a PaymentMethodsViewModel, each set through its own nullable setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.TabbyCard;
import app.payment2.PaymentMethodsViewModel;

public abstract class TabbyCardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public TabbyCard tabbyCard;

  /**
   * This is a boxed Integer, so null is possible alongside every int value, and unboxing it
   * without a check throws NullPointerException.
   */
  @Bindable
  public Integer count;

  @Bindable
  public PaymentMethodsViewModel paymentInfo;

  public TabbyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoIcon, ConstraintLayout rootLayout, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout is the only view this binding exposes as a field.
    this.rootLayout = rootLayout;
  }

  public abstract void setTabbyCard(@Nullable TabbyCard tabbyCard);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setPaymentInfo(@Nullable PaymentMethodsViewModel paymentInfo);
}
