/*
 * Opens an information bottom sheet about the contact details form when its info control is
 * clicked. The description text comes from string resources and reaches InfoBottomSheetFragment
 * through its arguments bundle under the "description" key.
 */
package app.stylist.sessionrequest.confirmdetails;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment;

import app.mall.ui.InfoBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInfoClickListener implements View.OnClickListener {
    public final StylistConfirmDetailsFragment fragment;

    public ContactInfoClickListener(StylistConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;
        int initialIndex = StylistConfirmDetailsFragment.initialIndex;
        Intrinsics.checkNotNullParameter(host, "this$0");
        FragmentManager supportFragmentManager = host.getFragmentManager();
        // getFragmentManager returns null while the fragment is not attached, and then no sheet is
        // shown.
        if (supportFragmentManager != null) {
            String string = host.getString(R.string.confirm_details_info);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_details_info)");
            Intrinsics.checkNotNullParameter(string, "description");
            InfoBottomSheetFragment fragment = new InfoBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("description", string);
            fragment.setArguments(bundle);
            // The "ContactDetailsInfo" tag lets the fragment manager find the sheet again; each
            // click adds a new sheet under the same tag.
            fragment.show(supportFragmentManager, "ContactDetailsInfo");
        }
    }
}
