/*
 * Tests Google Pay through GooglePayButton placed in a host AppCompatActivity, with a
 * StandInBackend started per test. The static PaymentsClient readiness flag decides whether the
 * button becomes visible. A click starts GooglePayActivity, which opens the payment sheet for a
 * result. The test feeds the sheet a PaymentData reply and waits for the button's LiveData result
 * and the backend's processing request. A separate test builds the payment request JSON directly
 * under a Turkish default locale.
 */
package com.quaritro.mafpay;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentsClient;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.GooglePay;
import com.quaritro.mafpay.domain.model.GooglePayResult;
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.domain.model.StateData;
import com.quaritro.mafpay.googlepay.GooglePayUtils;
import com.quaritro.mafpay.presentation.google_pay.GooglePayActivity;
import com.quaritro.mafpay.views.GooglePayButton;
import org.robolectric.shadows.ShadowActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MafPay SDK Google Pay, through its public entry point, the GooglePayButton widget, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class MafPayGooglePayTest {

    private StandInBackend backend;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        MafPay.init(new MafPaySdkConfiguration.Builder().withEnvironment(Environment.SANDBOX).withMerchantId("MID-DEMO-1").build(), false);
        MafPay.setAuthorization("Bearer user-1");
        // The host is created after MafPay.init. It serves as the button's context and as the
        // lifecycle owner its result is observed with.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // setReadyToPay is static, so it is reset after each test, leaving the next test without a
        // ready wallet unless it sets one.
        PaymentsClient.setReadyToPay(false);
        backend.close();
    }

    /** The button, set up for the checkout, and the last result it reported. */
    private GooglePayButton button(String checkoutToken, AtomicReference<StateData<GooglePayResult>> result) {
        GooglePayButton button = new GooglePayButton(host);
        host.setContentView(button);
        button.setup(host, checkoutToken);
        // getContentIfNotHandled gives each event's content only once, so result holds the first
        // delivery of each event.
        button.getResult().observe(host, event -> result.set(event.getContentIfNotHandled()));
        return button;
    }

    @Test
    public void withAWalletThatCanPayThePaidSheetConfirmsTheCheckout() {
        // Set before the button is built, because its setup decides visibility from the wallet's
        // readiness.
        PaymentsClient.setReadyToPay(true);
        AtomicReference<StateData<GooglePayResult>> result = new AtomicReference<>();
        GooglePayButton button = button("chk-demo-1", result);
        assertTrue("shown once the wallet can pay", AppRun.await(() -> button.getVisibility() == View.VISIBLE, 15_000));

        // The click goes to the inner container, not to the button view itself.
        button.findViewById(R.id.btnGoogleContainer).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GooglePayActivity.class.getName(), started.getComponent().getClassName());
        // The serialised request carries the merchant id given to MafPay.init.
        assertTrue(started.getStringExtra("PAY_REQUEST").contains("MID-DEMO-1"));
        // Building the activity from the captured intent gives it the same PAY_REQUEST extra.
        Activity pay = Robolectric.buildActivity(GooglePayActivity.class, started).setup().get();
        ShadowActivity.IntentForResult sheet = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(AutoResolveHelper.ACTION_LOAD_PAYMENT_DATA, sheet.intent.getAction());

        // The Google Pay sheet answers with the card the customer chose.
        Parcel parcel = Parcel.obtain();
        // The PaymentData is written to a Parcel and its marshalled bytes go under the wallet's
        // PaymentData extra key, the form in which the activity reads the sheet's reply.
        PaymentData.fromJson("{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"{\\\"signature\\\":\\\"sig\\\"}\"},"
                + "\"info\":{\"cardNetwork\":\"VISA\"}}}").writeToParcel(parcel, 0);
        shadowOf(pay).receiveResult(sheet.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.wallet.PaymentData", parcel.marshall()));
        // The result arrives only after the backend's processing call, so the test waits before
        // checking the status and checkout token.
        assertTrue("paid", AppRun.await(() -> result.get() != null, 15_000));
        assertEquals(StateData.DataStatus.SUCCESS, result.get().getStatus());
        assertEquals("chk-demo-1", result.get().getData().getCheckoutToken());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /mafpay/checkout/processing")));
    }

    @Test
    public void withoutAWalletTheButtonStaysHiddenAndAnUnknownCheckoutIsRefused() {
        AtomicReference<StateData<GooglePayResult>> result = new AtomicReference<>();
        GooglePayButton button = button("chk-unknown", result);
        // Readiness is never set here, yet a result still arrives: the 404 for the unknown
        // checkout.
        assertTrue(AppRun.await(() -> result.get() != null, 15_000));
        assertEquals(StateData.DataStatus.ERROR, result.get().getStatus());
        assertEquals("404", result.get().getError().getErrorCode());
        assertEquals(View.GONE, button.getVisibility());

        AtomicReference<StateData<GooglePayResult>> known = new AtomicReference<>();
        GooglePayButton noWallet = button("chk-demo-1", known);
        // runFor lets the asynchronous setup finish for 2 000 ms. The button must still be hidden
        // afterwards, not merely hidden too early to tell.
        AppRun.runFor(2_000);
        assertEquals("no wallet on this device", View.GONE, noWallet.getVisibility());
    }

    @Test
    public void theSimulatorProcessorGoesAsCybersourceOnATurkishPhone() {
        Locale before = Locale.getDefault();
        // Under tr-TR, a locale-sensitive String.toLowerCase maps "I" to dotless "ı". The
        // assertion checks that "SIMULATOR" still maps to the expected gateway string.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            String request = GooglePayUtils.INSTANCE.googlePayRequest(new GooglePay("MID-DEMO-1", List.of("VISA"), "SIMULATOR", 10.0, "AED"));
            assertTrue(request, request.contains("\"gateway\":\"cybersource\""));
        } finally {
            // The default locale is process-wide, so it is restored even if the assertion fails.
            Locale.setDefault(before);
        }
    }
}
