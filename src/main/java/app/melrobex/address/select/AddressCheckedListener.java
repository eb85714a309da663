/*
 * Keeps the address list single-choice. When a row's button turns on, that row's position becomes
 * the view model's selectedIndex and its address id becomes selectedAddressId, and then every row
 * is rebound so that the rows can reflect the new selection.
 */
package app.melrobex.address.select;

import android.widget.CompoundButton;

import com.dranotix.malls.features.calnedex.data.model.addresses.Address;

import kotlin.jvm.internal.Intrinsics;

public final class AddressCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ShippingAddressesAdapter adapter;
    public final ShippingAddressesAdapter.AddressViewHolder viewHolder;
    public final Address address;

    public AddressCheckedListener(ShippingAddressesAdapter shippingAddressesAdapter, ShippingAddressesAdapter.AddressViewHolder addressViewHolder, Address address) {
        this.adapter = shippingAddressesAdapter;
        this.viewHolder = addressViewHolder;
        this.address = address;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ShippingAddressesAdapter shippingAddressesAdapter = this.adapter;
        ShippingAddressesAdapter.AddressViewHolder viewHolder = this.viewHolder;
        Address address = this.address;
        Intrinsics.checkNotNullParameter(shippingAddressesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // Unchecking is ignored, so the stored selection changes only when another row is checked.
        if (isChecked) {
            Integer num = shippingAddressesAdapter.getViewModel().selectedIndex.getValue();
            int adapterPosition = viewHolder.getAdapterPosition();
            // A row that already holds the stored selection does nothing, and a null selectedIndex
            // counts as different; for example, with selectedIndex 2, checking row 2 changes
            // nothing and checking row 4 stores 4.
            if (num == null || num.intValue() != adapterPosition) {
                shippingAddressesAdapter.getViewModel().selectedIndex.setValue(viewHolder.getAdapterPosition());
                // The row must have been bound with an address; checkNotNull throws if it is null.
                Intrinsics.checkNotNull(address);
                shippingAddressesAdapter.getViewModel().selectedAddressId = address.getId();
                // A full refresh rebinds every row from the new selectedIndex, not just the two
                // rows whose state changed.
                shippingAddressesAdapter.notifyDataSetChanged();
            }
        }
    }
}
