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
import app.ui.binding.AddressFormBinding;
import kotlin.Pair;

/**
 * Save-button handler for the address form. Local addresses go back to the previous screen without
 * calling the view model. All others are sent through saveAddress and logged to analytics.
 */
public final class AddressSaveClickListener implements View.OnClickListener {
    public final AddEditAddressFragment fragment;

    public AddressSaveClickListener(AddEditAddressFragment addEditAddressFragment) {
        this.fragment = addEditAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        // Local addresses are handed back to the checkout screen as a fragment result instead of being saved
        if (this.fragment.getArgs().isLocal) {
            // Billing addresses have no default flag. isPrimary is passed as null, the default
            // checkbox is never read, and the result key differs from the shipping branch.
            if (this.fragment.getArgs().isBilling) {
                Pair[] pairs = new Pair[1];
                int localAddressId = this.fragment.getArgs().addressId;
                String label = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextAddressLabel);
                String areaName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextArea);
                String streetName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextStreetName);
                String buildingName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextBuildingName);
                String apartmentName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextApartment);
                String floorName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextFloor);
                String contactFullName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextContactFullName);
                String phoneCode = this.fragment.phoneCode;
                String phoneNumber = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).phoneNumberEditText);
                String city = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextCity);
                String zipCode = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextZipCode);
                boolean isSaved = ((AddressFormBinding)this.fragment.getViewBinding()).checkSaveAddress.isChecked();
                String countryIsoCode = this.fragment.countryIsoCode;
                String airportName = ((AddressFormBinding)this.fragment.getViewBinding()).airportName;
                String email = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextEmail);
                // Address takes positional arguments. Email sits between phone number and city,
                // and the null slots must keep their positions if fields are added.
                pairs[0] = new Pair<>("localAddress", new Address(localAddressId, label, areaName, streetName, buildingName, apartmentName, floorName, contactFullName, phoneCode, phoneNumber, email, city, zipCode, isSaved, null, null, countryIsoCode, null, null, null, airportName));
                // Only a listener registered under this exact key receives the billing address.
                FragmentKt.setFragmentResult(this.fragment, "LOCAL_DATA_CHECKOUT_BILLING_FRAGMENT", BundleKt.bundleOf(pairs));
            }
            else {
                Pair[] pairs = new Pair[1];
                int localAddressId = this.fragment.getArgs().addressId;
                String label = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextAddressLabel);
                String areaName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextArea);
                String streetName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextStreetName);
                String buildingName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextBuildingName);
                String apartmentName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextApartment);
                String floorName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextFloor);
                String contactFullName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextContactFullName);
                String phoneCode = this.fragment.phoneCode;
                String phoneNumber = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).phoneNumberEditText);
                String city = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextCity);
                String zipCode = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextZipCode);
                boolean isPrimary = ((AddressFormBinding)this.fragment.getViewBinding()).checkDefaultAddress.isChecked();
                boolean isSaved = ((AddressFormBinding)this.fragment.getViewBinding()).checkSaveAddress.isChecked();
                String countryIsoCode = this.fragment.countryIsoCode;
                String airportName = ((AddressFormBinding)this.fragment.getViewBinding()).airportName;
                String email = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextEmail);
                // Same argument layout as the billing Address, except the fifteenth slot carries
                // the default checkbox instead of null.
                pairs[0] = new Pair<>("localAddress", new Address(localAddressId, label, areaName, streetName, buildingName, apartmentName, floorName, contactFullName, phoneCode, phoneNumber, email, city, zipCode, isSaved, isPrimary, null, countryIsoCode, null, null, null, airportName));
                // Shipping results use a separate key, so a billing listener never receives them.
                FragmentKt.setFragmentResult(this.fragment, "LOCAL_DATA_CHECKOUT_FRAGMENT", BundleKt.bundleOf(pairs));
            }
            // The back stack is popped only after the result is set, so the screen below receives
            // the address once it is started again.
            androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).popBackStack();
        }
        else {
            // When a default cannot be set, the request carries null for the default flag, not
            // false, and the checkbox is ignored.
            if (this.fragment.canSetDefault) {
                AddEditAddressViewModel viewModel = this.fragment.getViewModel();
                boolean isNew = this.fragment.isNewAddress;
                Integer nullableAddressId = this.fragment.addressId;
                // A null addressId is sent as 0 instead of failing on unboxing. isNew is passed
                // separately.
                int addressId = nullableAddressId != null ? nullableAddressId.intValue() : 0;
                String aLabel = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextAddressLabel);
                String firstLine = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextArea);
                // The area text fills firstLine and the building name fills secondLine. The street
                // name is passed separately near the end of the request.
                String secondLine = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextBuildingName);
                String city = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextCity);
                // countryCode holds the phone code and countryName holds the ISO country code,
                // matching the request's argument order.
                String countryCode = this.fragment.phoneCode;
                String countryName = this.fragment.countryIsoCode;
                String mail = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextEmail);
                String floor = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextFloor);
                String fullName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextContactFullName);
                boolean isDefault = ((AddressFormBinding)this.fragment.getViewBinding()).checkDefaultAddress.isChecked();
                boolean isAddr = ((AddressFormBinding)this.fragment.getViewBinding()).checkSaveAddress.isChecked();
                String phoneNum = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).phoneNumberEditText);
                String streetName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextStreetName);
                String zipCode = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextZipCode);
                // Request arguments are positional. The apartment text is read inline as the tenth
                // argument, and the default flag is the eleventh.
                viewModel.saveAddress(isNew, addressId, new AddEditAddressRequest(aLabel, firstLine, secondLine, city, countryCode, countryName, mail, floor, fullName, CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextApartment), Boolean.valueOf(isDefault), Boolean.valueOf(isAddr), phoneNum, streetName, zipCode));
            }
            else {
                AddEditAddressViewModel viewModel = this.fragment.getViewModel();
                boolean isNew = this.fragment.isNewAddress;
                Integer nullableAddressId = this.fragment.addressId;
                int addressId = nullableAddressId != null ? nullableAddressId.intValue() : 0;
                String aLabel = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextAddressLabel);
                String firstLine = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextArea);
                String secondLine = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextBuildingName);
                String city = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextCity);
                String countryCode = this.fragment.phoneCode;
                String countryName = this.fragment.countryIsoCode;
                String mail = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextEmail);
                String floor = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextFloor);
                String fullName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextContactFullName);
                boolean isAddr = ((AddressFormBinding)this.fragment.getViewBinding()).checkSaveAddress.isChecked();
                String phoneNum = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).phoneNumberEditText);
                String streetName = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextStreetName);
                String zipCode = CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextZipCode);
                // Identical to the branch above except the eleventh argument, which is null here.
                viewModel.saveAddress(isNew, addressId, new AddEditAddressRequest(aLabel, firstLine, secondLine, city, countryCode, countryName, mail, floor, fullName, CalneDexExtensionsKt.trimmedText(((AddressFormBinding)this.fragment.getViewBinding()).editTextApartment), null, Boolean.valueOf(isAddr), phoneNum, streetName, zipCode));
            }
            // Log the add-shipping event, with the shipping tier only when one is set
            EcommerceAnalytics ecommerceAnalyticsManager = this.fragment.getEcommerceAnalyticsManager();
            EcommerceShippingInfo info = new EcommerceShippingInfo(null, 1, null);
            FirebaseAnalytics firebaseAnalytics = ecommerceAnalyticsManager.firebaseAnalytics;
            Bundle bundle = new Bundle();
            String shippingTier = info.getShippingTier();
            if (shippingTier != null) {
                bundle.putString("shipping_tier", shippingTier);
            }
            // Logged on every non-local click, whatever saveAddress does. The local path never
            // logs this event.
            firebaseAnalytics.logEvent("add_shipping_info", bundle);
        }
    }
}
