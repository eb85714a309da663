package com.landerel.maf.screens.preferences;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user opening the app gets the interests screen over home, and the picks are saved. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesStartTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // A system property is JVM-wide, so teardown clears it to keep it from reaching later
        // tests.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
    }

    @After
    public void stopBackend() {
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    @Test
    public void aSignedInStartOpensTheInterestsOverHomeAndDoneSavesThePicks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Before sign-in, the launch lands on home, not on the interests screen.
        assertEquals(HomeActivity.class.getName(), AppRun.launchWithDefaultMall("ccm").getComponent().getClassName());
        // blockingFirst waits for the sign-in result, which must be true before the relaunch.
        assertTrue(((CustomApplication) app).appComponent().authenticationManager.get().login("sam@example.com", "Passw0rd!").blockingFirst());
        // opened again from the launcher, now signed in
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // launcherClass gives the activity class the launcher intent names, so that activity can
        // be built directly.
        Activity splash = Robolectric.buildActivity(AppRun.launcherClass(launcher), launcher).setup().get();
        // Polls with peek so the intent stays queued for the reads below; startup is given up to
        // twenty seconds.
        assertTrue(AppRun.await(() -> shadowOf(splash).peekNextStartedActivity() != null, 20_000));
        Intent interests = shadowOf(splash).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), interests.getComponent().getClassName());
        // The second queued start is home, so the interests screen is expected to open over it.
        assertEquals("under it, home", HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        PreferencesActivity screen = Robolectric.buildActivity(PreferencesActivity.class, interests).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerPreferences);
        assertTrue(AppRun.await(() -> list.getChildCount() > 0, 5_000));
        // Opening the screen alone posts mark-shown, before any pick is made.
        assertTrue("marked as shown", AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("POST /malls/ccm/user/preferences/mark-shown")), 5_000));
        // a finger on the first row's check box, then on the second row's name
        AppRun.touch(list.getChildAt(0).findViewById(R.id.checkBox));
        // A touch on the box itself both ticks it and enables Done.
        assertTrue("the box's tap selects the row", screen.findViewById(R.id.buttonDone).isEnabled());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
        AppRun.touch(list.getChildAt(1).findViewById(R.id.titleText));
        assertTrue("ticked at once", ((CheckBox) list.getChildAt(1).findViewById(R.id.checkBox)).isChecked());
        // Under Robolectric this advances the clock without real waiting, putting two seconds
        // between the touches and the Done tap.
        SystemClock.sleep(2_000);
        AppRun.tap(screen.findViewById(R.id.buttonDone));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.equals("POST /malls/ccm/user/preferences")), 5_000));
        // The screen is expected to finish only after the save request, waiting up to five
        // seconds.
        assertTrue("closes once saved", AppRun.await(screen::isFinishing, 5_000));
    }
}
