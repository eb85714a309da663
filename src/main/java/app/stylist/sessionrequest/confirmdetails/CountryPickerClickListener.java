/*
 * Shows a picker dialog over the fragment's country list when the country control is clicked, with
 * a CountrySelectionListener bound to the fragment and EmptyAction as the other callback.
 */
package app.stylist.sessionrequest.confirmdetails;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment;

import ui.indexclick.CountryCode;
import ui.indexclick.ItemPickerDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerClickListener implements View.OnClickListener {
    public final StylistConfirmDetailsFragment fragment;

    public CountryPickerClickListener(StylistConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StylistConfirmDetailsFragment host = this.fragment;
        int initialIndex = StylistConfirmDetailsFragment.initialIndex;
        Intrinsics.checkNotNullParameter(host, "this$0");
        FragmentManager supportFragmentManager = host.getFragmentManager();
        // Nothing happens while the fragment is detached, so the countries check below runs only
        // for an attached fragment.
        if (supportFragmentManager != null) {
            ArrayList<CountryCode> countries = host.countries;
            // countries must be filled before the click; a null list throws an
            // uninitialized-property exception naming it.
            if (countries == null) {
                Intrinsics.throwUninitializedPropertyAccessException("countries");
                throw null;
            }
            new ItemPickerDialog(countries,
                    new CountrySelectionListener(host),
                    EmptyAction.INSTANCE).show(supportFragmentManager, "PickCountryCode");
        }
    }
}
