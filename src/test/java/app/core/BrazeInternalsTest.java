package app.core;

import android.app.Application;
import android.graphics.Bitmap;

import com.braze.Braze;
import com.braze.models.BrazeGeofence;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.braze.endpoint.CardsSubscriber;
import app.braze.endpoint.p2;
import app.handlers.LocationUpdateHandler;
import app.braze.endpoint.GeofenceTransitionHandler;
import app.braze.endpoint.configuration.AppConfigurationProvider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The messaging SDK's copied internals as the app's analytics drives them (events, flush, geofences, images). */
@RunWith(RobolectricTestRunner.class)
public class BrazeInternalsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A custom event logged through the app's Braze instance waits for a flush, which sends it in one request. */
    @Test
    public void customEventIsLoggedThenFlushed() {
        Braze braze = Braze.getInstance(app);
        int sentBefore = braze.getSentRequests().size();
        braze.logCustomEvent("store_opened");
        assertEquals(sentBefore, braze.getSentRequests().size());

        braze.requestImmediateDataFlush();

        assertEquals(sentBefore + 1, braze.getSentRequests().size());
        SyncRequest sent = braze.getSentRequests().get(sentBefore);
        assertEquals("store_opened", sent.getEvents().get(0).name);
        // A flush with nothing logged queues its empty request instead of sending it.
        braze.requestImmediateDataFlush();
        assertEquals(sentBefore + 1, braze.getSentRequests().size());
    }

    /** The SDK messenger keeps an event no one heard and hands it to the first subscriber of its class. */
    @Test
    public void messengerReplaysAnUnheardEventAndStaysSilentWhenDisabled() {
        EventManager messenger = new EventManager(() -> false);
        StringBuilder heard = new StringBuilder();
        messenger.publish("early", String.class);
        messenger.subscribe(heard::append, String.class);
        messenger.publish("late", String.class);
        assertEquals("earlylate", heard.toString());

        EventManager disabled = new EventManager(() -> true);
        disabled.publish("lost", String.class);
        disabled.subscribe(heard::append, String.class);
        assertEquals("earlylate", heard.toString());
    }

    private bo.app.l_2 geofenceManager(String geofenceJson) throws Exception {
        bo.app.l_2 manager = new bo.app.l_2();
        manager.isInitialized = true;
        bo.app.p_2 publisher = new bo.app.p_2();
        publisher.config = new AppConfigurationProvider(app);
        manager.eventPublisher = publisher;
        manager.g.add(new BrazeGeofence(new JSONObject(geofenceJson)));
        manager.j_3.h = 0;
        return manager;
    }

    /** Entering a geofence publishes its event and a report; a second entry within the geofence's interval is not reported. */
    @Test
    public void geofenceTransitionIsPublishedAndReportedOnce() throws Exception {
        bo.app.l_2 manager = geofenceManager("{\"id\":\"mall\",\"enter_min_interval_seconds\":600}");
        CardsSubscriber sdk = new CardsSubscriber(new CardsSubscriber.SdkComponents(null, manager));
        bo.app.p_2 publisher = (bo.app.p_2) manager.eventPublisher;

        new GeofenceTransitionHandler("mall", GeofenceTransition.ENTER, sdk).invoke();

        assertEquals(2, publisher.handed.size());
        assertEquals(new LocationEventRequest("mall", "enter"), publisher.handed.get(0));
        assertTrue(publisher.handed.get(1) instanceof GeofenceReportRequest);
        assertTrue(manager.getGeofenceStorage().getLastReportTimes().containsKey("enter_mall"));

        new GeofenceTransitionHandler("mall", GeofenceTransition.ENTER, sdk).invoke();
        assertEquals(3, publisher.handed.size());
        assertFalse(publisher.handed.get(2) instanceof GeofenceReportRequest);
    }

    /** A disabled transition is still reported but not published; an unknown id or a manager not set up does nothing. */
    @Test
    public void geofenceRulesForDisabledUnknownAndUninitialised() throws Exception {
        bo.app.l_2 manager = geofenceManager("{\"id\":\"gate\",\"exit_enabled\":false}");
        CardsSubscriber sdk = new CardsSubscriber(new CardsSubscriber.SdkComponents(null, manager));
        bo.app.p_2 publisher = (bo.app.p_2) manager.eventPublisher;

        new GeofenceTransitionHandler("gate", GeofenceTransition.EXIT, sdk).invoke();
        assertEquals(1, publisher.handed.size());
        assertTrue(publisher.handed.get(0) instanceof GeofenceReportRequest);

        new GeofenceTransitionHandler("other", GeofenceTransition.ENTER, sdk).invoke();
        assertEquals(1, publisher.handed.size());

        manager.isInitialized = false;
        new GeofenceTransitionHandler("gate", GeofenceTransition.ENTER, sdk).invoke();
        assertEquals(1, publisher.handed.size());
    }

    /** A triggered action matches an event of its conditions only inside its time window. */
    @Test
    public void triggeredActionMatchesWithinItsWindow() throws Exception {
        long now = System.currentTimeMillis() / 1000L;
        String conditions = "\"trigger_condition\":[{\"type\":\"custom_event\",\"data\":{\"event_name\":\"checkout\"}},{\"type\":\"bogus\"}]";
        TriggeredAction open = new TriggeredAction(new JSONObject("{\"id\":\"a1\"," + conditions + "}")) { };
        assertEquals(1, open.getTriggerConditions().size());
        assertTrue(open.matchesEvent(new q2("custom_event", "checkout")));
        assertFalse(open.matchesEvent(new q2("custom_event", "browse")));
        assertEquals("a1", open.toJson().getString("id"));

        TriggeredAction ended = new TriggeredAction(new JSONObject("{\"id\":\"a2\",\"end_time\":" + (now - 10) + "," + conditions + "}")) { };
        assertFalse(ended.matchesEvent(new q2("custom_event", "checkout")));
    }

    /** A bitmap kept in the disk cache comes back after the cache is reopened; a missing key gives null. */
    @Test
    public void bitmapDiskCacheKeepsImagesAcrossReopen() throws Exception {
        File dir = Files.createTempDirectory("braze-images").toFile();
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        new BitmapDiskCache(dir, 1, 1, 1_000_000L).putBitmap("https://img.example/a.png", bitmap);

        BitmapDiskCache reopened = new BitmapDiskCache(dir, 1, 1, 1_000_000L);
        assertTrue(reopened.hasBitmap("https://img.example/a.png"));
        Bitmap back = reopened.getBitmap("https://img.example/a.png");
        assertNotNull(back);
        assertNull(reopened.getBitmap("https://img.example/missing.png"));
        assertFalse(reopened.hasBitmap("https://img.example/missing.png"));
    }

    /** A recorded location is logged through the SDK manager. */
    @Test
    public void recordedLocationIsLogged() {
        BrazeManagerImpl manager = new BrazeManagerImpl();
        BrazeLocationManager locations = new BrazeLocationManager(app, manager, new AppConfigurationProvider(app));
        assertTrue(locations.recordLocation(new BrazeLocation(25.1, 55.2, null, null)));
        assertEquals(1, manager.getLoggedEvents().size());
    }

    /** A session start sends the session's event, asks for a flush, clears the user cache, requests geofences and reports the card sync times. */
    @Test
    public void sessionStartIsHandled() {
        w0 manager = new w0();
        manager.a = app;
        manager.m = new AppConfigurationProvider(app);
        manager.b = new bo.app.o_2(app, manager.m);
        manager.f.c = app.getSharedPreferences("braze_user", 0);
        manager.f.c.edit().putString("first_name", "Sam").commit();
        manager.n.d = app.getSharedPreferences("braze_cards", 0);
        manager.n.d.edit().putLong("last_card_updated_at", 40L).commit();
        int geofenceRequests = p2.requests;

        new LocationUpdateHandler(manager).a(new b5(new c5("s1")));

        bo.app.p_2 sdk = (bo.app.p_2) manager.d;
        assertEquals("s1", ((r1) sdk.handed.get(0)).sessionId.toString());
        assertEquals(1, sdk.flushRequests);
        assertTrue(manager.f.c.getAll().isEmpty());
        assertEquals(1, manager.configsApplied);
        assertEquals(geofenceRequests + 1, p2.requests);
        assertArrayEquals(new long[]{40L, 0L}, sdk.cardSyncTimes);
        // Location collection stays off unless the app's settings turn it on.
        assertTrue(manager.b.requestedProviders.isEmpty());
    }

    /** The device object drops empty values and, when the allowlist is on, every key it doesn't list. */
    @Test
    public void deviceObjectExportsOnlyAllowedKeys() throws Exception {
        AppConfigurationProvider allowModel = new AppConfigurationProvider(app) {
            @Override
            public boolean getBooleanValue(String key, boolean defaultValue) {
                return key.equals("com_braze_device_object_whitelisting_enabled") || defaultValue;
            }

            @Override
            public <E extends Enum<E>> java.util.EnumSet<E> getGenericEnumSetFromStringSet(Class<E> type, ConfigurationKey key) {
                return java.util.EnumSet.of(Enum.valueOf(type, "MODEL"));
            }
        };
        DeviceObject open = new DeviceObject(new AppConfigurationProvider(app), "15", null, "Pixel", "en_AE", " ", null, true, null, "", null);
        JSONObject all = open.forJsonPut();
        assertEquals("Pixel", all.getString("model"));
        assertFalse(all.has("time_zone"));
        assertFalse(all.has("google_ad_id"));
        assertEquals(4, all.length());

        JSONObject allowed = new DeviceObject(allowModel, "15", null, "Pixel", "en_AE", "UTC", null, true, null, null, null).forJsonPut();
        assertEquals(1, allowed.length());
        assertEquals("Pixel", allowed.getString("model"));
        assertTrue(new DeviceObject(allowModel, "15", null, null, null, null, null, null, null, null, null).isEmpty());
    }
}
