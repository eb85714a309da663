/*
 * On click, opens a picker dialog listing the fragment's countries under the tag
 * "PickCountryCode", with a CountrySelectionHandler bound to the fragment receiving the choice.
 */
package app.checkout.ui;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment;

import ui.indexclick.ItemPickerDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerClickListener implements android.view.View.OnClickListener
{
    public CountryPickerClickListener(com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view)
    {
        com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // getFragmentManager returns null when the fragment is not attached to an activity; the
        // click then does nothing.
        if (fragmentManager != null)
        {
            // The country list is read fresh on each click; the third argument is a callback that
            // does nothing and returns Unit.
            ItemPickerDialog dialog = new ItemPickerDialog(fragment.getCountryList(), new CountrySelectionHandler(fragment), () -> kotlin.Unit.INSTANCE);
            dialog.show(fragmentManager, "PickCountryCode");
        }

    }

    public final com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment fragment;
}
