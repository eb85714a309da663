/*
 * Checks that a home screen opened with no shop client or session ids ends up with a guest
 * session. The session id is saved in the app preferences with a timestamp, the same id is handed
 * to SdkHolder, and the "New in" row then appears.
 */
package app.home.fragment;

import com.dranotix.core.sharedpreferences.AppPreferencesManager;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppState;
import app.start.AppRun;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Opening home with no shop session starts a guest one (GuestSessionCallback), keeps it and then loads the "new in" row. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuestSessionTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        // SdkHolder.INSTANCE is process-wide, so both ids are cleared to keep a session from an
        // earlier test from counting as the guest one.
        SdkHolder.INSTANCE.setClientId(null);
        SdkHolder.INSTANCE.setSessionId(null);
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    @Test
    public void aGuestShopSessionIsKeptAndTheNewInRowLoads() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        AppPreferencesManager preferences = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().preferencesManager.get();
        assertTrue(AppRun.await(() -> preferences.getCalneDexGuestSessionId() != null, 10_000));
        // The stored id and the SDK's id must be the same value, not merely both set.
        assertEquals(preferences.getCalneDexGuestSessionId(), SdkHolder.INSTANCE.getSessionId());
        assertTrue(preferences.getCalneDexGuestSessionIdTimeStamp() > 0);
        // The request log is the failure message, to show what was asked of the backend if the row
        // never appears.
        assertTrue(backend.requests().toString(), AppRun.await(() -> AppRun.viewWithText(home.getWindow().getDecorView(), "New in") != null, 10_000));
    }
}
