/*
 * Launches the app from its launcher activity under Robolectric, with the app pointed at a fresh
 * StandInBackend, and waits until a PermissionsDialog is attached with a view. Each test then
 * drives the dialog through answerAllow, which taps "Allow", reads the permission request the
 * shadow activity recorded and feeds a chosen result back into the activity. The backend is
 * started before each test and closed after it, so no test sees another's server.
 */
package com.landerel.maf.screens.homescreen.map.permissionsDialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.midaren.MallListDialogFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a first launch the splash asks for the location permission; "Allow" asks the system, a granted
 * answer shows as allowed and "Continue" goes on to the mall picker. After a "don't ask again" denial, "Allow"
 * opens the app's settings page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsDialogTest {

    /**
     * Started in firstLaunch and closed in stopBackend, so each test has its own.
     */
    private StandInBackend backend;
    /**
     * The launched activity; shown searches its support fragment manager for the dialog and the
     * mall picker.
     */
    private FragmentActivity splash;

    @Before
    public void firstLaunch() throws Exception {
        backend = StandInBackend.start();
        // The app must be pointed at the backend before the activity is built, or its startup
        // calls would not reach it.
        AppRun.pointAt(backend);
        // Clears any mall chosen earlier in the same process, so the launch starts with no mall
        // selected.
        AppState.INSTANCE.setSelectedMall(null);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through creation to a resumed, visible state; the cast gives
        // access to the support fragment manager.
        splash = (FragmentActivity) Robolectric.buildActivity(AppRun.launcherClass(launcher), launcher).setup().get();
        // Waits for the view as well as the dialog, because the tests call requireView, which
        // throws while the view is null.
        assertTrue(AppRun.await(() -> dialog() != null && dialog().getView() != null, 30_000));
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /**
     * Returns the first top-level fragment of the given type, or null when none is attached; child
     * fragments are not searched.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private PermissionsDialog dialog() {
        return shown(PermissionsDialog.class);
    }

    /** Taps "Allow" and gives the system's answer to the request it made. */
    private void answerAllow(int answer) {
        dialog().requireView().findViewById(R.id.buttonLocationAllow).performClick();
        // The request exists only if the tap made the activity ask the system; the assertions
        // below fail otherwise.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("the system is asked", request);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Only a granted answer is also recorded on the shadow, so later permission checks by the
        // app agree with the result delivered below.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(splash).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Robolectric does not answer requests by itself, so the result is delivered by hand: one
        // entry, matching the fine-location permission checked above.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
    }

    @Test
    public void aGrantedLocationPermissionShowsAsAllowedAndContinueOpensTheMallPicker() {
        // The shadow LocationManager reports location as enabled before the permission is granted.
        shadowOf((LocationManager) splash.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        answerAllow(PackageManager.PERMISSION_GRANTED);

        View status = dialog().requireView().findViewById(R.id.textLocationStatus);
        // Polled rather than read at once, since the dialog may update after the result is
        // handled.
        assertTrue("shown as allowed", AppRun.await(() -> status.getVisibility() == View.VISIBLE, 5_000));
        dialog().requireView().findViewById(R.id.buttonContinue).performClick();
        // The 15 s wait is longer than the 5 s the message gives for a location fix to arrive;
        // after that the mall picker fragment is expected.
        assertTrue("no fix within 5 s: the picker", AppRun.await(() -> shown(MallListDialogFragment.class) != null, 15_000));
    }

    @Test
    public void afterADenialNotToBeAskedAgainAllowOpensTheAppSettings() {
        // No grant is recorded on the shadow, so the permission stays denied.
        answerAllow(PackageManager.PERMISSION_DENIED);
        // Lets 300 ms of app time pass so the denial is handled before "Allow" is tapped again.
        AppRun.runFor(300);

        dialog().requireView().findViewById(R.id.buttonLocationAllow).performClick();
        // Takes, and removes, the next activity the splash started.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is the "package:" scheme followed by the app's package name.
        assertEquals("package:com.belongi.citycenter", settings.getDataString());
    }
}
