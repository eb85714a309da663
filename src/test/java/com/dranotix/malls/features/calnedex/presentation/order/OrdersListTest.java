package com.dranotix.malls.features.calnedex.presentation.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.order.orderslist.OrdersListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.orders.list.OrdersListViewModel;
import app.start.AppRun;
import app.states.AddressUiState;
import com.landerel.maf.common.CustomApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A signed-in user's orders in the online shop (GET smbu/v1/order, paged with Paging 3), opened from the profile's My orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersListTest extends ShopTestBase {

    private View ordersScreen() {
        open("com.dranotix.malls.features.calnedex.presentation.orders.orderslist.OrdersListFragment");
        return shownOrders();
    }

    private View shownOrders() {
        Fragment screen = screen();
        assertTrue(screen instanceof OrdersListFragment);
        return screen.requireView();
    }

    /** Opened from the profile's My orders: newest first; only an order still under way shows its estimated delivery. */
    @Test
    public void aSignedInUserSeesTheirOrdersNewestFirst() throws Exception {
        signIn();
        openFromProfile(R.id.buttonMyOrders);
        View view = shownOrders();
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
        // Delivered, the orders leave the list idle, not in its error state.
        OrdersListViewModel model = ((OrdersListFragment) screen()).getViewModel();
        assertTrue(String.valueOf(model.getViewState().getValue()), AppRun.await(() -> model.getViewState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
    }

    /** Another signed-in user (Lee) sees none of Sam's orders: My orders shows that there are none. */
    @Test
    public void anotherUserSeesNoneOfSamsOrders() throws Exception {
        AppRun.installBrowser();
        assertTrue(((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get().login("lee@example.com", "Passw0rd!").blockingFirst());
        openFromProfile(R.id.buttonMyOrders);
        View view = shownOrders();
        assertTrue(AppRun.await(() -> backend.requests().contains("GET /smbu/v1/order?limit=20&page=1") && view.findViewById(R.id.textNoOrders).isShown(), 10_000));
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.recyclerOrders)).getAdapter().getItemCount());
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
