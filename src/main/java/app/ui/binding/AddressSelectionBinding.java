/*
 * Abstract binding for one row of a shipping-address list. It holds an icon, a radio button and
 * four text views for name, phone, address and city. It also declares two bindable values: the
 * currently selected address and the row's list view model. The setters are left to a concrete
 * subclass. inflate goes through DataBindingUtil with the item_shipping_addresses_list layout and
 * returns the binding generated for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.addresses.Address;
import app.melrobex.address.select.ShippingAddressListViewModel;

public abstract class AddressSelectionBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadioButton addressRadio;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView phoneText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView cityText;

  @Bindable
  public Address mSelectedAddress;

  @Bindable
  public ShippingAddressListViewModel mAddressOption;

  static {
    NONE = 0;
  }

  /**
   * The two guideline arguments are accepted but not stored; only the six row views are kept.
   */
  public AddressSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ImageView iconImage,
      RadioButton addressRadio, MaterialTextView nameText, MaterialTextView phoneText,
      MaterialTextView addressText, MaterialTextView cityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.addressRadio = addressRadio;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.cityText = cityText;
  }

  /**
   * With attachToRoot true the inflated row is added to root; root may be null, in which case
   * nothing is attached.
   */
  public static AddressSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_shipping_addresses_list, root, attachToRoot);
  }

  public abstract void setSelectedAddress(@Nullable Address selectedAddress);

  public abstract void setAddressOption(@Nullable ShippingAddressListViewModel addressOption);
}
