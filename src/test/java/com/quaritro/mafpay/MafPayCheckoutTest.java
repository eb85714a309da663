/*
 * Checks the MafPay pay-with-Binance call against a per-test StandInBackend and the static
 * CardUtils validators. Binance records which of its three callbacks fired, so a test can poll one
 * field. For a known checkout, the SDK posts to the checkout processing endpoint and starts
 * BinancePayActivity with the signed order. An unknown checkout comes back through onError
 * instead. The card-rule test needs neither the backend nor a callback.
 */
package com.quaritro.mafpay;

import java.util.concurrent.atomic.AtomicReference;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import com.binance.android.binancepay.internal.activity.BinancePayActivity;
import com.quaritro.mafpay.data.exception.CardError;
import com.quaritro.mafpay.data.exception.MafPayError;
import com.quaritro.mafpay.domain.model.Card;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.network.BinanceCallback;
import com.quaritro.mafpay.utils.CardUtils;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MafPay SDK pay calls (pay with Binance, a refused payment) and the card rules, through the SDK's public entry points. */
@RunWith(RobolectricTestRunner.class)
public class MafPayCheckoutTest {

    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test, closed in tearDown. Its URL is set in the property before
        // MafPay.init.
        backend = StandInBackend.start();
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        MafPay.init(new MafPaySdkConfiguration.Builder().withEnvironment(Environment.SANDBOX).withMerchantId("MID-DEMO-1").build(), false);
        MafPay.setAuthorization("Bearer user-1");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Outcome of a Binance payment. */
    private static final class Binance implements BinanceCallback {
        final AtomicReference<String> outcome = new AtomicReference<>();
        final AtomicReference<MafPayError> error = new AtomicReference<>();

        @Override
        public void onComplete() {
            outcome.set("complete");
        }

        @Override
        public void onError(MafPayError mafPayError) {
            // The error is stored before outcome, so a poller that sees "error" already finds the
            // MafPayError set.
            error.set(mafPayError);
            outcome.set("error");
        }

        @Override
        public void onClose() {
            outcome.set("closed");
        }
    }

    @Test
    public void payingWithBinanceOpensBinanceWithTheSignedOrder() {
        Application app = RuntimeEnvironment.getApplication();
        MafPay.getInstance().payWithBinance("chk-demo-1", app, new Binance());
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity hands each started intent out only once, so updateAndGet keeps
        // the first non-null one instead of losing it on a later poll.
        assertTrue(AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(app).getNextStartedActivity()) != null, 15_000));
        Intent intent = started.get();
        assertEquals(BinancePayActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the Binance merchant id, a prepay id and a signature, all taken from
        // the backend's processing answer.
        assertEquals("binance-merchant", intent.getStringExtra("extra_key_merchant_id"));
        assertTrue(intent.getStringExtra("extra_key_prepay_id").startsWith("prepay-ref-"));
        assertNotNull(intent.getStringExtra("extra_key_sign"));
        // The activity start follows the processing POST, so that request must have been recorded.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /mafpay/checkout/processing")));
    }

    @Test
    public void aPaymentForAnUnknownCheckoutIsRefused() {
        Binance paid = new Binance();
        // An unknown checkout id gets 404 from the backend, and no Binance screen is needed to see
        // it.
        MafPay.getInstance().payWithBinance("chk-unknown", RuntimeEnvironment.getApplication(), paid);
        assertTrue(AppRun.await(() -> paid.outcome.get() != null, 15_000));
        assertEquals("error", paid.outcome.get());
        assertEquals("404", paid.error.get().getErrorCode());
    }

    @Test
    public void cardRulesCheckBrandCvcAndHolderName() {
        // A 15-digit number written with spaces is accepted, and null means valid.
        assertNull(CardUtils.isValidCardNumber("3782 8224 6310 005"));
        // This number is refused as an unsupported card.
        assertEquals(CardError.CARD_UNSUPPORTED, CardUtils.isValidCardNumber("6011111111111117"));
        // CVC rules: two digits are too short, a letter is a format error, and four digits pass.
        assertEquals(CardError.INVALID_CVC_LENGTH, CardUtils.isValidCardCvc("12"));
        assertEquals(CardError.INVALID_CVC_FORMAT, CardUtils.isValidCardCvc("12a"));
        assertNull(CardUtils.isValidCardCvc("1234"));
        // A holder name containing a digit is refused.
        assertEquals(CardError.INVALID_CARD_HOLDER_NAME, CardUtils.isValidCardHolderName("Sam 3xample"));
        // isValidCard reports the holder-name error when the number, expiry and CVC are valid. An
        // apostrophe in the name is accepted.
        assertEquals(CardError.INVALID_CARD_HOLDER_NAME,
                CardUtils.isValidCard(new Card.Builder("4111111111111111", 8, 2031, "123", "S4m").build()));
        assertNull(CardUtils.isValidCard(new Card.Builder("4111111111111111", 8, 2031, "123", "Sam O'Neil").build()));
    }
}
