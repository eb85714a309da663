package com.dranotix.malls.features.calnedex.presentation.order;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.addresses.shippingaddress.ShippingAddressFragment;
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.OrderDetailsFragment;
import com.dranotix.malls.features.calnedex.presentation.order.returnorder.ReturnOrderFragment;
import com.dranotix.malls.features.calnedex.presentation.order.returnorder.returnpolicy.ReturnPolicyFragment;
import com.dranotix.malls.features.calnedex.presentation.order.returnorder.returnordersummary.ReturnOrderSummaryFragment;
import com.dranotix.malls.features.calnedex.presentation.order.returnorder.returnordersummary.ReturnRequestedDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.itemdetails.ui.ItemDetailsBottomSheet;
import app.payments.handlers.ReturnOrderViewModel;
import app.payments.handlers.mapping.ReturnOrderSummaryViewModel;
import app.start.AppRun;
import app.states.AddressUiState;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start a return from a delivered item of an order (items, reason, method), review and send it, the
 * "return requested" confirmation, and the store's return policy, linked from the return screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnOrderTest extends ShopTestBase {

    /** Signs in, opens my orders, the order, the item's sheet, taps RETURN ITEM and returns the return screen's view. */
    private View startReturn(String number, String title) {
        signIn();
        open("com.dranotix.malls.features.calnedex.presentation.orders.orderslist.OrdersListFragment");
        View list = screen().requireView();
        boolean[] tapped = {false};
        assertTrue(AppRun.await(() -> {
            View row = AppRun.viewWithText(list, "#" + number);
            RecyclerView rows = list.findViewById(R.id.recyclerOrders);
            if (row == null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0) {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            }
            if (row != null && !tapped[0]) {
                AppRun.tap(row);
                tapped[0] = true;
            }
            return screen() instanceof OrderDetailsFragment;
        }, 10_000));
        View details = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(details, title) != null, 10_000));
        AppRun.runFor(1_500);
        AppRun.tap(AppRun.viewWithText(details, title));
        FragmentManager manager = screen().getParentFragmentManager();
        assertTrue(AppRun.await(() -> manager.findFragmentByTag("ProductDetailsInfo") instanceof ItemDetailsBottomSheet
                && manager.findFragmentByTag("ProductDetailsInfo").getView() != null, 10_000));
        View sheet = manager.findFragmentByTag("ProductDetailsInfo").requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(sheet, "RETURN ITEM") != null, 5_000));
        AppRun.tap(AppRun.viewWithText(sheet, "RETURN ITEM"));
        assertTrue(AppRun.await(() -> screen() instanceof ReturnOrderFragment && screen().getView() != null, 10_000));
        View view = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, title) != null, 10_000));
        assertTrue(AppRun.await(() -> backend.requests().contains("GET /smbu/v2/reasons"), 10_000));
        return view;
    }

    /** Ticks the item's row, opens the reason picker from it and picks that reason. */
    private void chooseReason(View view, String reason) {
        RecyclerView products = view.findViewById(R.id.recyclerProducts);
        View row = products.getChildAt(0);
        AppRun.tap(findCheckbox(row));
        AppRun.runFor(500);
        AppRun.tap(findReasonField(row));
        assertTrue(AppRun.await(() -> pickerView() != null && AppRun.viewWithText(pickerView(), reason) != null, 10_000));
        AppRun.tap(AppRun.viewWithText(pickerView(), reason));
        AppRun.runFor(500);
    }

    private View pickerView() {
        Fragment picker = screen().getParentFragmentManager().findFragmentByTag("PickReason");
        if (!(picker instanceof DialogFragment) || ((DialogFragment) picker).getDialog() == null) {
            return null;
        }
        return ((DialogFragment) picker).getDialog().getWindow().getDecorView();
    }

    private static View findCheckbox(View row) {
        return AppRun.viewOfType(row, com.dranotix.malls.commons.ui_components.MafCheckbox.class);
    }

    private static View findReasonField(View row) {
        return AppRun.viewOfType(row, com.google.android.material.textfield.TextInputEditText.class);
    }

    /** A delivered item is chosen with a reason; the return button then counts it and takes a tap. */
    @Test
    public void aDeliveredItemIsChosenWithAReason() {
        View view = startReturn("100001", "Linen midi dress");
        View button = AppRun.viewWithText(view, "Return (0)");
        assertNotNull(button);
        assertFalse(button.isEnabled());
        chooseReason(view, "Wrong size");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Return (1)") != null
                && AppRun.viewWithText(view, "Return (1)").isEnabled(), 5_000));
    }

    /** The return screen's policy link shows the store's return policy; done leads back. */
    @Test
    public void theStoresReturnPolicyIsShownFromTheReturn() {
        View view = startReturn("100001", "Linen midi dress");
        AppRun.tap(AppRun.viewWithText(view, "Return policy"));
        assertTrue(AppRun.await(() -> screen() instanceof ReturnPolicyFragment && shown("Unused items in original packaging."), 10_000));
        assertTrue(backend.requests().contains("GET /smbu/v1/store/501/policy"));
        assertTrue(shown("Urban Threads return policy"));
        AppRun.runFor(1_000);
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Done"));
        assertTrue(AppRun.await(() -> screen() instanceof ReturnOrderFragment, 10_000));
    }

    /** A pick-up return is collected from the shown address; its edit icon opens the pick-up address picker, whose saved address is read again for the return. */
    @Test
    public void thePickUpAddressIsChangedInTheAddressPicker() {
        View view = startReturn("100001", "Linen midi dress");
        View edit = view.findViewById(R.id.onlineEditIcon);
        assertTrue(AppRun.await(() -> edit.getVisibility() == View.VISIBLE, 10_000));
        // The addresses and the reasons, loaded, leave the return screen idle, not in its error state.
        ReturnOrderViewModel model = ((ReturnOrderFragment) screen()).getViewModel();
        assertTrue(String.valueOf(model.getState().getValue()), AppRun.await(() -> backend.requests().contains("GET /shared-core/v1/addresses")
                && model.getState().getValue() == AddressUiState.IdleState.INSTANCE, 10_000));
        AppRun.tap(edit);
        assertTrue(AppRun.await(() -> screen() instanceof ShippingAddressFragment && shown("Select pick-up address"), 10_000));
        // The address saved in the picker is read again for the return, which is then idle again.
        SystemClock.sleep(1_100);
        AppRun.tap(screen().requireView().findViewById(R.id.buttonSaveAddress));
        assertTrue(String.valueOf(model.getState().getValue()), AppRun.await(() -> screen() instanceof ReturnOrderFragment
                && backend.requests().contains("GET /shared-core/v1/addresses/1") && model.getState().getValue() == AddressUiState.IdleState.INSTANCE, 10_000));
    }

    /**
     * The chosen item is reviewed with the return method and the user's details, then sent; the
     * "return requested" confirmation names the e-mail it went to, and done leads back from the review.
     */
    @Test
    public void aReviewedReturnIsSentAndConfirmed() {
        View view = startReturn("100001", "Linen midi dress");
        chooseReason(view, "Wrong size");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Return (1)") != null
                && AppRun.viewWithText(view, "Return (1)").isEnabled(), 5_000));
        AppRun.runFor(1_000);
        AppRun.tap(AppRun.viewWithText(view, "Return (1)"));
        assertTrue(AppRun.await(() -> screen() instanceof ReturnOrderSummaryFragment && shown("Linen midi dress")
                && shown("sam@example.com"), 10_000));
        assertTrue(shown("Pick-up from your address"));
        // The signed-in user's names and mobile, from the profile.
        assertTrue(AppRun.texts(screen().requireView()).toString(), shown("Sam") && shown("Example") && shown("+971501234567"));
        AppRun.runFor(1_000);
        ReturnOrderSummaryViewModel summary = ((ReturnOrderSummaryFragment) screen()).getViewModel();
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Submit return request"));
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /smbu/v1/order/100001/items/return"), 10_000));
        assertTrue(AppRun.await(() -> confirmation() != null && AppRun.viewWithText(confirmation(), "sam@example.com") != null, 10_000));
        // Sent, the return leaves the review idle, not in its error state.
        assertTrue(String.valueOf(summary.loadState.getValue()), AppRun.await(() -> summary.loadState.getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
        // The done button takes a tap only a moment after the dialog opens (it drops double taps).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(confirmation(), "Done"));
        assertTrue(AppRun.await(() -> screen() instanceof ReturnOrderFragment, 10_000));
    }

    private View confirmation() {
        return host.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ReturnRequestedDialog && f.getView() != null)
                .map(Fragment::getView).findFirst().orElse(null);
    }
}
