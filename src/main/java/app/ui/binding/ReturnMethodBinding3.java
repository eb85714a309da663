/*
 * Exposes the views of a return method option: a radio button, an icon, title, description and
 * price texts, a confirm text button, and two constraint Groups named pickup and shipping. Three
 * bindable variables (a Boolean confirmed flag, the ReturnOrderMethods value and a
 * ReturnOrderViewModel) are set through abstract setters that a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafRadioButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods;
import app.payments.handlers.ReturnOrderViewModel;

public abstract class ReturnMethodBinding3 extends ViewDataBinding {
  public static final int BINDING_VERSION = 0;

  @NonNull
  public final MafTextButton confirmButton;

  /**
   * Boxed Boolean, so it may be null as well as true or false; setConfirmed accepts null.
   */
  @Bindable
  public Boolean confirmed;

  /**
   * A constraint Group applies visibility to every view it references at once, so toggling one
   * group shows or hides its whole set.
   */
  @NonNull
  public final Group pickupGroup;

  @NonNull
  public final Group shippingGroup;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public ReturnOrderMethods returnMethod;

  @NonNull
  public final MafRadioButton radioButton;

  /**
   * Typed as ReturnOrderViewModel; set through setSelectedOption, which accepts null.
   */
  @Bindable
  public ReturnOrderViewModel selectedOption;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView priceText;

  public ReturnMethodBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextButton confirmButton, Group pickupGroup, Group shippingGroup, ImageView iconView,
      MafRadioButton radioButton, MaterialTextView titleText, MaterialTextView descriptionText,
      MaterialTextView pickupHint, MaterialTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.pickupGroup = pickupGroup;
    this.shippingGroup = shippingGroup;
    this.iconView = iconView;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
  }

  public abstract void setConfirmed(@Nullable Boolean confirmed);

  public abstract void setReturnMethod(@Nullable ReturnOrderMethods returnMethod);

  public abstract void setSelectedOption(@Nullable ReturnOrderViewModel selectedOption);
}
