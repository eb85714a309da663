/*
 * Abstract data-binding class for the shipping-address list screen. It holds final references to
 * the toolbar, title text, address list, cancel and save buttons, and a nested
 * BookingFooterBinding, along with the bindable title string and ShippingAddressListViewModel. A
 * concrete subclass such as ShippingAddressesBinding passes the mapped views in through the
 * constructor and implements the two setters that store the bindable values and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.melrobex.address.select.ShippingAddressListViewModel;

public abstract class AbstractShippingAddressesBinding extends ViewDataBinding {
  @NonNull
  public final MafTextButton cancelButton;

  @NonNull
  public final MafPrimaryButton saveButton;

  @NonNull
  public final BookingFooterBinding emptyStateLayout;

  @NonNull
  public final BaseRecyclerView addressesList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MafToolbar toolbar;

  @Bindable
  public String mTitle;

  @Bindable
  public ShippingAddressListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ShippingAddressesBinding passes 1, for the included footer binding. The six view references
   * are stored in the order given; layoutPay is accepted but not kept as a field.
   */
  public AbstractShippingAddressesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MafTextButton cancelButton, MafPrimaryButton saveButton,
      BookingFooterBinding emptyStateLayout, ConstraintLayout layoutPay,
      BaseRecyclerView addressesList, MaterialTextView titleText, MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.emptyStateLayout = emptyStateLayout;
    this.addressesList = addressesList;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * In ShippingAddressesBinding this stores mTitle, marks the title dirty bit and requests a
   * rebind; the text view is only updated later, in executeBindings.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setViewModel(@Nullable ShippingAddressListViewModel viewModel);
}
