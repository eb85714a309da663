package com.landerel.maf.data.db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.data.location.LocationDao;
import app.start.AppRun;
import com.landerel.maf.common.CustomApplication;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job "record and share location-session logs", its store: the app's Room database (through the app's
 * own DI, after the app has started) keeps the location rows and gives back one session's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationLogTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    @After
    public void stop() {
        AppRun.closeHomes();
        backend.close();
    }

    @Test
    public void rowsOfOneSessionAreKeptAndReadBack() {
        LocationDao dao = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().database.get().locationDao();

        // Room refuses the main thread, as the app's callers do on Schedulers.io().
        Completable.fromAction(() -> {
            dao.insertLocation(new LocationEntity(7, "12.5", "40.0", 0, "2026-12-15T05:00:00Z", "Coffee Corner"));
            dao.insertLocation(new LocationEntity(8, "99.0", "10.0", 1, "2026-12-15T05:00:01Z", "Shoe Gallery"));
            dao.insertLocation(new LocationEntity(7, "13.0", "41.5", 1, "2026-12-15T05:00:02Z", "Coffee Corner"));
        }).subscribeOn(Schedulers.io()).blockingAwait();
        List<LocationEntity> session = dao.getLocationsBySession(7).subscribeOn(Schedulers.io()).blockingGet();

        assertEquals(2, session.size());
        assertEquals("12.5", session.get(0).getIndoorsX());
        assertEquals("41.5", session.get(1).getIndoorsY());
        assertEquals(1, session.get(1).getFloor());
        // New rows get their keys from the database: id 0 is stored as "no id".
        assertTrue(session.get(0).getId() > 0 && session.get(1).getId() > session.get(0).getId());
    }
}
