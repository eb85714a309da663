package com.dranotix.malls.features.calnedex.presentation.checkout.collectionlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import app.start.AppRun;
import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;

/** Job C39: choosing click and collect at checkout and opening the list of collection locations. */
@RunWith(RobolectricTestRunner.class)
public class CollectionLocationTest extends ShopTestBase {

    /** C39: at checkout the user picks Click & Collect and taps the store badge; the collection locations list the bag's stores. */
    @Test
    public void clickAndCollectBadgeListsTheBagsStores() {
        View checkout = checkoutWithTwoStores();
        checkout.findViewById(R.id.firstRadio).performClick();
        View badge = checkout.findViewById(R.id.badgeContainer);
        assertEquals(View.VISIBLE, badge.getVisibility());
        AppRun.tap(badge);

        assertTrue("collection locations open", AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.clickAndCollectFragment
                && screen() instanceof CollectionLocationFragment && screen().getView() != null, 10_000));
        assertTrue(AppRun.await(() -> shown("Gadget Hub") && shown("Casa Living"), 10_000));
    }

    /** Choosing home delivery again hides the store badge, so the locations can't be opened for a delivered order. */
    @Test
    public void homeDeliveryHidesTheBadge() {
        View checkout = checkoutWithTwoStores();
        checkout.findViewById(R.id.firstRadio).performClick();
        checkout.findViewById(R.id.secondRadio).performClick();
        assertEquals(View.GONE, checkout.findViewById(R.id.badgeContainer).getVisibility());
    }

    private View checkoutWithTwoStores() {
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7014", 1, null)).blockingGet();
        open("com.dranotix.malls.features.calnedex.presentation.cart.CartFragment");
        View bag = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(bag, "Chronograph watch") != null, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(bag.findViewById(R.id.buttonCheckout));
        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.checkoutFragment
                && screen() instanceof CheckoutFragment && screen().getView() != null, 10_000));
        View checkout = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null, 10_000));
        return checkout;
    }
}
