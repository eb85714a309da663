/*
 * Tests adding a card end to end in Robolectric, against a StandInBackend that is started fresh
 * for each test and closed after it. setUp points the app and the payment base URL at the backend.
 * open() builds the payment intent and starts PaymentActivity, and fill() types the four card
 * fields. The tests then check three things: the Save button's enabled state, the activity result,
 * and the gateway's request log.
 */
package com.dranotix.malls.commons.mafpay.presentation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import com.quaritro.mafpay.views.TokenizeButton;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a payment card: the payment screen opened with the intent the app builds
 * (PaymentIntentFactory), the card typed into the SDK's card-form widgets, tokenized by the SDK it sets up,
 * against the stand-in gateway; the card comes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPaymentCardTest {

    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
    }

    @After
    public void tearDown() {
        // Each test starts its own backend in setUp, so one test's request log never carries into
        // another.
        backend.close();
    }

    private static Activity open() {
        // The account holder id passed here, "AH-000123", is the one the first test expects back
        // in the returned card.
        Intent intent = PaymentIntentFactory.INSTANCE.createPaymentIntent(RuntimeEnvironment.getApplication(), "AH-000123", false, null, null, true);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and findable when this returns.
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /**
     * Each card field id names a container whose editable text sits inside it under edCardElement,
     * so the lookup goes through the container first.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field).findViewById(R.id.edCardElement)).setText(text);
    }

    /** The form's Save button: on the screen, below the fields. */
    private static TokenizeButton button(Activity screen) {
        TokenizeButton save = AppRun.viewOfType(screen.getWindow().getDecorView(), TokenizeButton.class);
        int[] at = new int[2];
        save.getLocationOnScreen(at);
        // The button's bottom edge must lie within the root view: a top at y 1700 with a height of
        // 120 gives 1820, which must not exceed the root's height; a zero height fails too.
        assertTrue("Save is on the screen", save.isShown() && save.getHeight() > 0 && at[1] + save.getHeight() <= save.getRootView().getHeight());
        return save;
    }

    /**
     * Holder name, expiry and CVV are fixed, so only the number decides whether the form accepts
     * the card.
     */
    private static void fill(Activity screen, String number) {
        type(screen, R.id.editTextCardHolderName, "Sam Example");
        type(screen, R.id.editTextCardNumber, number);
        type(screen, R.id.editTextExpiryDate, "08/31");
        type(screen, R.id.editTextCardCvv, "123");
    }

    @Test
    public void addsACardAndReturnsItToTheCaller() {
        Activity screen = open();
        TokenizeButton save = button(screen);
        assertFalse("Save stays off until the card is typed", save.isEnabled());
        fill(screen, "5555555555554444");
        // Polls isEnabled for up to 5 s rather than reading it once, so the check passes as soon
        // as the form enables Save after the typing.
        assertTrue("a valid card turns Save on", AppRun.await(save::isEnabled, 5_000));
        View name = AppRun.viewWithText(screen.findViewById(R.id.layoutCard), "Sam Example");
        assertTrue("the card picture shows the holder's name as typed", name != null && name.isShown());
        AppRun.tap(save);
        assertTrue(AppRun.await(screen::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ParcelableCardResult card = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        // The mask keeps the first six and last four digits: 5555555555554444 becomes
        // 555555******4444.
        assertEquals("555555******4444", card.getCardMaskedNumber());
        assertEquals("AH-000123", card.getAccountHolderId());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /mafpay/tokenize/sdk")));
    }

    @Test
    public void aNumberFailingTheCardRulesIsNotSentToTheGateway() {
        Activity screen = open();
        fill(screen, "4111111111111112");
        // Gives the form 500 ms to react to the typing, so a late enable would still be caught by
        // the check below.
        AppRun.runFor(500);
        assertFalse("an invalid number keeps Save off", button(screen).isEnabled());
        assertFalse(screen.isFinishing());
        // Matches "tokenize" anywhere in a request line, so a tokenize call on any path fails the
        // test.
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("tokenize")));
    }
}
