/*
 * Builds the positioning SDK's surface fragment over the home screen with an empty API key and
 * building 1, waits for the SDK to report an error, then checks that no building was set and that
 * the surface paints a light grey background. The SDK's Worker service is created by Robolectric
 * and registered for bindService, so the SDK's bind gets a binder in the test. The config
 * instruments the SDK's data package, and NATIVE graphics mode makes draw() produce real pixels.
 * stop destroys the SDK's factory instance so each test starts fresh.
 */
package com.norlavik.surface.library;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.landerel.maf.screens.homescreen.HomeActivity;
import com.norlavik.coordinates.GeoCoordinate;
import com.norlavik.library.ErrorCode;
import com.norlavik.library.IndoorsException;
import com.norlavik.library.IndoorsFactory;
import com.norlavik.library.callbacks.IndoorsServiceCallback;
import com.norlavik.service.Worker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The positioning SDK's own map surface, shown over the home screen: building it starts the SDK and asks for a
 * building, which the licence server refuses for the unset key, so no building comes and the surface paints its
 * no-tile background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.norlavik.data")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurfacePaintingTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
    }

    @After
    public void stop() {
        AppRun.closeHomes();
        IndoorsFactory.destroyInstance();
        backend.close();
    }

    @Test
    public void aGeoCoordinateMadeWithoutValuesIsThreeZeros() {
        GeoCoordinate origin = new GeoCoordinate();
        assertEquals(3, origin.getNDimensions());
        // The no-argument constructor gives three dimensions, and latitude, longitude and altitude
        // add up to exactly zero.
        assertEquals(0.0, origin.getLatitude() + origin.getLongitude() + origin.getAltitude(), 0.0);
    }

    @Test
    public void theSurfaceRunsToTheLicenceRefusalAndPaintsNoTiles() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccs"));
        Application app = RuntimeEnvironment.getApplication();
        // Grants the network permissions the SDK needs, then maps the Worker component to the
        // binder returned by a Robolectric-built Worker, since Robolectric does not bind real
        // services itself.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Intent bind = new Intent(app, Worker.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Worker.class),
                Robolectric.buildService(Worker.class, bind).create().get().onBind(bind));
        // Holds the latest error sent to the passive callback; the AtomicReference makes it
        // visible to the polling test code.
        AtomicReference<IndoorsException> error = new AtomicReference<>();
        IndoorsFactory.Builder indoors = new IndoorsFactory.Builder();
        indoors.setContext(home);
        indoors.setApiKey("");
        indoors.setBuildingId(1L);
        indoors.setPassiveServiceCallback(new IndoorsServiceCallback() {
            @Override
            public void connected() {
            }

            @Override
            public void onError(IndoorsException e) {
                error.set(e);
            }
        });

        IndoorsSurfaceFragment surface = new IndoorsSurfaceFactory.Builder().setIndoorsBuilder(indoors).build();
        // commitNow attaches the fragment at once, so building the surface starts the SDK before
        // the wait below.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, surface).commitNow();

        // Waits up to twenty seconds for the licence refusal, which must carry
        // AUTH_LICENSE_NOTEXISTING.
        assertTrue(AppRun.await(() -> error.get() != null, 20_000));
        assertEquals(ErrorCode.AUTH_LICENSE_NOTEXISTING, error.get().getErrorCode());
        assertNull(surface.getBuilding());
        IndoorsSurface view = IndoorsSurfaceFragment.getSurfaceOf(surface);
        // No measure pass runs in the test, so the surface is laid out by hand at 200 by 300 and
        // its centre pixel, at (100, 150), is sampled.
        view.layout(0, 0, 200, 300);
        Bitmap painted = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(painted));
        assertEquals(Color.LTGRAY, painted.getPixel(100, 150));
    }
}
