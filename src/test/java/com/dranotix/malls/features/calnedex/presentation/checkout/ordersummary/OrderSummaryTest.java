package com.dranotix.malls.features.calnedex.presentation.checkout.ordersummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import app.checkout.summary.OrderSummaryViewModel;
import app.start.AppRun;
import app.states.AddressUiState;
import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.calnedex.sdk.data.model.order.Order;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;

/** The order confirmation shown once the checkout has placed the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryTest extends ShopTestBase {

    /**
     * Bag -> Checkout -> Pay; the confirmation names the order the stand-in created, lists its item, shows the card
     * order as being processed, gives the estimated delivery for the order's shipping city (GET smbu/v1/order/delivery-time),
     * and Continue shopping leads to the categories.
     */
    @Test
    public void placingAnOrderShowsTheConfirmation() {
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        View checkout = checkoutFromBag("Chronograph watch");
        assertTrue("Pay turns on", AppRun.await(() -> checkout.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(checkout.findViewById(R.id.actionButton));

        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof OrderSummaryFragment && screen().getView() != null, 15_000));
        View summary = screen().requireView();
        AtomicReference<String> number = new AtomicReference<>();
        assertTrue(AppRun.texts(summary).toString(), AppRun.await(() -> {
            AppRun.texts(summary).stream().filter(t -> t.startsWith("Order number: ")).findFirst()
                    .ifPresent(t -> number.set(t.substring("Order number: ".length())));
            return number.get() != null;
        }, 10_000));
        Order order = ApiFacade.INSTANCE.getOrderDetails(number.get()).blockingGet();
        assertEquals(number.get(), order.getData().getOrderUuid());
        assertTrue(shown("Chronograph watch"));
        // Paid by card, the order waits for the payment gateway: it is shown as being processed.
        assertTrue(shown("Your order is being processed"));
        assertTrue(AppRun.texts(summary).toString(),
                AppRun.await(() -> shown("Estimated delivery: Delivered within 1-2 days"), 10_000));
        // Loaded, the estimated delivery leaves the order idle, not in its error state.
        OrderSummaryViewModel model = ((OrderSummaryFragment) screen()).getViewModel();
        assertTrue(String.valueOf(model.orderState.getValue()), AppRun.await(() -> model.orderState.getValue() == AddressUiState.IdleState.INSTANCE, 5_000));

        SystemClock.sleep(1_100);
        AppRun.tap(summary.findViewById(R.id.buttonContinueShopping));
        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.newCategoriesFragment, 5_000));
    }
}
