package com.landerel.maf.screens.calnerex;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.CheckBox;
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

/** Job J5: join the loyalty programme, offered on the profile of a signed-in user who isn't a member yet. */
@RunWith(RobolectricTestRunner.class)
public class JoinLoyaltyTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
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
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        assertTrue(accounts.login(email, "Passw0rd!").blockingFirst());
    }

    private Fragment top() {
        return AppRun.homeTop(home);
    }

    private static void consent(CalneRexActivity join) {
        assertFalse(join.findViewById(R.id.buttonShareRegister).isEnabled());
        ((CheckBox) join.findViewById(R.id.checkBoxCalneRex)).setChecked(true);
        AppRun.runFor(300);
        assertFalse("both consents are needed", join.findViewById(R.id.buttonShareRegister).isEnabled());
        ((ShareComponentView) join.findViewById(R.id.shareComponentView)).getSwitchView().setChecked(true);
        assertTrue(AppRun.await(() -> join.findViewById(R.id.buttonShareRegister).isEnabled(), 2_000));
        SystemClock.sleep(2_000);
        AppRun.tap(join.findViewById(R.id.buttonShareRegister));
    }

    @Test
    public void theProfileOffersJoiningAndTheOptInClosesTheScreenWithItsResult() {
        signIn("sam@example.com");
        home.navigateToProfile();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null, 10_000));
        assertTrue(AppRun.await(() -> ((TextView) top().requireView().findViewById(R.id.textSharePoints)).getText().toString().equals("Join the loyalty programme"), 10_000));
        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.textSharePoints));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CalneRexActivity.class.getName(), opened.getComponent().getClassName());

        CalneRexActivity join = Robolectric.buildActivity(CalneRexActivity.class, opened).setup().get();
        assertTrue(AppRun.await(() -> ((TextView) join.findViewById(R.id.textCalneRexEmail)).getText().toString().equals("sam@example.com"), 10_000));
        consent(join);
        assertTrue(AppRun.await(join::isFinishing, 10_000));
        assertEquals(201, shadowOf(join).getResultCode());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET ") && r.contains("v1/share/optin?email=sam%40example.com&sponsor_id=1")));
    }

    @Test
    public void aRefusedOptInFromTheCheckoutLinkShowsAnErrorAndStays() {
        signIn("lee@example.com");
        Intent fromCheckout = new Intent().setClassName(home, "com.landerel.maf.screens.calnerex.CalneRexActivity");
        CalneRexActivity join = Robolectric.buildActivity(CalneRexActivity.class, fromCheckout).setup().get();
        assertTrue(AppRun.await(() -> ((TextView) join.findViewById(R.id.textCalneRexEmail)).getText().toString().equals("lee@example.com"), 10_000));
        consent(join);
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        assertFalse(join.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(join).getResultCode());
        // The refused call is reported to crash reporting as a network error.
        assertTrue(AppRun.await(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable instanceof com.landerel.maf.common.utilities.CrashlyticsNetworkErrorException), 5_000));
    }
}
