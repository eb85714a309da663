/*
 * Opens the WhatsApp link of the current order confirmation when a dialog button is clicked. It
 * reads the confirmation from the fragment's view model and hands the link to AppUtils.openLink
 * with the fragment's activity.
 */
package app.cyretor.orderconfirmation;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.util2.AppUtils;
import com.dranotix.malls.features.cyretor.data.model.CyreTorOrderConfirmation;
import com.dranotix.malls.features.cyretor.presentation.summary.CyreTorOrderConfirmationFragment;

public final class OpenWhatsappClickListener implements DialogInterface.OnClickListener {
    public final CyreTorOrderConfirmationFragment fragment;

    public OpenWhatsappClickListener(CyreTorOrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity is null while the fragment is not attached to an activity, and the click
        // then does nothing.
        if (activity != null) {
            // The cast requires the fragment's view model to be a
            // CyreTorOrderConfirmationViewModel. getValue reads the latest confirmation set on the
            // LiveData, which is null if none has been set yet.
            CyreTorOrderConfirmation confirmation =
                    ((CyreTorOrderConfirmationViewModel) fragment.getViewModel()).getOrderConfirmationLiveData().getValue();
            String whatsappLink;
            // Fall back to an empty link when no confirmation or link is available
            if (confirmation == null || (whatsappLink = confirmation.getWhatsappLink()) == null) {
                whatsappLink = "";
            }
            AppUtils.openLink(activity, whatsappLink);
        }
    }
}
