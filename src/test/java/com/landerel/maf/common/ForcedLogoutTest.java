/*
 * Starts AuthenticationActivity under Robolectric after setting its static companion flags, the
 * way its callers do, and checks two paths. In the first, a forced log-out clears the session and
 * member id at creation, and finishing the hosted logout then starts home. In the second, the
 * hosted log-in page signs the user in and finishes the activity with a result code and a stored
 * id. A browser is installed so the SDK's web step is recorded as a started activity. Because the
 * flags are static, teardown resets them and ends the activity's lifecycle.
 */
package com.landerel.maf.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.auth0.android.provider.WebAuthProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.start.AppRun;
import app.start.HomeTestBase;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;
import com.landerel.maf.screens.homescreen.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The authentication activity's forced log-out and its hosted log-in page, started as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest extends HomeTestBase {

    /**
     * Stays null when a test fails before building the activity, hence the null check in teardown.
     */
    private ActivityController<AuthenticationActivity> screen;

    @After
    public void closeScreen() {
        // The flags live in a companion object and would otherwise carry over into the next test.
        AuthenticationActivity.Companion.setForceUserLogout(false);
        AuthenticationActivity.Companion.setOpenLoginWebPage(false);
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private CustomApplication app() {
        return (CustomApplication) RuntimeEnvironment.getApplication();
    }

    private Uri hostedPage() {
        Activity activity = screen.get();
        // Waits for the SDK's browser step, then extracts the hosted page's URI from the recorded
        // intent.
        assertTrue(AppRun.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 5_000));
        return AppRun.hostedPage(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forcedLogoutClearsTheSessionAndOpensHomeAfterTheHostedLogout() throws Exception {
        AppRun.installBrowser();
        logIn();
        AuthenticationManager accounts = app().appComponent().authenticationManager.get();
        AppPreferencesManager preferences = app().appComponent().preferencesManager.get();
        preferences.setMemberId("M-1001");
        AuthenticationActivity.Companion.setForceUserLogout(true);
        // With the flag set, setup() logs out during creation, so the session and member id are
        // already gone before the browser step.
        screen = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        assertFalse(accounts.isLoggedIn());
        assertEquals("", preferences.getMemberId());
        Uri logout = hostedPage();
        assertEquals("/v2/logout", logout.getPath());
        // Passing the returnTo URI back to the SDK completes the hosted logout the way the browser
        // redirect would; resume returns true only if a pending flow accepted it.
        assertTrue(WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(logout.getQueryParameter("returnTo")))));
        assertTrue(AppRun.await(() -> shadowOf(screen.get()).peekNextStartedActivity() != null, 5_000));
        assertEquals(HomeActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHostedLogInSignsInAndReturnsSuccess() throws Exception {
        AppRun.installBrowser();
        AuthenticationActivity.Companion.setOpenLoginWebPage(true);
        screen = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        assertTrue(AppRun.signInOnHostedPage(hostedPage(), "sam@example.com"));
        // The sign-in result is delivered asynchronously, so the activity's finishing is polled
        // for up to ten seconds.
        assertTrue(AppRun.await(() -> screen.get().isFinishing(), 10_000));
        assertEquals(30, shadowOf(screen.get()).getResultCode());
        assertTrue(app().appComponent().authenticationManager.get().isLoggedIn());
        assertEquals("1001", app().appComponent().preferencesManager.get().getMafId());
    }
}
