/*
 * Opens the country-code picker when its field is clicked. It lists every country the fragment
 * holds as a CountrySpinnerItem and sends the choice to a callback bound to the fragment. Unlike
 * the other pickers, a missing list is not ignored here.
 */
package app.address.edit;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData;
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import ui.indexclick.ItemPickerDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OpenCountryCodePickerListener implements View.OnClickListener {
    public final AddEditAddressFragment fragment;

    @Override
    public final void onClick(View view) {
        AddEditAddressFragment addEditAddressFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addEditAddressFragment, "this$0");
        List<CountriesData> list = addEditAddressFragment.getCountries();
        if (list != null) {
            ArrayList arrayList = new ArrayList(list.size());
            for (CountriesData countriesData : list) {
                arrayList.add(new CountrySpinnerItem(countriesData));
            }
            FragmentManager parentFragmentManager = addEditAddressFragment.getFragmentManager();
            // With no fragment manager the click returns quietly, unlike the null-list case below.
            if (parentFragmentManager != null) {
                ItemPickerDialog itemPickerDialog = new ItemPickerDialog(new ArrayList(arrayList), new CountrySelectedCallback(addEditAddressFragment), CountryDismissCallback.INSTANCE);
                itemPickerDialog.show(parentFragmentManager, "PickCountryCode");
                return;
            }
            return;
        }
        // A null country list means the late-initialized property was never assigned. The Kotlin
        // intrinsic throws UninitializedPropertyAccessException naming it, so the throw null after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("countriesWithCode");
        throw null;
    }

    public OpenCountryCodePickerListener(AddEditAddressFragment addEditAddressFragment) {
        this.fragment = addEditAddressFragment;
    }
}
