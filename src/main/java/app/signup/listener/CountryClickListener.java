/*
 * Opens a country picker when the view is tapped. The picker lists the fragment's countries and
 * sends the chosen entry to a CountryPickedAction for that fragment, with a no-op as the other
 * action. The dialog is shown through the fragment's FragmentManager under the tag
 * PickCountryCode.
 */
package app.signup.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import ui.indexclick.CountryCode;
import ui.indexclick.ItemPickerDialog;

public final class CountryClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    @Override
    public final void onClick(View view) {
        SignUpFragment fragment = this.fragment;
        int i = SignUpFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // A fragment that is not attached has no FragmentManager, and in that case the tap does
        // nothing.
        if (fragmentManager != null) {
            ArrayList<CountryCode> arrayList = fragment.countries;
            // A null list means the countries property was never set. This throws
            // UninitializedPropertyAccessException rather than showing an empty picker.
            if (arrayList != null) {
                new ItemPickerDialog(arrayList, new CountryPickedAction(fragment), NoOpVoidActionKt.getNoOpVoidAction()).show(fragmentManager, "PickCountryCode");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countries");
                throw null;
            }
        }
    }

    public CountryClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }
}
