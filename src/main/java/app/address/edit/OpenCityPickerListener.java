/*
 * Opens the city picker for the address form on click, but only when the default country is the
 * UAE. Cities are read once from the view model's current LiveData value and wrapped as spinner
 * items in the same order. They are shown in an ItemPickerDialog tagged PickCity, whose selection
 * callback is given the fragment and the original list. A missing default country, a null or
 * unloaded city list, or a fragment with no manager leaves the click without effect.
 */
package app.address.edit;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.features.calnedex.data.model.addresses.Cities;
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData;
import com.dranotix.malls.features.calnedex.data.model.addresses.Data;
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import app.common3.CalneDexExtensionsKt;
import ui.indexclick.ItemPickerDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OpenCityPickerListener implements View.OnClickListener {
    public final AddEditAddressFragment fragment;

    @Override
    public final void onClick(View view) {
        AddEditAddressFragment addEditAddressFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addEditAddressFragment, "this$0");
        CountriesData countriesData = addEditAddressFragment.getDefaultCountry();
        boolean isUaeCountry = false;
        // A null default country counts as not UAE, so the picker stays closed until a default is
        // known.
        if (countriesData != null && CalneDexExtensionsKt.isUae(countriesData)) {
            isUaeCountry = true;
        }
        if (isUaeCountry) {
            Cities cities = ((AddEditAddressViewModel) addEditAddressFragment.getViewModel()).getCitiesLiveData().getValue();
            List<Data> data = cities != null ? cities.getData() : null;
            if (data != null) {
                ArrayList arrayList = new ArrayList(data.size());
                for (Data cityData : data) {
                    arrayList.add(new CitySpinnerItem(cityData));
                }
                // getFragmentManager returns null when the fragment is not attached; the dialog is
                // then skipped instead of shown.
                FragmentManager parentFragmentManager = addEditAddressFragment.getFragmentManager();
                if (parentFragmentManager != null) {
                    ItemPickerDialog itemPickerDialog = new ItemPickerDialog(new ArrayList(arrayList), new CitySelectedCallback(addEditAddressFragment, data), CityDismissCallback.INSTANCE);
                    itemPickerDialog.show(parentFragmentManager, "PickCity");
                }
            }
        }
    }

    public OpenCityPickerListener(AddEditAddressFragment addEditAddressFragment) {
        this.fragment = addEditAddressFragment;
    }
}
