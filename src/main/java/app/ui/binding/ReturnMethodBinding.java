/*
 * Binds one selectable return-method row: a radio button with title, description and fee text. The
 * row is driven by a ReturnOrderMethods entry, a ReturnOrderViewModel and a selected flag, each
 * set through its own setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafRadioButton;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods;
import app.payments.handlers.ReturnOrderViewModel;

public abstract class ReturnMethodBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final MafRadioButton radioButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView feeText;

  @Bindable
  public ReturnOrderMethods returnMethod;

  @Bindable
  public ReturnOrderViewModel methodOption;

  /**
   * This is a boxed Boolean, so besides true and false it can be null, and code that unboxes it
   * must check for null first or get a NullPointerException.
   */
  @Bindable
  public Boolean selected;

  public ReturnMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafRadioButton radioButton, MaterialTextView titleText, MaterialTextView descriptionText,
      MaterialTextView feeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.feeText = feeText;
  }

  /**
   * All three setters accept null, and a concrete subclass must implement each of them.
   */
  public abstract void setReturnMethod(@Nullable ReturnOrderMethods returnMethod);

  public abstract void setMethodOption(@Nullable ReturnOrderViewModel methodOption);

  public abstract void setSelected(@Nullable Boolean selected);
}
