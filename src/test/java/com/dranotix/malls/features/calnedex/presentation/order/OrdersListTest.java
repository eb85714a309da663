package com.dranotix.malls.features.calnedex.presentation.order;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.order.orderslist.OrdersListFragment;
import com.landerel.maf.common.CustomApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.AuthenticationStatus;
import app.auth.events.RxBus;
import app.start.AppRun;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job C48: a signed-in user's orders in the online shop (GET smbu/v1/order, paged with Paging 3). */
@RunWith(RobolectricTestRunner.class)
public class OrdersListTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        SdkHolder.INSTANCE.setClientId(null);
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private View ordersScreen() {
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.orders.orderslist.OrdersListFragment")).setup().get();
        NavHostFragment host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof OrdersListFragment);
        return screen.requireView();
    }

    /** Newest first; only an order still under way shows its estimated delivery. */
    @Test
    public void aSignedInUserSeesTheirOrdersNewestFirst() throws Exception {
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        View view = ordersScreen();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "#100001") != null, 10_000));
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /smbu/v1/order?limit=20&page=1"));
        RecyclerView rows = view.findViewById(R.id.recyclerOrders);
        View newest = rows.findViewHolderForAdapterPosition(0).itemView;
        View oldest = rows.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(AppRun.viewWithText(newest, "#100002"));
        assertNotNull(AppRun.viewWithText(newest, "Processing order"));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.textDeliveryTime).getVisibility());
        assertNotNull(AppRun.viewWithText(oldest, "Delivered"));
        assertEquals(View.GONE, oldest.findViewById(R.id.textDeliveryTime).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.textNoOrders).getVisibility());
    }

    /** A guest has no orders to list: the server refuses, and the list stays empty. */
    @Test
    public void aGuestGetsNoOrders() {
        View view = ordersScreen();
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v1/order")), 10_000));
        AppRun.runFor(500);
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.recyclerOrders)).getAdapter().getItemCount());
    }
}
