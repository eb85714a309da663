/*
 * Declares the binding for one address row. It holds the row's icon and label views and two
 * bindable variables, a ShippingAddressHeadersViewModel and an Address, whose setters a concrete
 * subclass implements to push values into the views. Callers get an instance through inflate,
 * which hands the layout to DataBindingUtil so that the subclass for that layout is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.ShippingAddressHeadersViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.addresses.Address;

public abstract class AddressItemBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static initializer below; being static final it cannot change afterwards.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialTextView labelText;

  @Bindable
  public ShippingAddressHeadersViewModel viewModel;

  @Bindable
  public Address address;

  static {
    DEFAULT_VALUE = 0;
  }

  public AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, ImageView iconView,
      MaterialTextView labelText) {
    // The ViewDataBinding constructor must run first; the final view fields are then assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable ShippingAddressHeadersViewModel viewModel);

  public abstract void setAddress(@Nullable Address address);

  @androidx.annotation.NonNull
  public static AddressItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row takes root's layout params but is not added to it, which is
    // what list adapters expect.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_addresses_list, root, attachToRoot);
  }

}
