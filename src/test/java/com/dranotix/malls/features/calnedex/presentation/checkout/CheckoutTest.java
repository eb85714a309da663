package com.dranotix.malls.features.calnedex.presentation.checkout;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.cart.Cart;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.commons.extensions.ProductViewExtensionsKt;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.checkout.ordersummary.OrderSummaryFragment;
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.ui.CheckoutPaymentViewModel;
import app.start.AppRun;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;
import smbu.client.SdkHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job C38: checking out the bag (its lines and total, the payment, placing the order). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends ShopTestBase {

    /**
     * C38: a signed-in user on the default mall (where Tabby is on) taps Checkout in the bag; the checkout shows the
     * user's name, the bag's lines and its total, and Pay places the order (POST smbu/v2/order) with the saved default
     * card, which needs no 3-D Secure: the bag is now the order, and the confirmation names it.
     */
    @Test
    public void signedInCheckoutShowsTheBagAndPlacesTheOrder() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        Cart cart = ApiFacade.INSTANCE.getCartSummary(false, null).blockingGet();
        View checkout = checkoutFromBag("Chronograph watch");
        CheckoutPaymentViewModel model = ((CheckoutFragment) screen()).getViewModel();

        assertTrue(AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null, 10_000));
        String total = ProductViewExtensionsKt.formatPrice(cart.getData().getTotal());
        assertTrue(AppRun.await(() -> String.valueOf(((TextView) checkout.findViewById(R.id.textTotalPrice)).getText()).contains(total), 10_000));
        assertTrue(AppRun.await(() -> "Sam Example".equals(String.valueOf(((TextView) checkout.findViewById(R.id.textUserFullName)).getText())), 10_000));

        // The saved card and the default address make the order payable.
        assertTrue("Pay turns on", AppRun.await(() -> checkout.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(checkout.findViewById(R.id.actionButton));
        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof OrderSummaryFragment && screen().getView() != null, 15_000));
        assertEquals("card", model.getOrder().getData().getPaymentMethod());
        assertEquals("411111******1111", model.getOrder().getData().getCardDetails().getMaskedCard());
        String number = "Order number: " + model.getOrder().getData().getOrderUuid();
        assertTrue(AppRun.texts(screen().requireView()).toString(), AppRun.await(() -> shown(number), 10_000));
        String mail = "We will e-mail sam@example.com once your order is confirmed. You can follow it in My orders.";
        assertTrue(AppRun.texts(screen().requireView()).toString(), shown(mail));
        AppRun.runFor(200);
        assertTrue("the e-mail line lies below the order number",
                AppRun.viewWithText(screen().requireView(), mail).getTop() >= AppRun.viewWithText(screen().requireView(), number).getBottom());
        assertEquals("the bag is now the order", Long.valueOf(0), ApiFacade.INSTANCE.getCartSummary(false, null).blockingGet().getData().getCartCount());
    }

    /** The guest branch: the checkout shows the details the guest saved on the guest form, and no saved cards or addresses are asked for. */
    @Test
    public void guestCheckoutUsesTheGuestDetails() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        CalneDexWorker.INSTANCE.ensureInitialized();
        SdkHolder.INSTANCE.checkSession();
        assertTrue("guest session", AppRun.await(() -> SdkHolder.INSTANCE.getSessionId() != null, 10_000));
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();

        open("com.dranotix.malls.features.calnedex.presentation.cart.CartFragment");
        View bag = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(bag, "Chronograph watch") != null, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(bag.findViewById(R.id.buttonCheckout));
        FragmentManager sheets = screen().getParentFragmentManager();
        assertTrue("log-in sheet", AppRun.await(() -> sheet(sheets) != null && sheet(sheets).getView() != null, 5_000));
        SystemClock.sleep(1_100);
        AppRun.tap(sheet(sheets).requireView().findViewById(R.id.buttonGuest));
        assertTrue(AppRun.await(() -> screen() instanceof GuestInformationFragment && screen().getView() != null, 5_000));
        View form = screen().requireView();
        ((EditText) form.findViewById(R.id.editTextFirstName)).setText("Sam");
        ((EditText) form.findViewById(R.id.editTextLastName)).setText("Guest");
        ((EditText) form.findViewById(R.id.editTextEmail)).setText("guest@example.com");
        ((EditText) form.findViewById(R.id.phoneNumberEditText)).setText("501234567");
        assertTrue(AppRun.await(() -> form.findViewById(R.id.saveButton).isClickable(), 5_000));
        SystemClock.sleep(1_100);
        AppRun.tap(form.findViewById(R.id.saveButton));

        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.checkoutFragment
                && screen() instanceof CheckoutFragment && screen().getView() != null, 10_000));
        View checkout = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null, 10_000));
        assertEquals("Sam Guest", String.valueOf(((TextView) checkout.findViewById(R.id.textUserFullName)).getText()));
        assertEquals("guest@example.com", String.valueOf(((TextView) checkout.findViewById(R.id.textUsereEmail)).getText()));
        AppRun.runFor(500);
        assertFalse(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("GET /pms/v1/card") || r.startsWith("GET /shared-core/v1/addresses")));
        // Without a card or an address there is nothing to pay with yet.
        assertFalse(checkout.findViewById(R.id.actionButton).isEnabled());
    }

    private static AuthenticationDialogFragment sheet(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AuthenticationDialogFragment) {
                return (AuthenticationDialogFragment) fragment;
            }
        }
        return null;
    }

    /** A bag line at checkout shows its product, price and quantity; a tap on it opens the product's page. */
    @Test
    public void aCheckoutLineShowsTheItemAndOpensItsProduct() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 2, null)).blockingGet();
        View checkout = checkoutFromBag("Chronograph watch");
        assertTrue(AppRun.texts(checkout).toString(), AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null
                && AppRun.viewWithText(checkout, "x2") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(checkout, "Chronograph watch"));
        assertTrue(AppRun.await(() -> screen() instanceof SMBUProductDetailsFragmentNew, 10_000));
    }
}
