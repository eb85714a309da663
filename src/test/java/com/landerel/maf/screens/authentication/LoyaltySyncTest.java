/*
 * Signs in from the authentication sheet on the home screen through a hosted login page, then
 * counts the sync requests the backend recorded. Each test starts a fresh backend, points the app
 * and the login domain property at it, clears the selected mall and opens home for mall "ccm".
 * Teardown closes the homes, clears the property and stops the backend. Both tests share
 * logInFromTheSheetAs, and syncs counts the POST /vms/sync lines in the request log, so one test
 * can expect exactly one sync and the other none.
 */
package com.landerel.maf.screens.authentication;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After logging in from the sheet, a loyalty ("share") account has its loyalty data synced once. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltySyncTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // The login domain comes from this system property, so it is set before home is launched.
        // The teardown clears it so the value cannot leak into later tests.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        AppRun.installBrowser();
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    /**
     * Returns null while no AuthenticationDialogFragment is attached, so the wait in the login
     * helper can poll this until the sheet appears.
     */
    private AuthenticationDialogFragment sheet() {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuthenticationDialogFragment) {
                return (AuthenticationDialogFragment) fragment;
            }
        }
        return null;
    }

    /** Logs in from the sheet on the hosted page as the given user; true once the asking action ran. */
    private boolean logInFromTheSheetAs(String email) throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        // checkAuthentication is handed an action that only sets ran. The helper's result depends
        // on it, so a true result means the gated action ran after sign-in.
        home.checkAuthentication(() -> { ran.set(true); return kotlin.Unit.INSTANCE; });
        assertTrue(AppRun.await(() -> sheet() != null && sheet().getView() != null, 5_000));
        // Moves the clock on two seconds before the tap, in the same way the other screen tests
        // wait before tapping.
        SystemClock.sleep(2_000);
        AppRun.tap(sheet().requireView().findViewById(R.id.buttonLogIn));
        // The log-in tap should start the hosted page as a new activity. peekNextStartedActivity
        // leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        assertTrue(AppRun.signInOnHostedPage(AppRun.hostedPage(shadowOf(home).getNextStartedActivity()), email));
        return AppRun.await(ran::get, 10_000);
    }

    private long syncs() {
        return backend.requests().stream().filter(r -> r.startsWith("POST /vms/sync")).count();
    }

    @Test
    public void aLoyaltyAccountHasItsLoyaltyDataSyncedAfterLogIn() throws Exception {
        assertTrue(logInFromTheSheetAs("lee@example.com"));
        // Passes as soon as the count reaches exactly one. The request log is the failure message,
        // so a failing run shows what was sent.
        assertTrue(backend.requests().toString(), AppRun.await(() -> syncs() == 1, 10_000));
    }

    @Test
    public void anOrdinaryAccountIsNotSynced() throws Exception {
        assertTrue(logInFromTheSheetAs("sam@example.com"));
        // An absent request cannot be awaited, so the app runs for a second before the test
        // asserts that no sync was sent.
        AppRun.runFor(1_000);
        assertEquals(0, syncs());
    }
}
