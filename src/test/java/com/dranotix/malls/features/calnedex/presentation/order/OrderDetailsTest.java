package com.dranotix.malls.features.calnedex.presentation.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.OrderDetailsFragment;
import com.landerel.maf.common.CustomApplication;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import app.auth.AuthenticationStatus;
import app.auth.LoginStatus;
import app.order.itemdetails.ui.ItemDetailsBottomSheet;
import com.dranotix.malls.features.calnedex.presentation.cart.CartFragment;
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.CancelItemDialog;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;
import app.auth.events.RxBus;
import app.start.AppRun;
import app.states.AddressUiState;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order details, opened from a row of my orders: cancel a whole order, cancel one item, an
 * item's details, reorder, and request and download a receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    private StandInBackend backend;
    private ActivityController<CalneDexActivity> shop;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // The details screen's sign-in calls still under way would otherwise sign in the next test class.
        if (shop != null) {
            shop.pause().stop().destroy();
        }
        AppRun.runFor(1_500);
        RxBus.Companion.getLoginStatus().accept(new LoginStatus(null));
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        SdkHolder.INSTANCE.setClientId(null);
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    /** Signs in, opens my orders as the app does, taps the order's row and returns the details screen's view. */
    private View openOrder(String number) {
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        shop = Robolectric.buildActivity(CalneDexActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.orders.orderslist.OrdersListFragment")).setup();
        NavHostFragment host = (NavHostFragment) shop.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        View list = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        AppRun.runFor(2_000);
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
            return host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderDetailsFragment;
        }, 10_000));
        Fragment details = host.getChildFragmentManager().getPrimaryNavigationFragment();
        View view = details.requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "#" + number) != null, 10_000));
        // The screen also reads the signed-in user's profile (for the receipt e-mail): let that finish here.
        OrderDetailsViewModel model = ((OrderDetailsFragment) details).getViewModel();
        assertTrue(AppRun.await(() -> !model.getUserName().isEmpty(), 10_000));
        return view;
    }

    /**
     * The details read top to bottom in this order, none drawn over another; the whole scrolling column is drawn into
     * target/order-NUMBER.png.
     */
    private static void assertReadsInOrder(View view, String number, String... texts) throws Exception {
        AppRun.runFor(1_000);
        int below = Integer.MIN_VALUE;
        for (String text : texts) {
            View shown = AppRun.viewWithText(view, text);
            assertNotNull(text, shown);
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            assertTrue(text + " lies below the text before it", at[1] >= below);
            below = at[1] + shown.getHeight();
        }
        View column = AppRun.viewOfType(view, NestedScrollView.class).getChildAt(0);
        AppRun.screenshot(column, null, new File("target/order-" + number + ".png"));
    }

    /** A delivered order: its number, item count, the sub-orders of its two stores and the steps done. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedOrderShowsItsDetails() throws Exception {
        View view = openOrder("100001");
        assertReadsInOrder(view, "100001", "#100001", "Order placed", "Processing order", "Delivered", "Delivery address",
                "Billing address", "Linen midi dress", "X1", "AED 249", "Payment method", "Subtotal", "Total");
        // The card (expiring 08/29) is shown as it is, not as expired.
        assertNotNull(AppRun.viewWithText(view, "1******1111"));
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /smbu/v1/order/100001"));
        assertNotNull(AppRun.viewWithText(view, "4"));
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.recyclerOrderDetails)).getAdapter().getItemCount());
        assertNotNull(AppRun.viewWithText(view.findViewById(R.id.orderStatusContainer), "Delivered"));
        // The delivered sub-orders' receipts, loaded, leave the details idle, not in their error state.
        OrderDetailsViewModel model = ((OrderDetailsFragment) FragmentManager.findFragment(view)).getViewModel();
        assertTrue(String.valueOf(model.uiState.getValue()), AppRun.await(() -> backend.requests().contains("GET /smbu/v1/order/100001/invoices")
                && model.uiState.getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
    }

    /** A product of a sub-order opens its details sheet; a delivered item offers a return, not a cancel. */
    @Test
    public void aProductOpensItsItemDetails() {
        View view = openOrder("100001");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Linen midi dress") != null, 10_000));
        AppRun.runFor(1_500);
        AppRun.tap(AppRun.viewWithText(view, "Linen midi dress"));
        FragmentManager manager = ((Fragment) FragmentManager.findFragment(view)).getParentFragmentManager();
        assertTrue(AppRun.await(() -> manager.findFragmentByTag("ProductDetailsInfo") instanceof ItemDetailsBottomSheet
                && ((ItemDetailsBottomSheet) manager.findFragmentByTag("ProductDetailsInfo")).getView() != null, 10_000));
        View sheet = manager.findFragmentByTag("ProductDetailsInfo").requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(sheet, "Linen midi dress") != null, 5_000));
        assertNotNull(AppRun.viewWithText(sheet, "RETURN ITEM"));
        assertNull(AppRun.viewWithText(sheet, "CANCEL ITEM"));
    }

    /** Delivered orders can't be cancelled: no cancel action is offered. */
    @Test
    public void aDeliveredOrderOffersNoCancel() {
        View view = openOrder("100001");
        AppRun.runFor(1_000);
        assertNull(AppRun.viewWithText(view, "Cancel order"));
    }

    /** An order still being prepared is cancelled whole; it then shows as cancelled. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOrderBeingPreparedCanBeCancelled() throws Exception {
        View view = openOrder("100002");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Cancel order") != null, 10_000));
        // The estimated delivery, loaded, leaves the details idle, not in their error state.
        OrderDetailsViewModel model = ((OrderDetailsFragment) FragmentManager.findFragment(view)).getViewModel();
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v1/order/delivery-time")));
        assertNotNull(model.estimatedDelivery.getValue());
        assertTrue(String.valueOf(model.uiState.getValue()), AppRun.await(() -> model.uiState.getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
        assertReadsInOrder(view, "100002", "#100002", "Order placed", "Processing order", "Delivered", "Your order is on its way.",
                "Delivery address", "Billing address", "Chronograph watch", "Payment method", "Total", "Cancel order");
        // A home delivery's fee stands beside its label, in the order's currency.
        TextView fee = view.findViewById(R.id.textDeliveryFeeValue);
        assertTrue(fee.isShown());
        assertEquals("AED 15", String.valueOf(fee.getText()));
        TextView label = view.findViewById(R.id.textDeliveryFee);
        assertEquals("Delivery fee", String.valueOf(label.getText()));
        assertEquals(label.getTop(), fee.getTop());
        AppRun.runFor(1_500);
        AppRun.tap(AppRun.viewWithText(view, "Cancel order"));
        // The order is cancelled only once its confirmation is accepted.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(ask, "Cancel this order?") != null, 10_000));
        assertFalse(backend.requests().contains("POST /smbu/v1/order/100002/cancel"));
        AppRun.tap(AppRun.viewWithText(ask, "Cancel order"));
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /smbu/v1/order/100002/cancel"), 10_000));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "This order has been cancelled.") != null, 10_000));
        assertNull(AppRun.viewWithText(view, "Cancel order"));
        assertReadsInOrder(view, "100002-cancelled", "#100002", "Order placed", "Processing order", "Cancelled",
                "This order has been cancelled.", "Delivery address", "Chronograph watch", "Total");
    }

    /** Opens the item's details sheet from the order's products and returns the sheet's view. */
    private View openItem(View details, String title) {
        assertTrue(AppRun.await(() -> AppRun.viewWithText(details, title) != null, 10_000));
        AppRun.runFor(1_500);
        AppRun.tap(AppRun.viewWithText(details, title));
        FragmentManager manager = ((Fragment) FragmentManager.findFragment(details)).getParentFragmentManager();
        assertTrue(AppRun.await(() -> manager.findFragmentByTag("ProductDetailsInfo") instanceof ItemDetailsBottomSheet
                && ((ItemDetailsBottomSheet) manager.findFragmentByTag("ProductDetailsInfo")).getView() != null, 10_000));
        View sheet = manager.findFragmentByTag("ProductDetailsInfo").requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(sheet, title) != null, 5_000));
        return sheet;
    }

    private NavHostFragment host() {
        return (NavHostFragment) shop.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Asks to cancel the item from its sheet and returns the cancel-item dialog's view. */
    private View askToCancel(View details, String title) {
        View sheet = openItem(details, title);
        AppRun.tap(AppRun.viewWithText(sheet, "CANCEL ITEM"));
        assertTrue(AppRun.await(() -> host().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CancelItemDialog && f.getView() != null), 10_000));
        View dialog = host().getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CancelItemDialog)
                .findFirst().get().requireView();
        assertNotNull(AppRun.viewWithText(dialog, title));
        // The item's quantity (one) reads right after its title, ahead of its price.
        List<String> read = AppRun.texts(dialog);
        assertEquals(read.toString(), read.indexOf(title) + 1, read.indexOf("x1"));
        // The dialog's buttons take a tap only a moment after it opens (they drop double taps).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dialog;
    }

    /** An item still being prepared is cancelled once the dialog is confirmed; the order is then read again. */
    @Test
    public void anItemBeingPreparedIsCancelledAfterConfirming() {
        View view = openOrder("100002");
        View dialog = askToCancel(view, "Chronograph watch");
        AppRun.tap(AppRun.viewWithText(dialog, "Cancel item"));
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /smbu/v1/order/100002/items/cancel"), 10_000));
        assertTrue(AppRun.await(() -> backend.requests().stream().filter("GET /smbu/v1/order/100002"::equals).count() == 2, 10_000));
        View sheet = openItem(view, "Chronograph watch");
        assertNotNull(AppRun.viewWithText(sheet, "Cancelled"));
        assertNull(AppRun.viewWithText(sheet, "CANCEL ITEM"));
    }

    /** Keeping the item closes the dialog and cancels nothing. */
    @Test
    public void keepingTheItemCancelsNothing() {
        View view = openOrder("100002");
        View dialog = askToCancel(view, "Chronograph watch");
        AppRun.tap(AppRun.viewWithText(dialog, "Keep item"));
        assertTrue(AppRun.await(() -> host().getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CancelItemDialog), 10_000));
        AppRun.runFor(1_000);
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("/items/cancel")));
    }

    /** An order whose payment was rejected is ordered again: its products go into the bag, which opens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRejectedOrderIsOrderedAgainIntoTheBag() throws Exception {
        View view = openOrder("100003");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Reorder") != null, 10_000));
        assertReadsInOrder(view, "100003", "#100003", "Order placed", "Payment unsuccessful", "Delivered",
                "Please try another payment method", "The payment for this order did not go through.", "Delivery address",
                "Billing address", "Cast iron pan", "Payment method", "Total", "Reorder");
        AppRun.runFor(1_000);
        AppRun.tap(AppRun.viewWithText(view, "Reorder"));
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /smbu/v1/order/100003"), 10_000));
        assertTrue(AppRun.await(() -> host().getChildFragmentManager().getPrimaryNavigationFragment() instanceof CartFragment, 10_000));
        View bag = host().getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(bag, "Cast iron pan") != null, 10_000));
    }

    /**
     * A delivered sub-order without a receipt asks for one (sent to the signed-in user's e-mail); once issued
     * it downloads, opening the receipt's address.
     */
    @Test
    public void aReceiptIsRequestedThenDownloaded() {
        View view = openOrder("100001");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Request receipt from Casa Living") != null, 10_000));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Download receipt from Urban Threads") != null, 10_000));
        AppRun.runFor(1_000);
        AppRun.tap(AppRun.viewWithText(view, "Request receipt from Casa Living"));
        Fragment details = host().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(AppRun.await(() -> details.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null), 10_000));
        View popup = details.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof androidx.fragment.app.DialogFragment)
                .map(f -> ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView()).findFirst().get();
        assertNotNull(AppRun.viewWithText(popup, "Request receipt"));
        AppRun.tap(AppRun.viewWithText(popup, "Send receipt"));
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /smbu/v1/order/100001/invoices"), 10_000));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Download receipt from Casa Living") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(view, "Download receipt from Casa Living"));
        Intent opened = shadowOf(shop.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://invoices.mall.example/100001/90002.pdf", opened.getDataString());
    }
}
