/*
 * Asks the user to confirm removing the address being edited. A click builds a
 * ConfirmationDialogModel from string resources and the formatted address, and stores it in the
 * arguments of a new RemoveAddressDialogFragment. It then wires a RemoveAddressConfirmAction bound
 * to the fragment as the positive listener and shows the dialog. Removal goes only through that
 * positive action, since the negative button gets no listener.
 */
package app.address.edit;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.addresses.Address;
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;

import app.common3.CalneDexExtensionsKt;
import app.dialogs.ConfirmationDialogModel;
import app.dialogs.RemoveAddressDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAddressClickListener implements View.OnClickListener {
    public final AddEditAddressFragment fragment;

    @Override
    public final void onClick(View view) {
        AddEditAddressFragment addEditAddressFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addEditAddressFragment, "this$0");
        // The dialog goes on the form's own child manager: it adds itself to the back stack, which the
        // navigation host's manager refuses for a fragment it did not navigate to.
        FragmentManager parentFragmentManager = addEditAddressFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        String string = addEditAddressFragment.getString(R.string.confirm_remove_address_body);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_remove_address_body)");
        Address address = addEditAddressFragment.getAddress();
        // When the form has no address, or formatting yields null, the body falls back to an empty
        // string so the non-null body check below passes.
        String formatAddress = address != null ? CalneDexExtensionsKt.formatAddress(address) : null;
        if (formatAddress == null) {
            formatAddress = "";
        }
        String string2 = addEditAddressFragment.getString(R.string.remove_address_popup);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.remove_address_popup)");
        String string3 = addEditAddressFragment.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.cancel)");
        RemoveAddressConfirmAction positiveAction = new RemoveAddressConfirmAction(addEditAddressFragment);
        // These checks require non-null dialog inputs; every value was already checked or
        // defaulted above, so none of them throws here.
        Intrinsics.checkNotNullParameter(parentFragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(string, "title");
        Intrinsics.checkNotNullParameter(formatAddress, "body");
        Intrinsics.checkNotNullParameter(string2, "positiveActionTitle");
        Intrinsics.checkNotNullParameter(string3, "negativeActionTitle");
        // Argument order: title from confirm_remove_address_body, the ic_remove icon, the address
        // as body, remove_address_popup as the positive action title, and cancel as the negative
        // action title.
        ConfirmationDialogModel confirmationDialogModel = new ConfirmationDialogModel(string, R.drawable.ic_remove, formatAddress, string2, string3);
        RemoveAddressDialogFragment.Companion removeAddressDialogCompanion = RemoveAddressDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(confirmationDialogModel, "model");
        RemoveAddressDialogFragment removeAddressDialogFragment = new RemoveAddressDialogFragment();
        Bundle bundle = new Bundle();
        // Fragment arguments are saved with the fragment, so the model stays available to the
        // dialog after the system recreates it, unlike the listeners set through setters below.
        bundle.putParcelable("KEY_DIALOG_MODEL", confirmationDialogModel);
        removeAddressDialogFragment.setArguments(bundle);
        removeAddressDialogFragment.setPositiveListener(positiveAction);
        removeAddressDialogFragment.setNegativeListener(null);
        removeAddressDialogFragment.show(parentFragmentManager, RemoveAddressDialogFragment.Companion.getTAG());
    }

    public RemoveAddressClickListener(AddEditAddressFragment addEditAddressFragment) {
        this.fragment = addEditAddressFragment;
    }
}
