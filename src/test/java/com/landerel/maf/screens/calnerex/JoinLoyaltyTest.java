/*
 * Covers CalneRexActivity, the loyalty join screen, reached either from the profile's points row
 * or by building it directly. Join stays disabled until both consents are given, and a successful
 * join finishes with result code 201. With the backend gone, the screen stays open with an error
 * dialog. Accounts are signed in through AppRun.accounts() instead of the login UI. The join
 * screen is built with Robolectric from the intent that home started, so the test drives a second
 * activity beside home. One test also checks that a later sign-in shows a member id in the
 * M-digits form.
 */
package com.landerel.maf.screens.calnerex;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.malls.commons.ui_components.ShareComponentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.profile.ProfileFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join the loyalty programme, offered on the profile of a signed-in user who isn't a member yet. */
@RunWith(RobolectricTestRunner.class)
public class JoinLoyaltyTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // The login domain property must be set before home launches. Teardown clears it
        // afterwards.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private void signIn(String email) {
        // blockingFirst waits for the login result. Every account signed in here uses the same
        // password.
        assertTrue(AppRun.accounts().login(email, "Passw0rd!").blockingFirst());
    }

    private Fragment top() {
        return AppRun.homeTop(home);
    }

    /** Ticks both consents and taps Join now, touching each once it is shown and enabled. */
    private static void consent(CalneRexActivity join) {
        // Join starts disabled. It is checked again after the first consent, so each consent is
        // shown to be needed on its own.
        assertFalse(join.findViewById(R.id.buttonShareRegister).isEnabled());
        AppRun.touch(join.findViewById(R.id.checkBoxCalneRex));
        assertFalse("both consents are needed", join.findViewById(R.id.buttonShareRegister).isEnabled());
        // The second consent is the switch view inside ShareComponentView, which is touched
        // directly.
        AppRun.touch(((ShareComponentView) join.findViewById(R.id.shareComponentView)).getSwitchView());
        assertTrue(AppRun.await(() -> join.findViewById(R.id.buttonShareRegister).isEnabled(), 2_000));
        AppRun.touch(join.findViewById(R.id.buttonShareRegister));
    }

    /** The join screen the profile's entry started, for the signed-in e-mail: both consents, Join now, and it closes. */
    private void joinFromTheStartedScreen(String email) {
        // The profile entry should have started the join screen. Its intent is checked by class
        // name, then used to build the activity.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CalneRexActivity.class.getName(), opened.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, which is when it begins
        // loading the signed-in address that the next line waits for.
        CalneRexActivity join = Robolectric.buildActivity(CalneRexActivity.class, opened).setup().get();
        assertTrue(AppRun.await(() -> ((TextView) join.findViewById(R.id.textCalneRexEmail)).getText().toString().equals(email), 10_000));
        consent(join);
        assertTrue(AppRun.await(join::isFinishing, 10_000));
        // 201 is the result code asserted for a successful join.
        assertEquals(201, shadowOf(join).getResultCode());
    }

    /**
     * Returns an empty string when the top screen is not ProfileFragment or has no view, so the
     * waits below keep polling instead of throwing.
     */
    private String sharePoints() {
        return top() instanceof ProfileFragment && top().getView() != null
                ? ((TextView) top().requireView().findViewById(R.id.textSharePoints)).getText().toString() : "";
    }

    @Test
    public void aNewUserJoinsFromTheProfileAndTheNextSignInShowsTheirMembership() {
        // Registers the account through the authentication manager rather than the form. Only the
        // first four fields hold data specific to this user.
        assertTrue(AppRun.accounts().register(new AuthenticationManager.Credentials("Nora", "New", "nora@example.com", "Passw0rd!",
                "Ms", "app", "", "", "", "", ""), false).blockingFirst());
        signIn("nora@example.com");
        AppRun.openProfileEntry(home, R.id.textSharePoints);
        // A signed-in user who is not yet a member sees the join invitation in place of a points
        // count.
        assertEquals("Join the loyalty programme", sharePoints());
        joinFromTheStartedScreen("nora@example.com");
        // Until the next sign-in the profile still offers joining: joining again keeps the one member.
        AppRun.touch(top().requireView().findViewById(R.id.textSharePoints));
        joinFromTheStartedScreen("nora@example.com");

        // Signs in again, then goes back to home and reopens the profile through textHomeProfile,
        // so the points row is read from a freshly shown profile.
        signIn("nora@example.com");
        home.onBackPressed();
        assertTrue(AppRun.await(() -> top().getView() != null && top().requireView().findViewById(R.id.textHomeProfile) != null, 10_000));
        AppRun.touch(top().requireView().findViewById(R.id.textHomeProfile));
        // A new member starts with "0 points". The failure message holds the current text and the
        // request log.
        assertTrue(sharePoints() + " " + backend.requests(), AppRun.await(() -> sharePoints().equals("0 points"), 10_000));
        AppRun.touch(top().requireView().findViewById(R.id.textSharePoints));
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textMemberId) != null, 5_000));
        String member = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textMemberId)).getText().toString();
        // The member id must be "M-" followed by digits and must be neither M-1001 nor M-1002.
        assertTrue(member, member.matches("M-\\d+") && !member.equals("M-1001") && !member.equals("M-1002"));
    }

    @Test
    public void anOptInThatCannotReachTheProgrammeShowsAnErrorAndStays() {
        signIn("lee@example.com");
        // An intent that only names the activity and carries no extras.
        Intent fromCheckout = new Intent().setClassName(home, "com.landerel.maf.screens.calnerex.CalneRexActivity");
        CalneRexActivity join = Robolectric.buildActivity(CalneRexActivity.class, fromCheckout).setup().get();
        assertTrue(AppRun.await(() -> ((TextView) join.findViewById(R.id.textCalneRexEmail)).getText().toString().equals("lee@example.com"), 10_000));
        // The backend is closed only after the address has loaded, so only the join call itself
        // fails.
        backend.close();
        consent(join);
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        assertFalse(join.isFinishing());
        // The screen has not finished, and the result code is still RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(join).getResultCode());
        // The failed call is reported to crash reporting.
        assertTrue(AppRun.await(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable instanceof java.io.IOException), 5_000));
    }
}
