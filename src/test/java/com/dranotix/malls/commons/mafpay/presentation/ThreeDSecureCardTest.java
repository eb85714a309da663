/*
 * Tests the payment SDK's 3-D Secure step in Robolectric against a per-test StandInBackend. The
 * helper addCardAnsweringTheChallenge runs the whole path, so the two challenge tests only check
 * the outcome. It starts PaymentActivity, types a card, taps Save and catches the
 * PaymentVerificationActivity intent the SDK starts. It then opens that intent and loads the
 * gateway's ACS return URL with the chosen status, reporting it to the WebView client. The other
 * tests start PaymentVerificationActivity or PaymentVerificationHandler directly and feed them
 * page messages or broadcasts, checking which ones finish the challenge or reach the callback.
 */
package com.dranotix.malls.commons.mafpay.presentation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.shared.feature.commons.payment.model.result.ParcelableCardResult;
import app.start.AppRun;
import app.ui.common.PaymentIntentFactory;
import com.belongi.citycenter.R;
import com.quaritro.mafpay.MafPay;
import com.quaritro.mafpay.data.exception.MafPayError;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.handlers.PaymentVerificationHandler;
import com.quaritro.mafpay.network.Callback;
import com.quaritro.mafpay.presentation.AppListener;
import com.quaritro.mafpay.presentation.PaymentVerificationActivity;
import com.quaritro.mafpay.views.TokenizeButton;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 3-D Secure when a logged-in user adds a card: the payment screen the app opens tokenizes with
 * ThreeDs; the gateway's CyberSource processor (Cardinal stand-in) asks for the step-up, which the SDK shows in
 * PaymentVerificationActivity; the ACS return sends the SDK to resume with the ACS status.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureCardTest {

    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field).findViewById(R.id.edCardElement)).setText(text);
    }

    /** Adds the challenge card as a logged-in user; the ACS answers with the given status. Returns the payment screen. */
    private Activity addCardAnsweringTheChallenge(String acsStatus) {
        // Shared by both challenge tests; only the ACS status differs, "Y" for success and "N" for
        // the refused card.
        Application app = RuntimeEnvironment.getApplication();
        // The third argument is true here where AddPaymentCardTest passes false; the class comment
        // ties this path to a logged-in user.
        Intent intent = PaymentIntentFactory.INSTANCE.createPaymentIntent(app, "AH-000123", true, null, null, true);
        Activity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        type(screen, R.id.editTextCardHolderName, "Sam Example");
        // The challenge card of the helper's comment; the success test expects it back masked as
        // 400000******2503.
        type(screen, R.id.editTextCardNumber, "4000000000002503");
        type(screen, R.id.editTextExpiryDate, "08/31");
        type(screen, R.id.editTextCardCvv, "123");
        TokenizeButton save = AppRun.viewOfType(screen.getWindow().getDecorView(), TokenizeButton.class);
        // Waits for Save to be both shown and enabled, polling up to 5 s after the typing.
        assertTrue("the typed card turns Save on", AppRun.await(() -> save.isShown() && save.isEnabled(), 5_000));
        AppRun.tap(save);
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in the reference and later polls keep returning it instead of draining the queue to
        // null.
        assertTrue(AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(app).getNextStartedActivity()) != null, 15_000));
        assertEquals(PaymentVerificationActivity.class.getName(), started.get().getComponent().getClassName());
        String acsUrl = started.get().getStringExtra("URL");
        // The ACS URL must be the backend base URL plus mafpay/acs/challenge/ and an id starting
        // 3ds-; the URL itself is the assertion message on failure.
        assertTrue(acsUrl, acsUrl.startsWith(backend.baseUrl() + "mafpay/acs/challenge/3ds-"));
        Activity challenge = Robolectric.buildActivity(PaymentVerificationActivity.class, started.get()).setup().get();
        WebView web = challenge.findViewById(com.quaritro.mafpay.R.id.webView);
        // The verification screen must have loaded exactly the URL it was started with.
        assertEquals(acsUrl, shadowOf(web).getLastLoadedUrl());
        // The ACS page ends on the gateway's return URL, as the cardholder submits the challenge.
        String authId = acsUrl.substring(acsUrl.lastIndexOf('/') + 1);
        // With acsUrl ending in /3ds-1, authId is "3ds-1", and the loaded URL carries
        // responseCode=001, threeDsVersion=2, that id and the status passed in.
        web.loadUrl(backend.baseUrl() + "mafpay/acs/return?responseCode=001&threeDsVersion=2&threeDsAuthId=" + authId + "&status=" + acsStatus);
        // Robolectric's WebView only records loads, so the client's onPageStarted is called by
        // hand with the loaded URL, letting the SDK's client see the return URL.
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
        // The result is not asserted here; each caller waits on the payment screen finishing
        // instead.
        AppRun.await(challenge::isFinishing, 15_000);
        return screen;
    }

    @Test
    public void aLoggedInUserAddsACardThroughTheThreeDSecureChallenge() {
        Activity screen = addCardAnsweringTheChallenge("Y");
        assertTrue(AppRun.await(screen::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ParcelableCardResult card = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertEquals("400000******2503", card.getCardMaskedNumber());
        assertEquals("VERIFIED", card.getStatus());
        // A POST to the resume path shows the SDK went on with the ACS status after the challenge.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /mafpay/resume/sdk/v2")));
    }

    @Test
    public void aFailedChallengeReturnsTheRefusedCard() {
        Activity screen = addCardAnsweringTheChallenge("N");
        assertTrue(AppRun.await(screen::isFinishing, 15_000));
        // A refused challenge still returns the card in the result, but with RESULT_CANCELED and a
        // VERIFICATION_FAILED status instead of VERIFIED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        ParcelableCardResult card = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertEquals("VERIFICATION_FAILED", card.getStatus());
    }

    /** The challenge page posts a message of its own, a plain string rather than the gateway's response: the challenge stays open. */
    @Test
    public void aPageMessageThatIsNotAResponseLeavesTheChallengeOpen() {
        // These tests start the verification screen directly, without the payment screen, so the
        // SDK is set up by hand with the sandbox environment and a demo merchant id.
        MafPay.init(new MafPaySdkConfiguration.Builder().withEnvironment(Environment.SANDBOX).withMerchantId("MID-DEMO-1").build(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentVerificationActivity.class)
                .putExtra("URL", backend.baseUrl() + "mafpay/acs/challenge/3ds-1");
        Activity challenge = Robolectric.buildActivity(PaymentVerificationActivity.class, intent).setup().get();
        WebView web = challenge.findViewById(com.quaritro.mafpay.R.id.webView);
        ((AppListener) shadowOf(web).getJavascriptInterface("Android")).receiveMessage("\"challenge-ready\"", backend.baseUrl().replaceAll("/$", ""));
        // The message is a JSON string, not an object with a responseCode, and it comes from the
        // page's own origin, so only its form keeps the challenge open.
        assertFalse(challenge.isFinishing());
    }

    /** A frame of another origin posts the gateway's success code: it is not taken; the challenge page's own origin's answer is. */
    @Test
    public void onlyTheChallengePagesOwnOriginAnswers() {
        MafPay.init(new MafPaySdkConfiguration.Builder().withEnvironment(Environment.SANDBOX).withMerchantId("MID-DEMO-1").build(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentVerificationActivity.class)
                .putExtra("URL", backend.baseUrl() + "mafpay/acs/challenge/3ds-1");
        Activity challenge = Robolectric.buildActivity(PaymentVerificationActivity.class, intent).setup().get();
        AppListener page = (AppListener) shadowOf((WebView) challenge.findViewById(com.quaritro.mafpay.R.id.webView)).getJavascriptInterface("Android");
        // The same success body is sent twice, so the origin is the only difference between the
        // two calls.
        String success = "{\"responseCode\":\"000\",\"cardToken\":\"tok-1\"}";
        page.receiveMessage(success, "https://frame.example");
        // idle() runs whatever the message handling posted to the main looper before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(challenge.isFinishing());
        // replaceAll("/$", "") drops the base URL's trailing slash, so a URL ending in port/
        // becomes one ending at the port, the form an origin takes.
        page.receiveMessage(success, backend.baseUrl().replaceAll("/$", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(challenge.isFinishing());
    }

    /**
     * On a device below API 33 (the SDK level set back to 32) the verification's result receiver takes the app's own
     * success broadcast, not one another installed app sends to the app on the same action.
     */
    @Test
    public void belowApi33AVerificationSuccessFromAnotherAppIsNotTaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // otherApp is the sender of the broadcast that must be ignored; app sends the one that
        // must be taken.
        AppRun.belowApi33BesideAnotherApp(otherApp -> {
            AtomicReference<HashMap<String, String>> verified = new AtomicReference<>();
            // The callback records a success map so each broadcast's effect shows in verified;
            // onError is left empty, as only success matters to the assertions.
            new PaymentVerificationHandler(app, "", null, true, new Callback<HashMap<String, String>>() {
                @Override
                public void onSuccess(HashMap<String, String> result) {
                    verified.set(result);
                }

                @Override
                public void onError(MafPayError error) {
                }
            });
            // Both broadcasts carry the same action, package, SUCCESS flag and keys and differ
            // only in sender and card token, so the token shows which one reached the callback.
            HashMap<String, String> forged = new HashMap<>();
            forged.put("responseCode", "000");
            forged.put("cardToken", "tok-forged");
            otherApp.sendBroadcast(new Intent(PaymentVerificationHandler.VERIFICATION_INTENT_FILTER).setPackage(app.getPackageName())
                    .putExtra("SUCCESS", true).putExtra("KEY_VALUES", forged));
            shadowOf(Looper.getMainLooper()).idle();
            // The other app's broadcast must leave the callback uncalled.
            assertNull(verified.get());
            HashMap<String, String> own = new HashMap<>();
            own.put("responseCode", "000");
            own.put("cardToken", "tok-1");
            app.sendBroadcast(new Intent(PaymentVerificationHandler.VERIFICATION_INTENT_FILTER).setPackage(app.getPackageName())
                    .putExtra("SUCCESS", true).putExtra("KEY_VALUES", own));
            shadowOf(Looper.getMainLooper()).idle();
            // tok-1 shows it was the app's own broadcast, not the earlier one, that reached
            // onSuccess.
            assertEquals("tok-1", verified.get().get("cardToken"));
        });
    }
}
