/*
 * Opens the area picker for the address form when the area field is clicked. The click does
 * nothing unless four things hold: the default country is the UAE, a city has been typed, the view
 * model already holds an area list, and the fragment has a fragment manager. The areas become
 * spinner items in list order. They are shown in an ItemPickerDialog tagged PickArea, whose
 * selection callback is given the fragment and the original area list.
 */
package app.address.edit;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.features.calnedex.data.model.addresses.AreaData;
import com.dranotix.malls.features.calnedex.data.model.addresses.Areas;
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData;
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import app.common3.CalneDexExtensionsKt;
import app.ui.binding.AddressFormBinding2;
import ui.indexclick.ItemPickerDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OpenAreaPickerListener implements View.OnClickListener {
    public final AddEditAddressFragment fragment;

    @Override
    public final void onClick(View view) {
        AddEditAddressFragment addEditAddressFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addEditAddressFragment, "this$0");
        CountriesData countriesData = addEditAddressFragment.getDefaultCountry();
        boolean hasCity = false;
        if (countriesData != null && CalneDexExtensionsKt.isUae(countriesData)) {
            TextInputEditText textInputEditText = ((AddressFormBinding2) addEditAddressFragment.getViewBinding()).cityInput;
            Intrinsics.checkNotNullExpressionValue(textInputEditText, "viewBinding.editTextCity");
            // Because trimmedText is used, an entry of only spaces counts as no city, and the
            // picker stays closed.
            if (CalneDexExtensionsKt.trimmedText(textInputEditText).length() > 0) {
                hasCity = true;
            }
            if (hasCity) {
                // Reads the current LiveData value without observing it, so while areas are still
                // loading the value is null and the click is ignored.
                Areas areas = ((AddEditAddressViewModel) addEditAddressFragment.getViewModel()).getAreasLiveData().getValue();
                List<AreaData> data = areas != null ? areas.getData() : null;
                if (data != null) {
                    // Sized to the area count, and items keep the source order, so position i in
                    // the dialog list corresponds to element i of data.
                    ArrayList arrayList = new ArrayList(data.size());
                    for (AreaData cityData : data) {
                        arrayList.add(new AreaSpinnerItem(cityData));
                    }
                    FragmentManager parentFragmentManager = addEditAddressFragment.getFragmentManager();
                    if (parentFragmentManager != null) {
                        ItemPickerDialog itemPickerDialog = new ItemPickerDialog(new ArrayList(arrayList), new AreaSelectedCallback(addEditAddressFragment, data), AreaDismissCallback.INSTANCE);
                        itemPickerDialog.show(parentFragmentManager, "PickArea");
                    }
                }
            }
        }
    }

    public OpenAreaPickerListener(AddEditAddressFragment addEditAddressFragment) {
        this.fragment = addEditAddressFragment;
    }
}
