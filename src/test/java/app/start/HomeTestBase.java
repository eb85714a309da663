package app.start;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import app.auth.events.RxBus;
import app.injection.AppState;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up shared by the tests that start from the home screen of the default mall (ccm) against the stand-in
 * backend, with the log-in service pointed at it too: the screen on top of the home stack, the step on top
 * of that screen's own stack, the clock moved past the tap guard, and signing the sample user in.
 */
public abstract class HomeTestBase {

    protected StandInBackend backend;
    protected HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        openMall("ccm");
    }

    /** Starts the app again from its launcher with that mall as the preferred one, closing the home screen before. */
    protected void openMall(String mallId) throws Exception {
        AppRun.closeHomes();
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall(mallId));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    /** The screen on top of the home tab's stack (null if none). */
    protected Fragment top() {
        return AppRun.homeTop(home);
    }

    /** The step on top of the top screen's own fragments (a form container's current step). */
    protected Fragment step() {
        List<Fragment> steps = top().getChildFragmentManager().getFragments();
        return steps.isEmpty() ? null : steps.get(steps.size() - 1);
    }

    /** Moves the clock past the 1 s guard buttons keep between taps. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Signs the sample user in and waits for the profile to arrive. */
    protected void logIn() {
        AuthenticationManager accounts = AppRun.accounts();
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        assertTrue(AppRun.await(() -> RxBus.Companion.getAuthenticationStatus().getValue().getUserProfile() != null, 5_000));
    }

    /** Registers a vehicle for the sample user with the stand-in TPS directly. */
    protected void seedVehicle(String json) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(backend.tpsBaseUrl() + "vehicle").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.setRequestProperty("Authorization", "Bearer " + backend.credentialsFor("sam@example.com", "app").get("access_token").getAsString());
            post.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            assertEquals(200, post.getResponseCode());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the parking page from the home screen and taps the button with that id there. */
    protected void openFromParking(int buttonId) {
        home.navigateToDeepLink("moe://parking", "parking");
        assertTrue(AppRun.await(() -> top() != null && top().getView() != null
                && top().requireView().findViewById(buttonId) != null, 10_000));
        idle();
        top().requireView().findViewById(buttonId).performClick();
    }
}
