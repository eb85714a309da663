/*
 * Opens the home screen for a default mall and reads the Tealium LifeCycle instance that the app's
 * analytics set-up created. It checks that at least one launch was counted, then that closing the
 * home screen raises the sleep count.
 */
package app.integration;

import com.tealium.lifecycle.LifeCycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppState;
import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The analytics set-up turns the legacy Tealium lifecycle module's auto-tracking on: the library's
 * lifecycle forwarder then hears the app's activities resume and pause.
 */
@RunWith(RobolectricTestRunner.class)
public class TealiumLifecycleTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    @Test
    public void lifecycleTrackingHearsActivitiesResumeAndPause() throws Exception {
        AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        // The instance is looked up under the fixed name "INSTANCE_NAME". Null here means the
        // set-up did not create it.
        LifeCycle lifeCycle = LifeCycle.getInstance("INSTANCE_NAME");
        assertNotNull("the analytics set-up creates the lifecycle instance", lifeCycle);
        assertTrue("the home screen's resume is heard", lifeCycle.getLaunchCount() >= 1);

        // The sleep count is taken just before closing, so the check only needs it to grow,
        // whatever earlier activities added.
        int sleeps = lifeCycle.getSleepCount();
        AppRun.closeHomes();
        assertTrue("closing the home screen pauses it", lifeCycle.getSleepCount() > sleeps);
    }
}
