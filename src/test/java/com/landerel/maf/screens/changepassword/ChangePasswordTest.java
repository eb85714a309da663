/*
 * Signs in through the authentication manager, opens the profile and taps Change password, then
 * checks the reset form. A valid address enables Reset, and a sent reset leads to
 * CheckYourEmailFragment. Send again posts a second request, Cancel returns to the profile, and an
 * unreachable server keeps the form on screen. resets counts the POST change_password lines in the
 * request log, which is how the tests tell one send from two.
 */
package com.landerel.maf.screens.changepassword;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.authentication.checkmail.CheckYourEmailFragment;
import com.landerel.maf.screens.profile.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change password from the profile (a reset e-mail), and "check your e-mail", send again, cancel. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends HomeTestBase {

    @Before
    public void openProfileSignedIn() throws Exception {
        // The sign-in goes straight through the app component's authenticationManager.
        // blockingFirst waits for its true or false result.
        assertTrue(((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get()
                .login("sam@example.com", "Passw0rd!").blockingFirst());
        home.navigateToProfile();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null, 10_000));
        // Each tap in these tests comes two seconds after the last step, in the same way the other
        // screen tests wait before tapping.
        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.buttonChangePassword));
        assertTrue(AppRun.await(() -> top() instanceof ChangePasswordFragment && top().getView() != null, 5_000));
    }

    private long resets() {
        return backend.requests().stream().filter(r -> r.startsWith("POST /dbconnections/change_password")).count();
    }

    @Test
    public void aResetMailIsSentAndCanBeSentAgainFromCheckYourEmail() {
        ((EditText) top().requireView().findViewById(R.id.editTextEmail)).setText("sam@example.com");
        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.buttonResetPassword));
        assertTrue(AppRun.await(() -> top() instanceof CheckYourEmailFragment && top().getView() != null, 10_000));
        // Exactly one reset request has been sent by the time the check screen appears.
        assertEquals(1, resets());
        assertEquals("sam@example.com", ((TextView) top().requireView().findViewById(R.id.textEmail)).getText().toString());

        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.textSendAgain));
        // Send again must post a second request, bringing the count to 2.
        assertTrue(AppRun.await(() -> resets() == 2, 10_000));

        SystemClock.sleep(2_000);
        View cancel = top().requireView().findViewById(R.id.buttonCancel);
        // Cancel must be visible and enabled before it is tapped, so a hidden button fails here
        // rather than in the tap.
        assertTrue(cancel.isShown() && cancel.isEnabled());
        AppRun.tap(cancel);
        assertTrue("Cancel goes back to the profile", AppRun.await(() -> top() instanceof ProfileFragment && top().isVisible(), 5_000));
    }

    /** A reset that cannot reach the server is not reported as sent: the form stays. */
    @Test
    public void aResetThatCannotBeSentIsNotReportedAsSent() {
        ((EditText) top().requireView().findViewById(R.id.editTextEmail)).setText("sam@example.com");
        // Closing the backend after typing and before the tap means only the reset request fails.
        backend.close();
        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.buttonResetPassword));
        // The check screen must not appear within five seconds, and the form must still be on top.
        assertFalse("no check-your-email", AppRun.await(() -> top() instanceof CheckYourEmailFragment, 5_000));
        assertTrue(top() instanceof ChangePasswordFragment);
    }

    @Test
    public void resetStaysDisabledUntilTheEmailIsValid() {
        EditText email = top().requireView().findViewById(R.id.editTextEmail);
        // "sam@example" has no dot after the @ part, so it must leave Reset disabled. The next
        // assert expects the button to change as soon as the text is set.
        email.setText("sam@example");
        assertFalse(top().requireView().findViewById(R.id.buttonResetPassword).isEnabled());
        email.setText("sam@example.com");
        assertTrue(top().requireView().findViewById(R.id.buttonResetPassword).isEnabled());
    }
}
