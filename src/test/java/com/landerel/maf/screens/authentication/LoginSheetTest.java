/*
 * Checks the gate home puts in front of account-only actions: with no session, checkAuthentication
 * shows AuthenticationDialogFragment and holds the action until the Auth0 web flow completes. Each
 * test plays the flow by reading the browser intent home records, signing in on the hosted page at
 * the test backend, and handing the redirect back to the SDK. The cases cover log-in, register (a
 * hosted logout first, then log-in), leaving the page, and the account manager's direct password
 * log-in.
 */
package com.landerel.maf.screens.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.auth0.android.provider.WebAuthProvider;
import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import app.auth.events.RxBus;
import app.injection.AppState;
import app.start.AppRun;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** An action that needs an account opens the log-in sheet; logging in through Auth0 runs the action. */
@RunWith(RobolectricTestRunner.class)
public class LoginSheetTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // The Auth0 domain points at the backend so hosted pages are served from it, and
        // installBrowser gives the SDK a browser whose launch is recorded.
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

    private AuthenticationDialogFragment sheet() {
        // Searches home's activity-level fragments and returns null once the sheet has closed,
        // which the leave-page test waits for.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuthenticationDialogFragment) {
                return (AuthenticationDialogFragment) fragment;
            }
        }
        return null;
    }

    /** Plays the hosted log-in page: signs the given user in and hands the redirect back to the SDK. */
    private boolean signInAt(Intent browserStep, String email) throws Exception {
        return AppRun.signInOnHostedPage(AppRun.hostedPage(browserStep), email);
    }

    @Test
    public void loggingInFromTheSheetRunsTheActionThatAskedForIt() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        // checkAuthentication takes a Kotlin function, so the lambda returns Unit; the flag
        // records whether the action ran.
        home.checkAuthentication(() -> { ran.set(true); return kotlin.Unit.INSTANCE; });
        assertTrue(AppRun.await(() -> sheet() != null && sheet().getView() != null, 5_000));
        assertFalse(ran.get());
        // Moves the simulated clock two seconds forward before tapping the sheet's button.
        SystemClock.sleep(2_000);
        AppRun.tap(sheet().requireView().findViewById(R.id.buttonLogIn));
        // The tap starts the browser step, and the SDK's intent is recorded rather than run.
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));

        assertTrue(signInAt(shadowOf(home).getNextStartedActivity(), "sam@example.com"));
        assertTrue("the action runs", AppRun.await(ran::get, 10_000));
        // After sign-in, the shared authentication status carries a user profile.
        assertNotNull(RxBus.Companion.getAuthenticationStatus().getValue().getUserProfile());
    }

    @Test
    public void registerSignsOutOfTheHostedPageFirstThenLogsInAndRunsTheAction() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        home.checkAuthentication(() -> { ran.set(true); return kotlin.Unit.INSTANCE; });
        assertTrue(AppRun.await(() -> sheet() != null && sheet().getView() != null, 5_000));
        SystemClock.sleep(2_000);
        AppRun.tap(sheet().requireView().findViewById(R.id.buttonRegister));
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        Uri logout = null;
        Bundle extras = shadowOf(home).getNextStartedActivity().getExtras();
        // Scans every extra and keeps the last Uri found; if there is none, logout stays null and
        // the path check below throws a NullPointerException.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof Uri) {
                logout = (Uri) extras.get(key);
            }
        }
        assertEquals("/v2/logout", logout.getPath());
        // Finishing the logout through returnTo makes the log-in page open next as a second
        // recorded intent.
        assertTrue(WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(logout.getQueryParameter("returnTo")))));

        assertTrue("then the log-in page", AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        assertTrue(signInAt(shadowOf(home).getNextStartedActivity(), "sam@example.com"));
        assertTrue("the action runs", AppRun.await(ran::get, 10_000));
    }

    @Test
    public void leavingTheLogInPageClosesTheSheetWithoutRunningTheAction() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        home.checkAuthentication(() -> { ran.set(true); return kotlin.Unit.INSTANCE; });
        assertTrue(AppRun.await(() -> sheet() != null && sheet().getView() != null, 5_000));
        SystemClock.sleep(2_000);
        AppRun.tap(sheet().requireView().findViewById(R.id.buttonLogIn));
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));

        // An empty intent resumes the SDK with no result, as when the user leaves the page, so the
        // sheet must close and the action must not run.
        assertTrue(WebAuthProvider.resume(new Intent()));
        assertTrue("the sheet closes", AppRun.await(() -> sheet() == null, 5_000));
        assertFalse(ran.get());
    }

    @Test
    public void theAccountLogInRefusesAWrongPassword() {
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        try {
            // A wrong password makes blockingFirst throw an AuthenticationError carrying the
            // invalid-user-password string resource.
            accounts.login("sam@example.com", "Passw0rd?").blockingFirst();
            fail("logged in with a wrong password");
        } catch (AuthenticationManager.AuthenticationError refused) {
            assertEquals(Integer.valueOf(R.string.auth_error_invalid_user_password), refused.getErrorMessage());
        }
        // The correct password still logs in right after the refusal.
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
    }
}
