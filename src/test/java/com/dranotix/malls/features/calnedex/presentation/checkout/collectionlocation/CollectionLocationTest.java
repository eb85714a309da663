package com.dranotix.malls.features.calnedex.presentation.checkout.collectionlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.start.AppRun;
import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;

import java.util.HashMap;

/** Choosing click and collect at checkout and opening the list of collection locations. */
@RunWith(RobolectricTestRunner.class)
public class CollectionLocationTest extends ShopTestBase {

    /** At checkout: the user picks Click & Collect; the click-and-collect section lists the bag's stores in place
     *  (up to three, so the "+ N More" link to the full locations screen stays hidden). */
    @Test
    public void clickAndCollectListsTheBagsStores() {
        View checkout = checkoutWithTwoStores();
        checkout.findViewById(R.id.radioClickAndCollectMethods).performClick();
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.deliveryMethodChoicelayout).getVisibility());
        View stores = checkout.findViewById(R.id.layoutClickAndCollectData);
        assertTrue(AppRun.await(() -> stores.getVisibility() == View.VISIBLE
                && AppRun.viewWithText(stores, "Gadget Hub") != null && AppRun.viewWithText(stores, "Casa Living") != null, 10_000));
        assertEquals(View.GONE, checkout.findViewById(R.id.footerButton).getVisibility());
        assertNull("no delivery fee label", AppRun.viewWithText(checkout, "Delivery fee"));
    }

    /** Choosing home delivery again hides the store badge, so the locations can't be opened for a delivered order. */
    @Test
    public void homeDeliveryHidesTheBadge() {
        View checkout = checkoutWithTwoStores();
        checkout.findViewById(R.id.radioClickAndCollectMethods).performClick();
        checkout.findViewById(R.id.radioDeliveryMethods).performClick();
        assertEquals(View.GONE, checkout.findViewById(R.id.deliveryMethodChoicelayout).getVisibility());
    }

    /** From checkout: a bag of four stores lists the first three in place and "+ 1 More", which opens the
     *  locations screen listing all four. */
    @Test
    public void moreOpensTheLocationsOfAllFourStores() {
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        HashMap<String, String> size = new HashMap<>();
        size.put("1", "70010");
        ApiFacade.INSTANCE.addToCart(new CartRequest("7001", 1, size)).blockingGet();
        for (String product : new String[]{"7008", "7014", "7015"}) {
            ApiFacade.INSTANCE.addToCart(new CartRequest(product, 1, null)).blockingGet();
        }
        View checkout = checkoutFromBag("Linen midi dress");
        checkout.findViewById(R.id.radioClickAndCollectMethods).performClick();
        View stores = checkout.findViewById(R.id.layoutClickAndCollectData);
        assertTrue(AppRun.await(() -> stores.getVisibility() == View.VISIBLE && AppRun.viewWithText(stores, "Casa Living") != null
                && AppRun.viewWithText(stores, "+ 1 More") != null, 10_000));
        assertNull("three stores in place", AppRun.viewWithText(stores, "Stride Sports"));
        AppRun.tap(checkout.findViewById(R.id.footerButton));
        assertTrue(AppRun.await(() -> screen() instanceof CollectionLocationFragment && screen().getView() != null, 10_000));
        View locations = screen().requireView();
        for (String store : new String[]{"Urban Threads", "Gadget Hub", "Casa Living", "Stride Sports"}) {
            assertTrue(store, AppRun.await(() -> AppRun.viewWithText(locations, store) != null, 10_000));
        }
    }

    private View checkoutWithTwoStores() {
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7014", 1, null)).blockingGet();
        View checkout = checkoutFromBag("Chronograph watch");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null, 10_000));
        return checkout;
    }
}
