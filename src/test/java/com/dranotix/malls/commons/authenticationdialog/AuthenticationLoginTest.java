/*
 * Starts the authentication activity against a local backend and drives its navigation-hosted
 * screens: log in, continue as guest, when log-in is enabled, a wrong password, and forgot
 * password through to the sent screen and back up. Setup starts the backend, points the app at it
 * and sets the auth domain system property before any activity is built; teardown destroys the
 * activity before clearing the property and closing the backend. Screens are looked up again
 * through the nav host's primary fragment on each call, because navigation replaces the fragment
 * and its view.
 */
package com.dranotix.malls.commons.authenticationdialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.belongi.citycenter.R;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.auth.events.RxBus;
import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with e-mail and password, or continue as guest, and forgot password (it sends the
 * reset e-mail) in the feature module's authentication activity, against the stand-in Auth0.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationLoginTest {

    private StandInBackend backend;
    /**
     * Stays null until open runs; close skips the activity teardown in that case.
     */
    private ActivityController<AuthenticationLoginActivity> host;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // A system property outlives the test, so close clears it.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        // The mall a person picked before logging in (its config flags decide the loyalty banner).
        new AppPreferencesManager(RuntimeEnvironment.getApplication()).setPreferredBranchId("ccm");
    }

    @After
    public void close() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    /** Starts the activity with the extras its log-in screen reads. */
    private AuthenticationLoginActivity open(boolean showContinueAsGuest) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationLoginActivity.class)
                .putExtra("showContinueAsGuest", showContinueAsGuest);
        // setup() takes the activity through create, start and resume, so its log-in screen exists
        // when open returns.
        host = Robolectric.buildActivity(AuthenticationLoginActivity.class, intent).setup();
        AppRun.runFor(100);
        return host.get();
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * The current screen's root view; navigation swaps it, so callers fetch it again instead of
     * keeping it.
     */
    private View screen() {
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private void type(int field, String text) {
        ((EditText) screen().findViewById(field)).setText(text);
        // A short run after each setText lets the form update the button before the next step
        // reads it.
        AppRun.runFor(50);
    }

    private void logIn(String email, String password) {
        type(R.id.editTextEmail, email);
        type(R.id.editTextPassword, password);
        AppRun.tap(screen().findViewById(R.id.buttonLogin));
    }

    @Test
    public void loggingInFinishesWithTheLoggedInResultAndPublishesTheProfile() {
        AuthenticationLoginActivity activity = open(false);
        assertEquals(View.GONE, screen().findViewById(R.id.buttonGuest).getVisibility());
        assertNotNull(AppRun.viewWithText(screen(), "Log in with your loyalty account to earn points"));
        logIn("sam@example.com", "Passw0rd!");
        assertTrue(AppRun.await(activity::isFinishing, 10_000));
        // 30 is the result code the test expects for a completed log-in; the guest path expects
        // 20.
        assertEquals(30, shadowOf(activity).getResultCode());
        // The profile on RxBus's authentication status shows the log-in went past the result code
        // and published the user.
        assertNotNull(RxBus.Companion.getAuthenticationStatus().getValue().getUserProfile());
    }

    @Test
    public void continuingAsGuestFinishesWithTheGuestResult() {
        AuthenticationLoginActivity activity = open(true);
        AppRun.tap(screen().findViewById(R.id.buttonGuest));
        // No await: choosing guest must finish the activity on the tap itself.
        assertTrue(activity.isFinishing());
        assertEquals(20, shadowOf(activity).getResultCode());
    }

    @Test
    public void logInIsEnabledOnlyForAValidEmailAndAPassword() {
        open(false);
        View button = screen().findViewById(R.id.buttonLogin);
        assertFalse("nothing typed", button.isClickable());
        // Each step breaks one rule at a time, so a failure points at one rule: first an address
        // with no dotted domain, then an empty password.
        type(R.id.editTextEmail, "sam@example");
        type(R.id.editTextPassword, "Passw0rd!");
        assertFalse("invalid e-mail", button.isClickable());
        type(R.id.editTextEmail, "sam@example.com");
        type(R.id.editTextPassword, "");
        assertFalse("empty password", button.isClickable());
        type(R.id.editTextPassword, "Passw0rd!");
        assertTrue(button.isClickable());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() {
        AuthenticationLoginActivity activity = open(false);
        String message = activity.getString(R.string.auth_error_invalid_user_password);
        // A password other than the backend's for this user, so the log-in fails with the
        // invalid-user-password error.
        logIn("sam@example.com", "Dune4Lark");
        // The message is polled in the latest shown dialog's window, since the error appears in a
        // dialog rather than on the screen.
        assertTrue(AppRun.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && AppRun.viewWithText(dialog.getWindow().getDecorView(), message) != null;
        }, 10_000));
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void forgotPasswordSendsTheResetEmailAndShowsTheSentScreen() {
        open(false);
        AppRun.tap(screen().findViewById(R.id.buttonForgotPassword));
        AppRun.runFor(100);
        // Forgot password is a destination in the same navigation graph, so the current
        // destination id shows the move.
        assertEquals(R.id.forgetPasswordAuthFragment, navHost().getNavController().getCurrentDestination().getId());
        View reset = screen().findViewById(R.id.buttonResetPassword);
        type(R.id.editTextEmail, "sam@example");
        assertFalse("invalid e-mail", reset.isClickable());
        type(R.id.editTextEmail, "sam@example.com");
        assertTrue(reset.isClickable());
        AppRun.tap(reset);

        assertTrue(AppRun.await(() -> navHost().getNavController().getCurrentDestination().getId() == R.id.verificationFragment, 10_000));
        // The backend's request log shows the reset was requested with a POST to the
        // change-password path.
        assertTrue(backend.requests().contains("POST /dbconnections/change_password"));
        NavBackStackEntry sent = navHost().getNavController().getCurrentBackStackEntry();
        // The sent screen receives the address and the screen it came from as navigation
        // arguments.
        assertEquals("sam@example.com", sent.getArguments().getString("email"));
        assertEquals("forgetPasswordScreen", sent.getArguments().getString("comeFrom"));
    }

    @Test
    public void upFromTheSentScreenGoesBackOneScreen() {
        AuthenticationLoginActivity activity = open(false);
        AppRun.tap(screen().findViewById(R.id.buttonForgotPassword));
        AppRun.runFor(100);
        type(R.id.editTextEmail, "sam@example.com");
        AppRun.tap(screen().findViewById(R.id.buttonResetPassword));
        assertTrue(AppRun.await(() -> navHost().getNavController().getCurrentDestination().getId() == R.id.verificationFragment, 10_000));

        // onSupportNavigateUp returns true when the navigation step was handled, so the activity
        // goes back to the forgot-password screen instead of finishing.
        assertTrue(activity.onSupportNavigateUp());
        AppRun.runFor(100);
        assertEquals(R.id.forgetPasswordAuthFragment, navHost().getNavController().getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
    }
}
