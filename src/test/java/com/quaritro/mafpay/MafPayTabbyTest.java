/*
 * Tests MafPay.tabbyCheckout against a StandInBackend started per test. Outcome records which of
 * the three CallbackTabbyResult methods fired, along with its argument. A valid session started
 * from an activity context opens TabbyActivity, and pressing back there comes back as onClose with
 * the session. A session with an empty id fails at once with code 9008. In that case no activity
 * is started and no receiver for TabbyHandler.TABBY_INTENT_FILTER stays registered.
 */
package com.quaritro.mafpay;

import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import com.quaritro.mafpay.data.exception.MafPayError;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.domain.model.TabbySession;
import com.quaritro.mafpay.handlers.TabbyHandler;
import com.quaritro.mafpay.network.CallbackTabbyResult;
import com.quaritro.mafpay.presentation.TabbyActivity;
import com.quaritro.mafpay.views.model.Tabby;
import com.quaritro.mafpay.views.model.TabbyProductTypes;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MafPay's Tabby checkout through its public entry point MafPay.tabbyCheckout. */
@RunWith(RobolectricTestRunner.class)
public class MafPayTabbyTest {

    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        // Only MafPay.init is called here, and no authorization is set before these calls.
        MafPay.init(new MafPaySdkConfiguration.Builder().withEnvironment(Environment.SANDBOX).withMerchantId("MID-DEMO-1").build(), false);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Outcome of a Tabby checkout. */
    private static final class Outcome implements CallbackTabbyResult<Tabby> {
        final AtomicReference<String> kind = new AtomicReference<>();
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onComplete(Tabby result) {
            // Each method stores value before kind, so a poller that sees kind set already finds
            // its value.
            value.set(result);
            kind.set("complete");
        }

        @Override
        public void onClose(Tabby result) {
            value.set(result);
            kind.set("closed");
        }

        @Override
        public void onError(MafPayError error) {
            value.set(error);
            kind.set("error");
        }
    }

    @Test
    public void aTabbySessionOpensTheTabbyScreenAndClosingItIsReported() {
        // The app starts the checkout from its payment sheet, an activity context.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Outcome outcome = new Outcome();
        // The checkout is started from an Activity, matching the app's own call site.
        MafPay.getInstance().tabbyCheckout(app, new TabbySession("tabby-session-1", TabbyProductTypes.PAY_LATER, "tabby-1"), outcome);
        AtomicReference<Intent> started = new AtomicReference<>();
        // updateAndGet keeps the first intent, since getNextStartedActivity hands each one out
        // only once.
        assertTrue(AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(app).getNextStartedActivity()) != null, 15_000));
        assertEquals(TabbyActivity.class.getName(), started.get().getComponent().getClassName());
        // Building TabbyActivity from the captured intent gives it the session extras.
        Activity tabby = Robolectric.buildActivity(TabbyActivity.class, started.get()).setup().get();
        // Pressing back leaves Tabby, which is reported as closed, carrying the session id.
        tabby.onBackPressed();
        assertTrue(AppRun.await(() -> outcome.kind.get() != null, 15_000));
        assertEquals("closed", outcome.kind.get());
        assertEquals("tabby-session-1", ((Tabby) outcome.value.get()).getSessionId());
    }

    @Test
    public void aSessionWithoutItsIdIsRefusedWithoutOpeningTabby() {
        Application app = RuntimeEnvironment.getApplication();
        Outcome outcome = new Outcome();
        // An empty session id is refused. This call passes the Application context.
        MafPay.getInstance().tabbyCheckout(app, new TabbySession("", TabbyProductTypes.PAY_LATER, "tabby-1"), outcome);
        assertTrue(AppRun.await(() -> outcome.kind.get() != null, 15_000));
        assertEquals("9008", ((MafPayError) outcome.value.get()).getErrorCode());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The refusal leaves no receiver registered for the Tabby result action.
        assertFalse("no result receiver stays registered", shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.intentFilter.hasAction(TabbyHandler.TABBY_INTENT_FILTER)));
    }
}
