/*
 * Opens the order's WhatsApp link from a dialog button on the order confirmation screen, reading
 * the link from the view model's current order confirmation.
 */
package app.ui.orderconfirm;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.util2.AppUtils;

import com.dranotix.malls.features.stylist.data.model.OrderConfirmation;
import com.dranotix.malls.features.stylist.presentation.orderconfirmation.OrderConfirmationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppClickListener implements DialogInterface.OnClickListener {
    public final OrderConfirmationFragment fragment;

    public WhatsAppClickListener(OrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderConfirmationFragment host = this.fragment;

        int initialIndex = OrderConfirmationFragment.initialIndex;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Without an attached activity there is no context to open the link from, so the click is
        // ignored.
        FragmentActivity activity = host.getActivity();
        if (activity != null) {
            OrderConfirmation value = ((OrderConfirmationViewModel) host.getViewModel()).orderConfirmation.getValue();
            String whatsappLink;
            // With no confirmation loaded yet, or no link in it, an empty string is passed to
            // openLink.
            if (value == null || (whatsappLink = value.getWhatsappLink()) == null) {
                whatsappLink = "";
            }
            AppUtils.openLink(activity, whatsappLink);
        }
    }
}
