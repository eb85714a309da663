/*
 * Robolectric tests of the launch path against a backend started for each test: loading the mall
 * list and storing a picked default, loading a signed-in user's preferences before home opens, and
 * a forced-update dialog driven by the config's minimum version. Launching uses the package's
 * launcher intent, and the two shown helpers find a fragment by type in a fragment manager. Each
 * test first sets AppState's selected mall to null, and the preferences test undoes its login
 * status and system property in a finally block.
 */
package com.landerel.maf.screens.splashscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.belongi.citycenter.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.injection.AppState;
import app.mall.picker.SetDefaultMallDialog;
import app.start.AppRun;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;
import com.landerel.maf.screens.homescreen.map.permissionsDialog.PermissionsDialog;
import com.landerel.maf.screens.midaren.MallListDialogFragment;
import standin.StandInBackend;
import app.auth.AuthenticationStatus;
import app.auth.events.RxBus;
import com.landerel.maf.common.CustomApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open the app, malls load, a mall is picked; the forced update gate; and loading the preferences, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private FragmentActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (FragmentActivity) Robolectric.buildActivity(AppRun.launcherClass(launcher), launcher).setup().get();
    }

    /**
     * Searches only the activity's own fragment manager; a dialog shown as a child of another
     * fragment needs the overload below.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return shown(activity.getSupportFragmentManager(), type);
    }

    /**
     * Returns the first fragment of that type in the manager's current list, or null; fragments
     * nested in child managers are not searched.
     */
    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void mallsLoadFromTheBackendAndTheUserPicksOneAsDefault() throws Exception {
        FragmentActivity splash = launch();
        assertTrue("malls load", AppRun.await(() -> shown(splash, PermissionsDialog.class) != null, 30_000));
        // By the time the dialog shows, the three malls from the backend are in AppState.
        assertEquals(3, AppState.INSTANCE.getMallList().size());

        // No preferred mall and no location: the permission dialog shows; carrying on without it opens the picker.
        shown(splash, PermissionsDialog.class).requireView().findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppRun.await(() -> shown(splash, MallListDialogFragment.class) != null, 5_000));
        MallListDialogFragment picker = shown(splash, MallListDialogFragment.class);
        // The result of this wait is not asserted; the tap below relies on the row being there.
        AppRun.await(() -> AppRun.viewWithText(picker.requireView(), "Mirdif Mall") != null, 2_000);
        AppRun.tap(AppRun.viewWithText(picker.requireView(), "Mirdif Mall"));
        picker.requireView().findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppRun.await(() -> shown(picker.getChildFragmentManager(), SetDefaultMallDialog.class) != null, 5_000));
        shown(picker.getChildFragmentManager(), SetDefaultMallDialog.class).requireView().findViewById(R.id.buttonSetAsDefault).performClick();

        assertTrue(AppRun.await(() -> shadowOf(splash).peekNextStartedActivity() != null, 10_000));
        // The in-memory active mall and the stored preferred branch id are both ccm, so the choice
        // is kept for later launches.
        assertEquals("ccm", AppState.INSTANCE.getActiveMall().getId());
        assertEquals("ccm", new AppPreferencesManager(splash.getApplication()).getPreferredBranchId());
    }

    @Test
    public void aSignedInUsersPreferencesAreLoadedBeforeHomeOpens() throws Exception {
        // Points the sign-in domain property at the backend so the login below reaches it; it is
        // cleared in finally because system properties outlive the test.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppRun.installBrowser();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // blockingFirst waits for the login stream's first value, which must be true.
        assertTrue(app.appComponent().authenticationManager.get().login("sam@example.com", "Passw0rd!").blockingFirst());
        // Preferences are cleared so that only the launch below can fill them.
        AppState.INSTANCE.setPreferences(null);
        try {
            assertNotNull("home opens", AppRun.launchWithDefaultMall("ccm"));
            assertFalse("the mall's preference categories", AppState.INSTANCE.getPreferences().getSubCategories().isEmpty());
        } finally {
            // Publishes an authentication status built with null, so later tests do not start
            // signed in.
            RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
            System.clearProperty("citycenter.auth0.domain");
        }
    }

    @Test
    public void aNewerMinimumVersionShowsAnUpdateDialogThatCannotBeDismissed() throws Exception {
        // The config is deep-copied, so the edit touches only the copy until setConfig installs
        // it.
        JsonObject config = backend.config("cc").deepCopy();
        // Sets minSupportedVersion in the android block; the test expects the splash to treat this
        // value as newer than the running app.
        config.getAsJsonObject("android").addProperty("minSupportedVersion", 1019);
        backend.setConfig("cc", config);

        FragmentActivity splash = launch();
        assertTrue(AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10_000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title must match the forceUpdate title from the same config.
        assertEquals(config.getAsJsonObject("android").getAsJsonObject("forceUpdate").get("title").getAsString(),
                shadowOf(dialog).getTitle().toString());

        // Back is sent to the dialog itself, and it stays showing.
        dialog.onBackPressed();
        assertTrue("back does not dismiss it", dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The condition never holds, so this just runs the main looper for 200 ms to let the
        // button's work complete.
        AppRun.await(() -> false, 200);
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The positive button opens the config's storeUrl.
        assertEquals(config.getAsJsonObject("android").get("storeUrl").getAsString(), store.getDataString());
        assertTrue("the update dialog is shown again", ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Once the store intent has been taken, no other activity, such as home, is queued.
        assertNull("the app goes no further", shadowOf(splash).getNextStartedActivity());
    }
}
