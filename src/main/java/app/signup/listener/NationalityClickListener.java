/*
 * Opens a nationality picker when the view is tapped. The picker lists the fragment's
 * nationalities and passes the chosen entry to a NationalitySelectedListener for that fragment,
 * with NoOpAction2 as the other action. The dialog uses the fragment's FragmentManager and the tag
 * PickNationalityCode.
 */
package app.signup.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import ui.indexclick.ItemPickerDialog;
import ui.indexclick.Nationality;

// Nationality click listener for selecting a nationality
public final class NationalityClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    @Override
    public final void onClick(View view) {
        SignUpFragment fragment = this.fragment;
        int i = SignUpFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // When the fragment is not attached it has no FragmentManager, and the tap is ignored.
        if (fragmentManager != null) {
            ArrayList<Nationality> arrayList = fragment.nationalities;
            // An unset nationalities list throws UninitializedPropertyAccessException, and the
            // message names the property as nationality.
            if (arrayList != null) {
                new ItemPickerDialog(arrayList, new NationalitySelectedListener(fragment), NoOpAction2.INSTANCE).show(fragmentManager, "PickNationalityCode");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nationality");
                throw null;
            }
        }
    }

    public NationalityClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }
}
