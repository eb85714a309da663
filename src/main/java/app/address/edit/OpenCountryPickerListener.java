/*
 * Opens a country picker when clicked, using the countries currently held by the view model's
 * LiveData. Each CountriesData becomes an IsoCountrySpinnerItem in list order, and the dialog's
 * selection callback is given the fragment and the same source list. Nothing happens while the
 * list is unloaded or the fragment has no manager.
 */
package app.address.edit;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.features.calnedex.data.model.addresses.Countries;
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData;
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import ui.indexclick.ItemPickerDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OpenCountryPickerListener implements View.OnClickListener {
    public final AddEditAddressFragment fragment;

    @Override
    public final void onClick(View view) {
        AddEditAddressFragment addEditAddressFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addEditAddressFragment, "this$0");
        // Reads the current value once instead of observing it, so a list that has not arrived yet
        // makes the click do nothing.
        Countries d = ((AddEditAddressViewModel) addEditAddressFragment.getViewModel()).getCountriesLiveData().getValue();
        List<CountriesData> data = d != null ? d.getData() : null;
        if (data != null) {
            ArrayList arrayList = new ArrayList(data.size());
            for (CountriesData countriesData : data) {
                arrayList.add(new IsoCountrySpinnerItem(countriesData));
            }
            FragmentManager parentFragmentManager = addEditAddressFragment.getFragmentManager();
            if (parentFragmentManager != null) {
                // The dialog gets a copy of the item list, while the callback gets the original
                // data list, whose elements sit at the same positions.
                ItemPickerDialog itemPickerDialog = new ItemPickerDialog(new ArrayList(arrayList), new CountryWithIsoSelectedCallback(addEditAddressFragment, data), IsoCountryDismissCallback.INSTANCE);
                itemPickerDialog.show(parentFragmentManager, "PickCountryCode");
            }
        }
    }

    public OpenCountryPickerListener(AddEditAddressFragment addEditAddressFragment) {
        this.fragment = addEditAddressFragment;
    }
}
