/*
 * Robolectric tests of the take-over screen: opening home either starts the take-over activity or
 * not, depending on the active mall's take-over settings. startsTakeOver reads the home activity's
 * started intents until one targets TakeOverActivity or none remain, consuming each intent it
 * reads. The first test sets an enabled take-over on the active mall after the launch intent is
 * made but before home opens, then builds the take-over activity on its own to check its texts and
 * its continue button; the second keeps the mall as the backend serves it.
 */
package com.landerel.maf.screens.takeover;

import android.content.Intent;
import android.widget.TextView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.data.network.schemas.TakeOver;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The active mall's take-over screen shows over the home screen when it is enabled. */
@RunWith(RobolectricTestRunner.class)
public class TakeOverTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private static boolean startsTakeOver(HomeActivity home) {
        for (Intent next = shadowOf(home).getNextStartedActivity(); next != null; next = shadowOf(home).getNextStartedActivity()) {
            if (next.getComponent() != null && TakeOverActivity.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anEnabledTakeOverShowsOverHomeAndContinueClosesIt() throws Exception {
        Intent launch = AppRun.launchWithDefaultMall("ccm");
        // Set after the launch has chosen mall "ccm" but before home opens, so home sees it
        // enabled; the title is HTML and its tags are expected not to show.
        AppState.INSTANCE.getActiveMall().setTakeOverScreen(new TakeOver(true, "<b>Grand opening</b>", "Forty new stores", null));
        HomeActivity home = AppRun.openHome(launch);
        assertTrue(startsTakeOver(home));

        // Built with no intent, so the texts it shows come from the active mall set above.
        TakeOverActivity takeOver = Robolectric.buildActivity(TakeOverActivity.class).setup().get();
        assertEquals("Grand opening", ((TextView) takeOver.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("Forty new stores", ((TextView) takeOver.findViewById(R.id.textDescription)).getText().toString());
        // The null footer shows as an empty text.
        assertEquals("", ((TextView) takeOver.findViewById(R.id.textFooter)).getText().toString());
        takeOver.findViewById(R.id.buttonContinue).performClick();
        // Continue finishes the screen.
        assertTrue(takeOver.isFinishing());
    }

    @Test
    public void theServedMallsTakeOverIsDisabledSoHomeShowsAlone() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        assertFalse(startsTakeOver(home));
    }
}
