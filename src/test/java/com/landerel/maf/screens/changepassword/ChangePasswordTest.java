package com.landerel.maf.screens.changepassword;

import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.authentication.checkmail.CheckYourEmailFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.profile.ProfileFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs B10 (change password from the profile: a reset e-mail) and B9 ("check your e-mail", send again). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openProfileSignedIn() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccm")).setup().get();
        assertTrue(((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get()
                .login("sam@example.com", "Passw0rd!").blockingFirst());
        home.navigateToProfile();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null, 10_000));
        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.buttonChangePassword));
        assertTrue(AppRun.await(() -> top() instanceof ChangePasswordFragment && top().getView() != null, 5_000));
    }

    @After
    public void stopBackend() {
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private Fragment top() {
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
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
        assertEquals(1, resets());
        assertEquals("sam@example.com", ((TextView) top().requireView().findViewById(R.id.textEmail)).getText().toString());

        SystemClock.sleep(2_000);
        AppRun.tap(top().requireView().findViewById(R.id.textSendAgain));
        assertTrue(AppRun.await(() -> resets() == 2, 10_000));
    }

    @Test
    public void resetStaysDisabledUntilTheEmailIsValid() {
        EditText email = top().requireView().findViewById(R.id.editTextEmail);
        email.setText("sam@example");
        assertFalse(top().requireView().findViewById(R.id.buttonResetPassword).isEnabled());
        email.setText("sam@example.com");
        assertTrue(top().requireView().findViewById(R.id.buttonResetPassword).isEnabled());
    }
}
