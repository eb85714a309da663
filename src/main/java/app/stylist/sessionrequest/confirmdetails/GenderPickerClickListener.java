/*
 * Opens a picker dialog listing the Gender values when the gender control is clicked, with a
 * GenderSelectListener bound to the fragment and NoOpAction as the other callback.
 */
package app.stylist.sessionrequest.confirmdetails;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment;

import com.dranotix.malls.common.model.user.Gender;
import ui.indexclick.ItemPickerDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GenderPickerClickListener implements View.OnClickListener {
    public final StylistConfirmDetailsFragment fragment;

    public GenderPickerClickListener(StylistConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StylistConfirmDetailsFragment host = this.fragment;
        int initialIndex = StylistConfirmDetailsFragment.initialIndex;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // A detached fragment has no fragment manager, and the click is then ignored.
        FragmentManager supportFragmentManager = host.getFragmentManager();
        if (supportFragmentManager != null) {
            // values() returns a new array in declaration order on each call, so the picker shows
            // genders in that order and a fresh list is built per click.
            Gender[] values = Gender.values();

            ArrayList list = new ArrayList<>();

            // Copies all gender values into the list.
            kotlin.collections.ArraysKt.toCollection(values, list);
            new ItemPickerDialog(list, new GenderSelectListener(host),
                    NoOpAction.INSTANCE).show(supportFragmentManager, "GenderPicker");
        }
    }
}
