/*
 * Handles a click on the order details screen by choosing between two dialogs based on the
 * fragment's getShowCancelAll flag. When the flag is set, it builds a cancellation confirmation
 * dialog from four string resources and attaches its confirm and keep callbacks. Otherwise it
 * opens a request-receipt dialog for the fragment's sub-order IDs, prefilled with the signed-in
 * user's formatted identity when one is known. The listener stores only the fragment and reads all
 * other state from it at click time.
 */
package app.order.itemdetails.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.helpers.models.CancellationDialogModel;
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.OrderDetailsFragment;

import app.auth.model.IdentityInfo;
import app.util.BookingFormatter;
import app.dialog2.CancellationDialogFragment;
import app.dialog2.ConfirmationDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Holds only the fragment, so each click acts on the fragment's current flag, IDs and view model
 * instead of values captured at construction.
 */
public final class OrderDetailsClickListener implements View.OnClickListener {
    public final OrderDetailsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
        // The cancel branch ends with an early return, so the receipt path below runs only when
        // getShowCancelAll is false.
        if (orderDetailsFragment.getShowCancelAll()) {
            // The dialog adds itself to the back stack: on the navigation host's manager that is refused.
            FragmentManager parentFragmentManager = orderDetailsFragment.getChildFragmentManager();
            String title = orderDetailsFragment.getString(R.string.smbu_dialog_cancel_order_title);
            String description = orderDetailsFragment.getString(R.string.smbu_dialog_cancel_order_desc);
            String positiveActionTitle = orderDetailsFragment.getString(R.string.smbu_dialog_cancel_order_action);
            String negativeActionTitle = orderDetailsFragment.getString(R.string.smbu_action_keep);
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.smbu_dialog_cancel_order_title)");
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.smbu_dialog_cancel_order_desc)");
            Intrinsics.checkNotNullExpressionValue(positiveActionTitle, "getString(R.string.smbu_…alog_cancel_order_action)");
            Intrinsics.checkNotNullExpressionValue(negativeActionTitle, "getString(R.string.smbu_action_keep)");
            // Confirming calls back into this fragment through ConfirmCancelAction, while the keep
            // button uses the shared DismissDialogAction instance, which holds no fragment
            // reference.
            ConfirmCancelAction confirmCallback = new ConfirmCancelAction(orderDetailsFragment);
            DismissDialogAction dismissAction = DismissDialogAction.INSTANCE;
            Intrinsics.checkNotNullParameter(parentFragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(positiveActionTitle, "positiveActionTitle");
            Intrinsics.checkNotNullParameter(negativeActionTitle, "negativeActionTitle");
            // The title, description and both button labels are bundled into one model, so the
            // dialog gets all its text from a single argument.
            CancellationDialogModel cancellationDialogModel = new CancellationDialogModel(title, description, positiveActionTitle, negativeActionTitle);
            CancellationDialogFragment.Companion cancellationCompanion = CancellationDialogFragment.Companion;
            Intrinsics.checkNotNullParameter(cancellationDialogModel, "model");
            CancellationDialogFragment dialogFragment = new CancellationDialogFragment();
            Bundle bundle = new Bundle();
            // Putting the Parcelable model in the arguments Bundle under KEY_DIALOG_MODEL, rather
            // than in a field, lets it survive the fragment manager recreating the dialog.
            bundle.putParcelable("KEY_DIALOG_MODEL", cancellationDialogModel);
            dialogFragment.setArguments(bundle);
            dialogFragment.setPositiveCallback(confirmCallback);
            dialogFragment.setNegativeCallback(dismissAction);
            ConfirmationDialogFragment.Companion confirmationCompanion = ConfirmationDialogFragment.Companion;
            // Shown under the dialog class's TAG, so the dialog can later be found by that tag on
            // the same child manager.
            dialogFragment.show(parentFragmentManager, CancellationDialogFragment.Companion.getTAG());
            return;
        }
        // Receipt path: the dialog receives the sub-order ID list together with the popup body
        // text.
        ArrayList<Long> arrayList = orderDetailsFragment.getSubOrderIds();
        String popupBody = orderDetailsFragment.getString(R.string.calnedex_request_receipt_to_all_suborder_popup_body);
        Intrinsics.checkNotNullExpressionValue(popupBody, "getString(R.string.smbuo…_all_suborder_popup_body)");
        // Reads the latest user info synchronously from the authentication stream; the value may
        // be null, so it is checked before formatting.
        IdentityInfo identityInfo = (IdentityInfo) ((OrderDetailsViewModel) orderDetailsFragment.getViewModel()).getAuthenticationManager().getUserInfoStream().getValue();
        // Stays null when no identity is available, and that null is passed to
        // showRequestReceiptDialog unchanged.
        String formattedIdentity = null;
        if (identityInfo != null) {
            formattedIdentity = BookingFormatter.format(identityInfo);
        }
        orderDetailsFragment.showRequestReceiptDialog(arrayList, popupBody, formattedIdentity);
    }

    public OrderDetailsClickListener(OrderDetailsFragment orderDetailsFragment) {
        fragment = orderDetailsFragment;
    }
}
