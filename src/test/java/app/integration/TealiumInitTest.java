package app.integration;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.tealium.collect.listeners.CollectUpdateListener;
import com.tealium.library.Tealium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.visitor.VisitorIdEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy Tealium library's set-up (the copied InitTask): a new instance subscribes its listeners to its message
 * router and is ready; events tracked then go through the router.
 */
@RunWith(RobolectricTestRunner.class)
public class TealiumInitTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newInstanceSubscribesItsListenersAndIsReady() {
        Tealium tealium = Tealium.createInstance("init-test", Tealium.Config.create(app, "account", "profile", "dev"));

        assertTrue(tealium.j);
        assertEquals(5, tealium.a_4.listeners.size());
        assertTrue(tealium.a_4.listeners.get(4) instanceof ApplicationStateListener);
        tealium.trackEvent("store_view", null);
        assertEquals("store_view", tealium.a_4.sent.get(0));
        Tealium.destroyInstance("init-test");
    }

    /** On a television the application state is not listened to; a collect-update listener adds the visitor id's. */
    @Test
    public void televisionSkipsAppStateAndCollectListenerAddsVisitorId() {
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        Tealium.Config config = Tealium.Config.create(app, "account", "profile", "dev");
        config.getEventListeners().add(new CollectUpdateListener() { });
        Tealium tealium = Tealium.createInstance("tv-test", config);

        assertEquals(5, tealium.a_4.listeners.size());
        VisitorIdEvent visitor = (VisitorIdEvent) tealium.a_4.listeners.get(4);
        assertEquals(tealium.b.getVisitorId(), visitor.getVisitorId());
        Tealium.destroyInstance("tv-test");
    }
}
