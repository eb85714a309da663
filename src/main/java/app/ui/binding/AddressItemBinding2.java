/*
 * Binds one shipping address row from an Address and a ShippingAddressListViewModel. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind: 0x1 for the address, 0x2 for
 * the view model and 0x4 for a full invalidation. executeBindings later takes and clears those
 * bits to decide which views to refresh. The name text shows a formatted address or the address
 * label, depending on the view model's mode, and the area, country-and-city and street views are
 * hidden whenever a formatted address is shown. Tapping the icon posts an EditAddress event for
 * the bound address to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common3.CalneDexExtensionsKt;
import app.melrobex.address.select.ShippingAddressAction;
import app.melrobex.address.select.ShippingAddressListViewModel;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.addresses.Address;

public class AddressItemBinding2 extends AddressSelectionBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps the ids of views that have no binding expression to slots 6 to 8 of the array built by
     * mapBindings. The constructor casts those slots to the two guidelines and the radio button.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.radioSelectedAddress, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener addressClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. It is
     * read and written only while holding this object's lock.
     */
    public long mDirtyFlags = -1L;

    public AddressItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array (0 to 8) with the root layout, the tagged bound views
        // and the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AddressItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[7], (Guideline) bindings[6], (ImageView) bindings[2], (RadioButton) bindings[8], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]);
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        nameText.setTag(null);
        cityText.setTag(null);
        phoneText.setTag(null);
        addressText.setTag(null);
        setRootTag(root);
        // listeners
        addressClickListener = new PositionClickListener(this, 1);
        // Sets the flags to 0x4 and schedules the first binding pass, so the listener and all
        // texts are applied once even before any setter runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Address selectedAddress = mSelectedAddress;
        ShippingAddressListViewModel addressOption = mAddressOption;
        int detailsVisibility = View.VISIBLE;
        String AddressSelectedAddressAddressLabel = null;
        String selectedAddressArea = null;
        String langStreetText = null;
        String StringFormatCalnedexAddressesCityCountrySelectedAddressCountryIsoSelectedAddressCity = null;
        boolean addressOptionShowFullAddress = false;

        // 0x7 matches a change of address, of view model or a full invalidation; the inner 0x5
        // check limits the address-only values to an address change or invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                String SelectedAddressCountryIso = null;
                String selectedAddressCity = null;
                if (selectedAddress != null) {
                    // Area, country ISO, street and city stay null when no address is bound.
                    selectedAddressArea = selectedAddress.getArea();
                    SelectedAddressCountryIso = selectedAddress.getCountryIso();
                    langStreetText = selectedAddress.getStreet();
                    selectedAddressCity = selectedAddress.getCity();
                }

                // String.format(phoneText.resources.getString(R.string.calnedex_addresses_city_country), selectedAddress.countryIso, selectedAddress.city)
                StringFormatCalnedexAddressesCityCountrySelectedAddressCountryIsoSelectedAddressCity = String.format(phoneText.getResources().getString(R.string.calnedex_addresses_city_country), SelectedAddressCountryIso, selectedAddressCity);
            }
            // the full address, the address without its country, or else the address label
            AddressSelectedAddressAddressLabel = addressOption.isBillingMode()
                    ? CalneDexExtensionsKt.formatAddress(selectedAddress)
                    : addressOption.isPrimaryMode()
                            ? CalneDexExtensionsKt.formatAddressWithoutCountry(selectedAddress)
                            : String.valueOf(selectedAddress.getAddressLabel());

            // Runs on a view-model change or invalidation. It records in the local flags which
            // branch of the billing check was taken: 0x10 for billing and 0x8 otherwise.
            if ((dirtyFlags & 0x6L) != 0) {
                addressOptionShowFullAddress = addressOption.isBillingMode();
                if (addressOptionShowFullAddress) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // isPrimaryMode is asked only when billing mode is off. Example: billing false and primary
        // true sets 0x8, so this flag is true, hideDetails becomes true and the details become
        // GONE. With billing true, 0x10 is set instead and primary mode is not consulted.
        boolean addressOptionShowAddressWithoutCountry = ((dirtyFlags & 0x8L) != 0 && addressOption != null) ? addressOption.isPrimaryMode() : false;
        if ((dirtyFlags & 0x6L) != 0) {
            // area, country and street are hidden whenever the label shows a formatted address
            boolean hideDetails = addressOptionShowFullAddress || addressOptionShowAddressWithoutCountry;
            // Bits 0x40 and 0x20 are written only to the local copy; mDirtyFlags is not touched.
            if (hideDetails) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (hideDetails) {
                detailsVisibility = View.GONE;
            }
        }

        // The listener never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconImage.setOnClickListener(addressClickListener);
        }
        // The name text depends on both variables, so any of the three bits refreshes it.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, AddressSelectedAddressAddressLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, selectedAddressArea);
            TextViewBindingAdapter.setText(this.phoneText, StringFormatCalnedexAddressesCityCountrySelectedAddressCountryIsoSelectedAddressCity);
            TextViewBindingAdapter.setText(this.addressText, langStreetText);
        }
        // The three detail views share one visibility, which stays VISIBLE unless hideDetails was
        // true.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cityText.setVisibility(detailsVisibility);
            this.phoneText.setVisibility(detailsVisibility);
            this.addressText.setVisibility(detailsVisibility);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onPositionClick(int address, android.view.View RadioSelectedAddressAddressOption) {
        // Reads the fields at click time, so it uses whatever was last set even if executeBindings
        // has not yet run. Nothing is posted while no view model is set.
        ShippingAddressListViewModel addressOption = mAddressOption;
        Address selectedAddress = mSelectedAddress;
        boolean addressOptionJavaLangObjectNull = false;

        addressOptionJavaLangObjectNull = (addressOption) != (null);
        if (addressOptionJavaLangObjectNull) {
            addressOption.events.postValue(new ShippingAddressAction.EditAddress(selectedAddress));
        }
    }

    @Override
    public void setSelectedAddress(@Nullable Address SelectedAddress) {
        // The value is stored before its bit is set, so the binding pass triggered by
        // requestRebind sees the new address.
        this.mSelectedAddress = SelectedAddress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddressOption(@Nullable ShippingAddressListViewModel AddressOption) {
        this.mAddressOption = AddressOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the flags. Every mask checked in executeBindings
            // contains 0x4, so this one bit refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not set.
        if (2 == variableId) {
            setSelectedAddress((Address) variable);
        } else if (172 == variableId) {
            setAddressOption((ShippingAddressListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
