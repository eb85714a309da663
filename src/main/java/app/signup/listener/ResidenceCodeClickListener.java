/*
 * Opens a picker over the fragment's countries for the residence field. The chosen entry goes to a
 * CountrySelectedObserver for that fragment, and the other action is a no-op. The dialog is shown
 * under the tag PickResidenceCode. It reads the same countries list as CountryClickListener, so
 * both pickers offer the same entries.
 */
package app.signup.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import ui.indexclick.CountryCode;
import ui.indexclick.ItemPickerDialog;

// Country residence code listener
public final class ResidenceCodeClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    @Override
    public final void onClick(View view) {
        SignUpFragment fragment = this.fragment;
        int i = SignUpFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // When there is no FragmentManager, because the fragment is not attached, the tap does
        // nothing.
        if (fragmentManager != null) {
            ArrayList<CountryCode> arrayList = fragment.countries;
            // A null list means countries was never set, and this throws
            // UninitializedPropertyAccessException.
            if (arrayList != null) {
                new ItemPickerDialog(arrayList, new CountrySelectedObserver(fragment), NoOpActionKt.getNoOpAction()).show(fragmentManager, "PickResidenceCode");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countries");
                throw null;
            }
        }
    }

    public ResidenceCodeClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }
}
