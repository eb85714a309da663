/*
 * Handles the save tap on the address form by taking one of three paths, chosen by the fragment's
 * arguments and flags. In the guest flow it builds an Address from the trimmed form fields and
 * hands it back as a fragment result. The result key depends on whether the billing address is
 * showing, and the screen then pops itself off the back stack. Otherwise it builds an
 * AddEditAddressRequest, passes it to the view model's saveAddress, and logs an add_shipping_info
 * analytics event. Every value is read from the fragment's view binding at tap time, so the
 * fragment's view must still exist when the click fires.
 */
package app.address.edit;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceShippingInfo;
import com.dranotix.malls.features.calnedex.data.model.addresses.AddEditAddressRequest;
import com.dranotix.malls.features.calnedex.data.model.addresses.Address;
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import analytics.events.EcommerceAnalytics;
import app.common3.CalneDexExtensionsKt;
import app.ui.binding.AddressFormBinding2;
import kotlin.Pair;

/**
 * Keeps a reference to the fragment rather than copies of its values, so each tap reads whatever
 * the form holds at that moment.
 */
public final class AddressSaveClickListener implements View.OnClickListener {
    public final AddEditAddressFragment fragment;

    public AddressSaveClickListener(AddEditAddressFragment addEditAddressFragment) {
        this.fragment = addEditAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        // Local addresses are handed back to the checkout screen as a fragment result instead of being saved
        if (this.fragment.getArgs().isGuestFlow()) {
            // The billing branch never reads the primary switch and passes null in that Address
            // slot; only the non-billing branch sends the switch value.
            if (this.fragment.getArgs().isShowingBillingAddress()) {
                // bundleOf takes pairs, so one pair puts the Address under the key "address", and
                // the receiver must read it back by that same key.
                Pair[] pairs = new Pair[1];
                // The guest paths take the id from the navigation args, while the saved-address
                // paths below use fragment.addressId instead.
                int localAddressId = this.fragment.getArgs().getAddressId();
                String label = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).addressLabelInput);
                String areaName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).buildingNumberInput);
                String streetName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).streetInput);
                String buildingName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).buildingNameInput);
                String apartmentName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).houseNumberInput);
                String floorName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).floorInput);
                String contactFullName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).contactNameInput);
                // The phone code and ISO code come from fragment getters rather than from a text
                // input, so they are not trimmed like the other fields.
                String phoneCode = this.fragment.getPhoneCode();
                String phoneNumber = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).phoneNumberInput);
                String city = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).cityInput);
                String zipCode = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).zipCodeInput);
                boolean isSaved = ((AddressFormBinding2)this.fragment.getViewBinding()).savedSwitch.isChecked();
                String countryIsoCode = this.fragment.getIsoCode();
                String email = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).emailInput);
                // Address takes positional arguments; the country name is the one the form's country field shows.
                String countryName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).areaInput);
                // Address takes seventeen positional arguments, mostly Strings, so swapping two of
                // them still compiles but puts values into the wrong fields.
                pairs[0] = new Pair<>("address", new Address(localAddressId, label, areaName, buildingName, city, phoneCode, countryIsoCode, countryName, email, floorName, contactFullName, apartmentName, null, isSaved, phoneNumber, streetName, zipCode));
                // A listener registered under the non-billing key will not receive this result;
                // the key must match the one the receiving screen listens on.
                FragmentKt.setFragmentResult(this.fragment, "LOCAL_DATA_CHECKOUT_BILLING_FRAGMENT", BundleKt.bundleOf(pairs));
            }
            else {
                Pair[] pairs = new Pair[1];
                int localAddressId = this.fragment.getArgs().getAddressId();
                String label = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).addressLabelInput);
                String areaName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).buildingNumberInput);
                String streetName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).streetInput);
                String buildingName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).buildingNameInput);
                String apartmentName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).houseNumberInput);
                String floorName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).floorInput);
                String contactFullName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).contactNameInput);
                String phoneCode = this.fragment.getPhoneCode();
                String phoneNumber = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).phoneNumberInput);
                String city = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).cityInput);
                String zipCode = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).zipCodeInput);
                boolean isPrimary = ((AddressFormBinding2)this.fragment.getViewBinding()).primarySwitch.isChecked();
                boolean isSaved = ((AddressFormBinding2)this.fragment.getViewBinding()).savedSwitch.isChecked();
                String countryIsoCode = this.fragment.getIsoCode();
                String email = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).emailInput);
                // Same argument layout as the billing Address, except the billing default slot carries
                // the default checkbox instead of null.
                String countryName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).areaInput);
                pairs[0] = new Pair<>("address", new Address(localAddressId, label, areaName, buildingName, city, phoneCode, countryIsoCode, countryName, email, floorName, contactFullName, apartmentName, isPrimary, isSaved, phoneNumber, streetName, zipCode));
                // Published under a different key than the billing result, so the receiver tells
                // the two addresses apart by key alone.
                FragmentKt.setFragmentResult(this.fragment, "LOCAL_DATA_CHECKOUT_FRAGMENT", BundleKt.bundleOf(pairs));
            }
            // This runs after whichever setFragmentResult call was made, so the result is stored
            // before this screen leaves the back stack.
            androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).popBackStack();
        }
        else {
            // When canSetDefault is false, the request carries null for the default flag, so a
            // checked primary switch is ignored on that path.
            if (this.fragment.canSetDefault) {
                AddEditAddressViewModel viewModel = this.fragment.getViewModel();
                boolean isNew = this.fragment.isNewAddress;
                Integer nullableAddressId = this.fragment.addressId;
                // A null id becomes 0. For example, a new address with no id yet calls saveAddress
                // with isNew true and addressId 0.
                int addressId = nullableAddressId != null ? nullableAddressId.intValue() : 0;
                String aLabel = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).addressLabelInput);
                String firstLine = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).buildingNumberInput);
                String secondLine = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).buildingNameInput);
                String city = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).cityInput);
                // countryCode is filled from getPhoneCode and countryName from getIsoCode; the
                // request takes them by position, so their order must match its constructor.
                String countryCode = this.fragment.getPhoneCode();
                String countryName = this.fragment.getIsoCode();
                String mail = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).emailInput);
                String floor = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).floorInput);
                String fullName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).contactNameInput);
                boolean isDefault = ((AddressFormBinding2)this.fragment.getViewBinding()).primarySwitch.isChecked();
                boolean isAddr = ((AddressFormBinding2)this.fragment.getViewBinding()).savedSwitch.isChecked();
                String phoneNum = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).phoneNumberInput);
                String streetName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).streetInput);
                String zipCode = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).zipCodeInput);
                // isNew and addressId travel beside the request rather than inside it, and the
                // house number is read inline as the tenth argument.
                viewModel.saveAddress(isNew, addressId, new AddEditAddressRequest(aLabel, firstLine, secondLine, city, countryCode, countryName, mail, floor, fullName, CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).houseNumberInput), Boolean.valueOf(isDefault), Boolean.valueOf(isAddr), phoneNum, streetName, zipCode));
            }
            else {
                AddEditAddressViewModel viewModel = this.fragment.getViewModel();
                boolean isNew = this.fragment.isNewAddress;
                Integer nullableAddressId = this.fragment.addressId;
                int addressId = nullableAddressId != null ? nullableAddressId.intValue() : 0;
                String aLabel = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).addressLabelInput);
                String firstLine = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).buildingNumberInput);
                String secondLine = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).buildingNameInput);
                String city = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).cityInput);
                String countryCode = this.fragment.getPhoneCode();
                String countryName = this.fragment.getIsoCode();
                String mail = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).emailInput);
                String floor = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).floorInput);
                String fullName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).contactNameInput);
                boolean isAddr = ((AddressFormBinding2)this.fragment.getViewBinding()).savedSwitch.isChecked();
                String phoneNum = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).phoneNumberInput);
                String streetName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).streetInput);
                String zipCode = CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).zipCodeInput);
                // This is the same request as in the branch above, except that the default flag is
                // null rather than the primary switch value.
                viewModel.saveAddress(isNew, addressId, new AddEditAddressRequest(aLabel, firstLine, secondLine, city, countryCode, countryName, mail, floor, fullName, CalneDexExtensionsKt.trimmedText(((AddressFormBinding2)this.fragment.getViewBinding()).houseNumberInput), null, Boolean.valueOf(isAddr), phoneNum, streetName, zipCode));
            }
            // Log the add-shipping event, with the shipping tier only when one is set
            EcommerceAnalytics ecommerceAnalyticsManager = this.fragment.getEcommerceAnalyticsManager();
            // The info is built with a null argument, so the bundle stays empty unless
            // getShippingTier still returns a value.
            EcommerceShippingInfo info = new EcommerceShippingInfo(null);
            FirebaseAnalytics firebaseAnalytics = ecommerceAnalyticsManager.getAnalytics();
            Bundle bundle = new Bundle();
            String shippingTier = info.getShippingTier();
            if (shippingTier != null) {
                bundle.putString("shipping_tier", shippingTier);
            }
            firebaseAnalytics.logEvent("add_shipping_info", bundle);
        }
    }
}
