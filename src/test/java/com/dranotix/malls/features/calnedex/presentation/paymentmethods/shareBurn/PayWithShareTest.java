package com.dranotix.malls.features.calnedex.presentation.paymentmethods.shareBurn;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment;
import com.dranotix.malls.features.calnedex.presentation.checkout.ordersummary.OrderSummaryFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.landerel.maf.common.CustomApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import app.states.AddressUiState;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying part of the bag with SHARE points, from checkout's "Pay with SHARE points". */
@RunWith(RobolectricTestRunner.class)
public class PayWithShareTest extends ShopTestBase {

    @Before
    public void shareMemberWithABag() {
        // Lee's profile carries the SHARE member id M-1001: 2,450 points, worth AED 24.50.
        AppRun.installBrowser();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.appComponent().authenticationManager.get().login("lee@example.com", "Passw0rd!").blockingFirst());
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7014", 1, null)).blockingGet();
    }

    /** The member redeems AED 10 of their points; the bag is recalculated with it, the balance left is shown and Confirm turns on. */
    @Test
    public void redeemingPointsRecalculatesTheBagAndBalance() {
        View share = openPayWithShare();
        assertTrue(AppRun.viewWithText(share, "2,450.00 points") != null);
        assertTrue(AppRun.viewWithText(share, "Worth AED 24.50") != null);

        amount(share).setText("10");
        AppRun.tap(share.findViewById(R.id.buttonRedeem));
        // The stand-in recalculates the bag with the redeemed amount; the balance left is shown.
        assertTrue(AppRun.await(() -> AppRun.viewWithText(share, "Worth AED 14.50") != null, 10_000));
        assertTrue(AppRun.viewWithText(share, "1,450.00 points") != null);
        assertTrue(share.findViewById(R.id.buttonConfirm).isEnabled());
        assertTrue(backend.requests().contains("GET /smbu/v1/cart?cart_redeem_amount=10.0"));
        // The recalculated bag came back: the screen's status is idle, not an error.
        assertEquals(AddressUiState.IdleState.INSTANCE, ((PayWithShareFragment) screen()).getViewModel().getStatusLiveData().getValue());
    }

    /**
     * The last step: Confirm returns to checkout with the points applied (the redeemed amount shown, the points action now
     * edits them); Pay places the order, whose confirmation shows the points paid.
     */
    @Test
    public void confirmReturnsToCheckoutWithThePointsApplied() {
        View share = openPayWithShare();
        amount(share).setText("10");
        AppRun.tap(share.findViewById(R.id.buttonRedeem));
        assertTrue(AppRun.await(() -> share.findViewById(R.id.buttonConfirm).isEnabled(), 10_000));

        SystemClock.sleep(1_100);
        AppRun.tap(share.findViewById(R.id.buttonConfirm));
        String edit = RuntimeEnvironment.getApplication().getString(R.string.edit_applied_share_points);
        assertTrue("checkout, points applied", AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null
                && AppRun.viewWithText(screen().requireView(), edit) != null, 10_000));
        TextView redeemed = screen().requireView().findViewById(R.id.noteOneText);
        assertEquals("- AED 10", String.valueOf(redeemed.getText()));

        View checkout = screen().requireView();
        assertTrue("Pay turns on", AppRun.await(() -> checkout.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(checkout.findViewById(R.id.actionButton));
        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof OrderSummaryFragment && screen().getView() != null, 15_000));
        assertTrue(AppRun.texts(screen().requireView()).toString(), AppRun.await(() -> shown("SHARE points"), 10_000));
    }

    /** The amount is checked against the balance: "use my points" offers at most the balance, and more than it is refused. */
    @Test
    public void anAmountOverTheBalanceIsRefused() {
        View share = openPayWithShare();
        share.findViewById(R.id.switchUseAllPoints).performClick();
        assertEquals("24.5", String.valueOf(amount(share).getText()));

        amount(share).setText("30");
        AppRun.tap(share.findViewById(R.id.buttonRedeem));
        TextInputLayout input = share.findViewById(R.id.inputLayoutAmountLabel);
        assertTrue(AppRun.await(() -> "The amount is more than your available points".contentEquals(String.valueOf(input.getError())), 5_000));
        assertTrue(share.findViewById(R.id.buttonRedeem).getVisibility() == View.VISIBLE);
        assertTrue(AppRun.viewWithText(share, "Worth AED 24.50") != null);
    }

    /** Removing the redeemed points reloads the member's full balance and opens the amount for editing again. */
    @Test
    public void removingTheRedeemedPointsRestoresTheBalance() {
        View share = openPayWithShare();
        amount(share).setText("10");
        AppRun.tap(share.findViewById(R.id.buttonRedeem));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(share, "Worth AED 14.50") != null, 10_000));

        SystemClock.sleep(1_100);
        AppRun.tap(share.findViewById(R.id.buttonRemoveRedeem));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(share, "Worth AED 24.50") != null, 10_000));
        assertEquals("", String.valueOf(amount(share).getText()));
        assertFalse(share.findViewById(R.id.buttonConfirm).isEnabled());
        assertEquals(View.VISIBLE, share.findViewById(R.id.switchUseAllPoints).getVisibility());
        // The member's details reloaded: the screen's status ends idle, not an error.
        PayWithShareFragment page = (PayWithShareFragment) screen();
        assertTrue(String.valueOf(page.getViewModel().getStatusLiveData().getValue()),
                AppRun.await(() -> page.getViewModel().getStatusLiveData().getValue() == AddressUiState.IdleState.INSTANCE, 10_000));
    }

    /** The signed-in bag -> Checkout -> "Pay with SHARE points"; the pay-with-share screen's view. */
    private View openPayWithShare() {
        View checkout = checkoutFromBag("Ceramic bowl");
        String payWithShare = RuntimeEnvironment.getApplication().getString(R.string.pay_with_share_points);
        assertTrue("checkout", AppRun.await(() -> AppRun.viewWithText(checkout, payWithShare) != null, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(AppRun.viewWithText(screen().requireView(), payWithShare));
        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.payWithShareFragment
                && screen() instanceof PayWithShareFragment && screen().getView() != null
                && AppRun.viewWithText(screen().requireView(), "Worth AED 24.50") != null, 10_000));
        return screen().requireView();
    }

    private static EditText amount(View share) {
        return share.findViewById(R.id.editTextAmount);
    }
}
