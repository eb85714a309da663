/*
 * Places the SDK's own views in a Robolectric AppCompatActivity, as an app would. BinancePayView
 * is checked against a StandInBackend for a checkout that offers Binance and one that does not.
 * CheckoutView's CVV hint dialog is opened and closed, and CardNumberView's text colour is read
 * from an XML attribute. Each test gets a new backend, an initialised MafPay with authorization, a
 * cleared PayRegistry.listener and a resumed screen, all torn down afterwards.
 */
package com.quaritro.mafpay;

import java.util.concurrent.atomic.AtomicReference;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.pay.core.PayRegistry;
import app.start.AppRun;
import com.binance.android.binancepay.internal.activity.BinancePayActivity;
import com.quaritro.mafpay.domain.model.BinanceState;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.presentation.CvcHintFragment;
import com.quaritro.mafpay.views.BinancePayView;
import com.quaritro.mafpay.views.CardNumberView;
import com.quaritro.mafpay.views.CheckoutView;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment SDK's own widgets (no app screen uses them), placed on a screen as an app would: the Binance Pay
 * button against the stand-in gateway, and the checkout card form with its CVV hint.
 */
@RunWith(RobolectricTestRunner.class)
public class MafPayViewsTest {

    private StandInBackend backend;
    private ActivityController<AppCompatActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        MafPay.init(new MafPaySdkConfiguration.Builder().withEnvironment(Environment.SANDBOX).withMerchantId("MID-DEMO-1").build(), false);
        MafPay.setAuthorization("Bearer user-1");
        // The Binance client keeps the first payer's context process-wide: none from an earlier test, none left after.
        PayRegistry.listener = null;
        // setup() takes the activity through create, start and resume, so views added to it are
        // attached to a live screen.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        PayRegistry.listener = null;
        // The screen is destroyed before the backend is closed.
        screen.destroy();
        backend.close();
    }

    @Test
    public void binancePayButtonShowsForACheckoutOfferingBinanceAndOpensBinance() {
        AppCompatActivity host = screen.get();
        BinancePayView button = new BinancePayView(host);
        host.setContentView(button);
        button.setup(host, "chk-demo-1");
        // The button only turns visible once the backend's checkout answer offers Binance.
        assertTrue(AppRun.await(() -> button.getVisibility() == View.VISIBLE, 15_000));
        assertEquals("Pay with Binance Pay", button.getText().toString());

        button.performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue(AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(host.getApplication()).getNextStartedActivity()) != null, 15_000));
        assertEquals(BinancePayActivity.class.getName(), started.get().getComponent().getClassName());
        // peekContent reads the state without consuming the event. A click leaves the button in
        // LOADING while Binance is open.
        assertEquals(BinanceState.Status.LOADING, button.getResult().getValue().peekContent().getStatus());
    }

    @Test
    public void binancePayButtonStaysHiddenWhenTheCheckoutDoesNotOfferBinance() {
        AppCompatActivity host = screen.get();
        BinancePayView button = new BinancePayView(host);
        host.setContentView(button);
        // This checkout does not offer Binance, so setup ends in an ERROR state.
        button.setup(host, "chk-small-1");
        // The test waits for a result, not a visibility change, because the button stays GONE
        // throughout.
        assertTrue(AppRun.await(() -> button.getResult().getValue() != null, 15_000));
        BinanceState state = button.getResult().getValue().peekContent();
        assertEquals(BinanceState.Status.ERROR, state.getStatus());
        assertNotNull(state.getError());
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void theCheckoutFormsCvvHintOpensAndCloses() {
        AppCompatActivity host = screen.get();
        CheckoutView form = new CheckoutView(host);
        host.setContentView(form);
        // setup() wires the form's views, including the CVV hint, and must run before the click.
        form.setup();

        form.getCvvHintView().performClick();
        // The hint is the first fragment on the host's fragment manager, shown as a dialog.
        Fragment hint = host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(hint instanceof CvcHintFragment);
        assertTrue(((CvcHintFragment) hint).getDialog().isShowing());

        hint.requireView().findViewById(R.id.btnClose).performClick();
        // The dialog's removal runs as queued main-looper work, so the looper is idled before the
        // fragment list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aCardFieldShowsItsLayoutsTextColor() {
        CardNumberView field = new CardNumberView(screen.get(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.textColor, "#FF0000").build());
        assertEquals(0xFFFF0000, ((EditText) field.findViewById(R.id.edCardElement)).getCurrentTextColor());
    }
}
