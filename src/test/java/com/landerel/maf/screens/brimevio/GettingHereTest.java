/*
 * Opens the getting-here page through a deep link and checks that choosing a ride option with a
 * phone number starts the dialler. Setup starts a backend, clears the selected mall, launches home
 * with "ccm" and waits for BrimeVioFragment to show "Before you arrive". Teardown closes the
 * homes, then stops the backend.
 */
package com.landerel.maf.screens.brimevio;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The getting-here link shows the mall's directions; "Book a ride" offers the mall's ride options. */
@RunWith(RobolectricTestRunner.class)
public class GettingHereTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openGettingHere() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // AppState.INSTANCE is a single shared object, so the selected mall is cleared before
        // launch and no choice from an earlier test carries over.
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        home.navigateToDeepLink("moe://getting_here", "more");
        assertTrue(AppRun.await(() -> top() instanceof BrimeVioFragment && text(top(), "Before you arrive") != null, 5_000));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private Fragment top() {
        return AppRun.homeTop(home);
    }

    /**
     * Returns null when the fragment or its view is missing. Waits can therefore poll it before
     * the screen exists without throwing.
     */
    private static View text(Fragment fragment, String text) {
        View view = fragment == null ? null : fragment.getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    @Test
    public void aRideOptionWithAPhoneNumberOpensTheDialler() {
        // Runs the main looper two seconds ahead before the tap, in the same way the other screen
        // tests wait before tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text(top(), "Book a ride"));
        // The ride options open as a dialog fragment tagged "BookAride". The test waits until its
        // "Taxi" row is in the view.
        assertTrue(AppRun.await(() -> text(home.getSupportFragmentManager().findFragmentByTag("BookAride"), "Taxi") != null, 5_000));
        DialogFragment rides = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BookAride");
        AppRun.tap(text(rides, "Taxi"));
        // Takes the intent the tap started. It must be ACTION_DIAL with the number as a tel: URI.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+97148080808", dial.getDataString());
    }
}
