package com.dranotix.malls.features.calnedex.presentation.order;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.OrderDetailsFragment;
import com.landerel.maf.common.CustomApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth.AuthenticationStatus;
import app.auth.LoginStatus;
import app.order.itemdetails.ui.ItemDetailsBottomSheet;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;
import app.auth.events.RxBus;
import app.start.AppRun;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs C49 (order details, opened from a row of my orders), C50 (cancel a whole order) and C52 (an item's details). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    private StandInBackend backend;
    private ActivityController<CalneDexActivity> shop;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.smbu.url", backend.baseUrl());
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

    /** A delivered order: its number, item count, the sub-orders of its two stores and the steps done. */
    @Test
    public void aTappedOrderShowsItsDetails() {
        View view = openOrder("100001");
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /smbu/v1/order/100001"));
        assertNotNull(AppRun.viewWithText(view, "4"));
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.recyclerOrderDetails)).getAdapter().getItemCount());
        assertNotNull(AppRun.viewWithText(view.findViewById(R.id.orderStatusContainer), "Delivered"));
    }

    /** Job C52: a product of a sub-order opens its details sheet; a delivered item offers a return, not a cancel. */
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
    public void anOrderBeingPreparedCanBeCancelled() {
        View view = openOrder("100002");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Cancel order") != null, 10_000));
        AppRun.runFor(1_500);
        AppRun.tap(AppRun.viewWithText(view, "Cancel order"));
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /smbu/v1/order/100002/cancel"), 10_000));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "This order has been cancelled.") != null, 10_000));
        assertNull(AppRun.viewWithText(view, "Cancel order"));
    }
}
