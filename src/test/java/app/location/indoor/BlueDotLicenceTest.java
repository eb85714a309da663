package app.location.indoor;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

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

import java.util.concurrent.atomic.AtomicReference;

import app.start.AppRun;
import com.landerel.maf.common.CustomApplication;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job "indoor positioning, the blue dot": in a mall with the blue dot on, the app's location provider
 * starts the positioning SDK, which binds its service and asks for the mall's building; with no licence
 * key the licence server refuses, the SDK reports AUTH_LICENSE_NOTEXISTING and no position comes out.
 * (Robolectric, as the host, turns System.loadLibrary into a no-op in the instrumented loader package:
 * the native side is the JNI stand-in.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.norlavik.data")
public class BlueDotLicenceTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppRun.openHome(AppRun.launchWithDefaultMall("ccs"));
    }

    @After
    public void stop() {
        AppRun.closeHomes();
        IndoorsFactory.destroyInstance();
        backend.close();
    }

    @Test
    public void blueDotEndsAtTheLicenceRefusal() {
        Application app = RuntimeEnvironment.getApplication();
        // Normal permissions of the manifest, granted at install on a device.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // The system's part of bindService: the SDK's service (declared in the manifest) answers the bind.
        Intent bind = new Intent(app, Worker.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Worker.class),
                Robolectric.buildService(Worker.class, bind).create().get().onBind(bind));
        BaseLocationProvider provider = ((CustomApplication) app).appComponent().dbRepository.get();

        provider.startTracking();
        AtomicReference<IndoorsException> error = new AtomicReference<>();
        IndoorsFactory.createInstance(app, "", new IndoorsServiceCallback() {
            @Override
            public void connected() {
            }

            @Override
            public void onError(IndoorsException e) {
                error.set(e);
            }
        }, false);

        assertTrue(AppRun.await(() -> error.get() != null, 20_000));
        assertEquals(ErrorCode.AUTH_LICENSE_NOTEXISTING, error.get().getErrorCode());
        assertFalse(provider.getLocationSubject().hasValue());
    }
}
