/*
 * Abstract binding for a footer with confirm and cancel buttons inside a ConstraintLayout, driven
 * by a bindable ShippingAddressListViewModel. ShippingAddressesBinding embeds it as an included
 * layout and pushes its own view model into it through setViewModel whenever the view model or a
 * full rebind is dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;

import app.melrobex.address.select.ShippingAddressListViewModel;

public abstract class BookingFooterBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton confirmButton;

  @NonNull
  public final MafTextButton cancelButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @Bindable
  public ShippingAddressListViewModel mViewModel;

  /**
   * Of the nine views passed in, only the two buttons and the footer layout are kept as fields;
   * the guidelines, icon, text container and the header and content texts are accepted but not
   * stored.
   */
  public BookingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton confirmButton, MafTextButton cancelButton, Guideline guideline,
      Guideline guidelineEnd, ImageView icon, LinearLayout textContainer,
      ConstraintLayout footerLayout, MaterialTextView headerText,
      MaterialTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(@Nullable ShippingAddressListViewModel viewModel);
}
