/*
 * Runs the profile screen against a local backend. Setup starts the backend, points the app and
 * the auth0 domain property at it, opens the home activity for mall "ccm" and logs Sam in through
 * the app component's authentication manager. One test checks the shown name and email, then logs
 * out. It checks the immediate local sign-out and the cleared member id, then finds the hosted
 * logout page that was started and resumes from its returnTo address to close the profile. The
 * other test opens the hosted edit page, signs in there and expects the user to be read again.
 * Teardown undoes what setup changed.
 */
package com.landerel.maf.screens.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.auth0.android.provider.WebAuthProvider;
import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.auth.events.RxBus;
import app.injection.AppState;
import app.start.AppRun;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, opened through NavigationRouter.navigateToProfile, logging out from it, and editing the profile on the hosted page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StandInBackend backend;
    private HomeActivity home;
    private AuthenticationManager accounts;

    @Before
    public void openHomeSignedIn() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Set before the home opens and cleared in stopBackend, so the value does not carry into
        // later tests in the same JVM.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        // AppState is a process-wide singleton; clearing the mall stops a previous test's choice
        // from surviving, so the launch below settles on "ccm".
        AppState.INSTANCE.setSelectedMall(null);
        AppRun.installBrowser();
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        // blockingFirst waits for the login's first emission; every test here assumes Sam is
        // already signed in.
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private Fragment top() {
        return AppRun.homeTop(home);
    }

    /**
     * requireView throws if the top fragment has no view, so call this only after an await has
     * confirmed one exists.
     */
    private String text(int id) {
        return ((TextView) top().requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheUserAndLogOutSignsOutOfTheHostedPageAndClosesIt() throws Exception {
        AppPreferencesManager preferences = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().preferencesManager.get();
        // A known member id is stored first, so the log-out step can show it was reset to the
        // empty string.
        preferences.setMemberId("M-1001");
        home.navigateToProfile();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null
                && text(R.id.textProfileName).equals("Sam Example"), 10_000));
        assertEquals("sam@example.com", text(R.id.textProfileEmail));

        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.buttonLogout));
        // No await before these checks: the local sign-out and the cleared profile must already
        // hold when the tap returns, before the hosted page is involved.
        assertFalse("signed out at once", accounts.isLoggedIn());
        assertNull(RxBus.Companion.getAuthenticationStatus().getValue().getUserProfile());
        assertEquals("", preferences.getMemberId());
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below can still take it.
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        Uri logout = null;
        Bundle extras = shadowOf(home).getNextStartedActivity().getExtras();
        // The logout address is found by type rather than by key; if several extras hold a Uri the
        // last one wins, and if none does, logout stays null and getPath fails the test.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof Uri) {
                logout = (Uri) extras.get(key);
            }
        }
        assertEquals("/v2/logout", logout.getPath());
        // Resuming with the returnTo address stands in for the browser coming back; resume returns
        // true only if a web-auth request was waiting for it.
        assertTrue(WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(logout.getQueryParameter("returnTo")))));
        assertTrue("the profile closes", AppRun.await(() -> !(top() instanceof ProfileFragment), 5_000));
    }

    @Test
    public void editProfileOpensTheHostedProfilePageAndReloadsTheUserOnReturn() throws Exception {
        home.navigateToProfile();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null
                && text(R.id.textProfileName).equals("Sam Example"), 10_000));
        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.buttonEditProfile));
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        Uri page = AppRun.hostedPage(shadowOf(home).getNextStartedActivity());
        assertEquals("true", page.getQueryParameter("edit_profile"));
        // The count is taken before the hosted sign-in, so the await below needs a new /userinfo
        // request rather than one left from setup's login.
        long before = backend.requests().stream().filter(r -> r.startsWith("GET /userinfo")).count();
        assertTrue(AppRun.signInOnHostedPage(page, "sam@example.com"));
        assertTrue("the user is read again", AppRun.await(() ->
                backend.requests().stream().filter(r -> r.startsWith("GET /userinfo")).count() > before, 10_000));
        assertTrue(accounts.isLoggedIn());
        // After the reload the profile is still the top screen; it was not closed as it is on
        // log-out.
        assertTrue(top() instanceof ProfileFragment);
    }
}
