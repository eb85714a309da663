/*
 * Opens a picker dialog over the view model's country codes. The selection is handled by a
 * CountrySelectionHandler built from the fragment and the same list, and the dialog's other
 * callback is NoOpAction.
 */
package app.cyretor.confirmdetails;

import android.view.View;

import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment;
import ui.indexclick.CountryCode;
import ui.indexclick.ItemPickerDialog;

import java.util.ArrayList;

public final class CountryCodePickerClickListener implements View.OnClickListener {
    public final CyreTorConfirmDetailsFragment fragment;

    public CountryCodePickerClickListener(CyreTorConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        ArrayList<CountryCode> countryCodes = ((CyreTorConfirmDetailsViewModel) fragment.getViewModel()).getCountriesLive().getValue();
        // Until the countries LiveData holds a value the click is ignored and no dialog is shown.
        if (countryCodes != null) {
            new ItemPickerDialog(countryCodes, new CountrySelectionHandler(fragment, countryCodes), NoOpAction.INSTANCE)
                    .show(fragment.getParentFragmentManager(), "PickCountryCode");
        }
    }
}
