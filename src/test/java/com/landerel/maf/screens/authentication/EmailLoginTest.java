/*
 * Opens the e-mail log-in and forgot-password screens in the home tab's container and drives them
 * through their fields. The submit buttons stay disabled for a malformed email or an empty
 * password. A valid log-in creates a session, while a wrong password reaches the token endpoint
 * yet logs nobody in. A password reset is sent only for a valid email, whether the user taps the
 * button or presses Done on the keyboard. Home, the backend, top() and idle() come from
 * HomeTestBase.
 */
package com.landerel.maf.screens.authentication;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import app.start.HomeTestBase;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.authentication.forgotpassword.ForgotPasswordFragment;
import com.landerel.maf.screens.authentication.login.LoginFragment;
import com.landerel.maf.screens.common.views.BaseMvpFragment;
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Log in with e-mail and password, and reset password, opened in the home tab's container as the host opens its screens. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest extends HomeTestBase {

    private void open(BaseMvpFragment<?, ?> screen) {
        ((NavigationContainerFragment) home.getSupportFragmentManager().findFragmentByTag("home_container")).showFragment(screen, R.id.home);
        // Waits until the new screen is on top with its view inflated, so the field lookups below
        // find it.
        assertTrue(AppRun.await(() -> top() == screen && screen.getView() != null, 5_000));
    }

    private AuthenticationManager accounts() {
        return ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
    }

    private void type(int field, String text) {
        ((EditText) top().requireView().findViewById(field)).setText(text);
    }

    @Test
    public void logsInWithEmailAndPassword() {
        open(new LoginFragment());
        assertNotNull(AppRun.viewWithText(top().requireView(), "Log in with your loyalty account to earn points"));
        type(R.id.editTextEmail, "sam@example.com");
        type(R.id.editTextPassword, "Passw0rd!");
        // Runs pending main-thread work so the tap happens after the typed text has been handled.
        idle();
        AppRun.tap(top().requireView().findViewById(R.id.buttonLogin));
        assertTrue(AppRun.await(() -> accounts().isLoggedIn(), 10_000));
    }

    @Test
    public void aWrongFieldKeepsLogInDisabledAndAWrongPasswordLogsNobodyIn() {
        open(new LoginFragment());
        // An address without a domain suffix keeps log-in disabled even with a password.
        type(R.id.editTextEmail, "sam@example");
        type(R.id.editTextPassword, "Passw0rd!");
        assertFalse(top().requireView().findViewById(R.id.buttonLogin).isEnabled());
        type(R.id.editTextEmail, "sam@example.com");
        // A valid email with an empty password also keeps it disabled.
        type(R.id.editTextPassword, "");
        assertFalse(top().requireView().findViewById(R.id.buttonLogin).isEnabled());
        type(R.id.editTextPassword, "wrong-password");
        // Any non-empty password enables the button; the password is only judged by the server.
        assertTrue(top().requireView().findViewById(R.id.buttonLogin).isEnabled());
        idle();
        AppRun.tap(top().requireView().findViewById(R.id.buttonLogin));
        // Waiting for the token POST proves the attempt was sent, and the extra second lets its
        // refusal be handled before the session is checked.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("POST /oauth/token")), 10_000));
        AppRun.runFor(1_000);
        assertFalse(accounts().isLoggedIn());
    }

    @Test
    public void sendsAPasswordResetForAValidEmailOnly() {
        open(new ForgotPasswordFragment());
        // An address with nothing after @ keeps the reset button disabled.
        type(R.id.editTextEmail, "sam@");
        assertFalse(top().requireView().findViewById(R.id.buttonResetPassword).isEnabled());
        type(R.id.editTextEmail, "sam@example.com");
        idle();
        AppRun.tap(top().requireView().findViewById(R.id.buttonResetPassword));
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("POST /dbconnections/change_password")), 10_000));
    }

    @Test
    public void doneOnAnInvalidEmailSendsNoPasswordReset() {
        open(new ForgotPasswordFragment());
        type(R.id.editTextEmail, "sam@");
        idle();
        ((EditText) top().requireView().findViewById(R.id.editTextEmail)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.runFor(1_000);
        assertFalse(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("POST /dbconnections/change_password")));
    }
}
