/*
 * Runs the app against the local backend under Robolectric and checks analytics screen names by
 * scanning ShadowLog for "Sent Screen Name: " messages, so it depends on that exact log text.
 * Setup clears the selected mall and AnalyticsConfig.areaName so no earlier test's mall prefixes
 * the names; teardown closes the opened homes and stops the backend.
 */
package analytics.events;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.analytics.AnalyticsConfig;
import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A screen view sends its screen name, prefixed with the mall once one is chosen, to Firebase Analytics. */
@RunWith(RobolectricTestRunner.class)
public class ScreenViewAnalyticsTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        AnalyticsConfig.areaName = null;
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private static boolean sent(String screenName) {
        // Matches the whole message, so "ccm_Store details" is not satisfied by a plain "Store
        // details" or a longer name.
        return ShadowLog.getLogs().stream().anyMatch(l -> ("Sent Screen Name: " + screenName).equals(l.msg));
    }

    @Test
    public void screensSendTheirNamesWithTheMallOnceOneIsChosen() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        assertTrue("the splash screen, before a mall is chosen", sent("welcome"));

        // Checked before the store screen opens, so the later pass proves that screen sent the
        // name, not the launch.
        assertFalse(sent("ccm_Store details"));
        home.openStoreDetailFragment(R.id.home, AppState.INSTANCE.getHomeContainer().getStoresCarousel().get(0));
        assertTrue(AppRun.await(() -> sent("ccm_Store details"), 5_000));
    }
}
