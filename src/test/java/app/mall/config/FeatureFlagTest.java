/*
 * Tests for MallConfig, which reads Firebase Remote Config values as JSON keyed by mall id. One
 * test launches the app for a mall and reads the config from the app component. The others build a
 * MallConfig directly after setting a single remote-config default. A flag counts as on only when
 * the mall's own entry is true. Wrong-mall entries and unparsable values read as off, lists read
 * as empty and numbers read as null.
 */
package app.mall.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;

import app.di.component.AppComponent;
import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.common.CustomApplication;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Remote-config feature flags: the per-mall defaults turn features on; an absent or false entry turns them off. */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
    }

    @After
    public void stopBackend() {
        // Only the server is shut here, because no test in this class calls openHome.
        backend.close();
    }

    @Test
    public void theAppsConfigForTheChosenMallHasTheDefaultFeaturesOn() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        // The config for the mall chosen at launch, taken from the app component rather than built
        // by hand.
        MallConfig config = AppComponent.getMallConfig(((CustomApplication) RuntimeEnvironment.getApplication()).appComponent());
        assertTrue(config.isUserPreferencesEnabled());
        assertTrue(config.isTicketlessParkingEnabled());
        assertEquals(List.of("parking", "giftcards", "events", "offers", "getting_here", "men_lounge", "announcements", "notifications", "lost_found", "accessibility"), config.getEnabledServices());
        assertTrue(config.isCalneDexEnabled());
    }

    /**
     * Sets one default on the shared FirebaseRemoteConfig instance and builds a MallConfig for
     * mallId. For example, key login_enabled with {"ccm":true} and mallId ccm gives
     * isLoginEnabled() true.
     */
    private static MallConfig config(String key, String value, String mallId) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(Collections.singletonMap(key, value));
        return new MallConfig(remoteConfig, mallId);
    }

    @Test
    public void aFlagIsOnOnlyForAMallWhoseEntryIsTrue() {
        assertTrue(config("login_enabled", "{\"ccm\":true}", "ccm").isLoginEnabled());
        assertFalse(config("login_enabled", "{\"ccm\":false}", "ccm").isLoginEnabled());
        // An entry that is true for another mall leaves this mall's flag off, and so does a value
        // that is not JSON.
        assertFalse(config("login_enabled", "{\"ccd\":true}", "ccm").isLoginEnabled());
        assertFalse(config("login_enabled", "not json", "ccm").isLoginEnabled());
    }

    @Test
    public void servicesAndNumbersAreReadPerMall() {
        assertEquals(List.of("parking", "events"), config("enabled_services", "{\"ccm\":[\"parking\",\"events\"]}", "ccm").getEnabledServices());
        assertTrue(config("enabled_services", "{}", "ccm").getEnabledServices().isEmpty());
        // A number present for the mall comes back as Integer 30. With no entry the result is
        // null, not 0.
        assertEquals(Integer.valueOf(30), config("smbu_online_session_expiry", "{\"ccm\":30}", "ccm").getCalneDexSessionExpiry());
        assertNull(config("smbu_online_session_expiry", "{}", "ccm").getCalneDexSessionExpiry());
        // The complaint number is read from the "moe" entry even though the mall is ccm.
        assertEquals("+971", config("customer_complaint_contact_number", "{\"moe\":\"+971\"}", "ccm").getComplaintContactNumber());
    }
}
