package com.dranotix.malls.features.calnedex.presentation.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.checkout.ordersummary.OrderSummaryFragment;
import com.dranotix.malls.features.calnedex.presentation.checkout.threedsecure.ThreeDSecureActivity;
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.start.AppRun;
import smbu.client.CalneDexWorker;
import smbu.client.ApiFacade;
import smbu.client.SdkHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job C43: Pay on the checkout by a card the gateway challenges (3-D Secure). */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest extends ShopTestBase {

    private CalneDexActivity shop;

    @Before
    public void signInWithABag() {
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        SdkHolder.INSTANCE.setSessionId(null);
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
    }

    private View openCheckout() {
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        shop = open("com.dranotix.malls.features.calnedex.presentation.cart.CartFragment");
        View bag = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(bag, "Chronograph watch") != null, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(bag.findViewById(R.id.buttonCheckout));
        assertTrue(AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null
                && AppRun.viewWithText(screen().requireView(), "Chronograph watch") != null, 10_000));
        View checkout = screen().requireView();
        assertTrue("Pay turns on", AppRun.await(() -> checkout.findViewById(R.id.actionButton).isEnabled(), 10_000));
        return checkout;
    }

    /** C43: paying with the saved Mastercard, a card the gateway challenges, opens the bank's page (request 333); its approval shows the order confirmation. */
    @Test
    public void aChallengedCardPaysThroughTheBankPageAndTheOrderIsConfirmed() {
        View checkout = openCheckout();
        SystemClock.sleep(1_100);
        checkout.findViewById(R.id.layoutPayment).performClick();
        assertTrue(AppRun.await(() -> screen() instanceof PaymentMethodsNewFragment && screen().getView() != null, 10_000));
        View methods = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(methods, "Credit / debit card") != null, 10_000));
        View cardMethod = (View) AppRun.viewWithText(methods, "Credit / debit card").getParent();
        cardMethod.findViewById(R.id.defaultRadio).performClick();
        assertTrue(AppRun.await(() -> ((RecyclerView) cardMethod.findViewById(R.id.methodsList)).getChildCount() == 2, 10_000));
        AppRun.tap(((RecyclerView) cardMethod.findViewById(R.id.methodsList)).getChildAt(1));
        AppRun.tap(AppRun.viewWithText(methods, "Done"));
        assertTrue(AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null
                && "card-2".equals(((CheckoutFragment) screen()).getSelectedCard() == null ? null : ((CheckoutFragment) screen()).getSelectedCard().getUuid()), 10_000));
        View again = screen().requireView();
        assertTrue(AppRun.await(() -> again.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(again.findViewById(R.id.actionButton));

        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue(backend.requests().toString(), AppRun.await(() -> started.updateAndGet(i -> i != null ? i
                : shadowOf(shop).peekNextStartedActivityForResult() == null ? null : shadowOf(shop).getNextStartedActivityForResult().intent) != null, 10_000));
        assertEquals(ThreeDSecureActivity.class.getName(), started.get().getComponent().getClassName());
        assertTrue(started.get().getStringExtra("three_d_secure_url"),
                started.get().getStringExtra("three_d_secure_url").startsWith(backend.baseUrl() + "mafpay/acs/order/"));

        shadowOf(shop).receiveResult(started.get(), Activity.RESULT_OK, null);
        assertTrue("the order is confirmed", AppRun.await(() -> screen() instanceof OrderSummaryFragment, 10_000));
    }
}
