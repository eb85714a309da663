/*
 * Robolectric tests that launch the app twice through its launcher intent, first walking the
 * permission dialog, the mall list and the default-mall sheet, then checking how the second launch
 * behaves. Setup starts a new backend, points the app at it and clears the selected mall, while
 * teardown closes any opened home activities and the backend. pickOnFirstLaunch returns the intent
 * that the first splash started, which both tests expect to be HomeActivity. Choosing
 * set-as-default makes the next launch go straight to home for ccs, while choosing later leaves
 * the next launch asking again.
 */
package com.landerel.maf.screens.splashscreen;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppState;
import app.mall.picker.SetDefaultMallDialog;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.homescreen.map.permissionsDialog.PermissionsDialog;
import com.landerel.maf.screens.midaren.MallListDialogFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall picked and set as default is used by the next launch, which skips the picker. */
@RunWith(RobolectricTestRunner.class)
public class DefaultMallStartTest {

    /**
     * A new backend for each test; its requests() log shows which calls a launch made.
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Clearing the selected mall keeps one test's choice from carrying into the next through
        // the AppState singleton.
        AppState.INSTANCE.setSelectedMall(null);
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private static FragmentActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent names the app's entry activity; AppRun.launcherClass turns it into a
        // class, and setup() drives that activity through create, start and resume.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (FragmentActivity) Robolectric.buildActivity(AppRun.launcherClass(launcher), launcher).setup().get();
    }

    /** First launch: no stored mall, so the user goes through the picker and answers the default-mall sheet. */
    private static Intent pickOnFirstLaunch(String mallName, int answer) throws Exception {
        FragmentActivity splash = launch();
        // Up to 30 seconds, since the malls load from the backend before the permission dialog
        // appears.
        assertTrue(AppRun.await(() -> AppRun.shown(splash.getSupportFragmentManager(), PermissionsDialog.class) != null, 30_000));
        // Continuing without location leads on to the mall list.
        AppRun.shown(splash.getSupportFragmentManager(), PermissionsDialog.class).requireView().findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppRun.await(() -> AppRun.shown(splash.getSupportFragmentManager(), MallListDialogFragment.class) != null, 5_000));
        MallListDialogFragment picker = AppRun.shown(splash.getSupportFragmentManager(), MallListDialogFragment.class);
        // Mall rows load asynchronously, so the named row is waited for before it is tapped.
        assertTrue(AppRun.await(() -> AppRun.viewWithText(picker.requireView(), mallName) != null, 2_000));
        AppRun.tap(AppRun.viewWithText(picker.requireView(), mallName));
        picker.requireView().findViewById(R.id.buttonContinue).performClick();
        // The default-mall sheet is a child of the picker, so it is looked up in the picker's
        // child fragment manager.
        assertTrue(AppRun.await(() -> AppRun.shown(picker.getChildFragmentManager(), SetDefaultMallDialog.class) != null, 5_000));
        // answer is the id of the sheet button to press, either set-as-default or later in these
        // tests.
        AppRun.shown(picker.getChildFragmentManager(), SetDefaultMallDialog.class).requireView().findViewById(answer).performClick();
        assertTrue(AppRun.await(() -> shadowOf(splash).peekNextStartedActivity() != null, 10_000));
        // getNextStartedActivity removes the intent from the shadow's queue, unlike
        // peekNextStartedActivity, which the wait above uses.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aMallSetAsDefaultOpensStraightAwayOnTheNextLaunch() throws Exception {
        Intent first = pickOnFirstLaunch("Sharjah Mall", R.id.buttonSetAsDefault);
        assertEquals(HomeActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("ccs", AppState.INSTANCE.getActiveMall().getId());
        // Records how many requests the first launch made, so the sublist taken below holds only
        // the second launch's requests.
        int before = backend.requests().size();

        FragmentActivity splash = launch();
        assertTrue("home opens", AppRun.await(() -> shadowOf(splash).peekNextStartedActivity() != null, 20_000));
        assertNull("no permission question", AppRun.shown(splash.getSupportFragmentManager(), PermissionsDialog.class));
        assertNull("no mall picker", AppRun.shown(splash.getSupportFragmentManager(), MallListDialogFragment.class));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Sharjah Mall", AppState.INSTANCE.getActiveMall().getName());
        List<String> second = backend.requests().subList(before, backend.requests().size());
        // The second launch fetches the ccs home data itself; each log entry starts with the
        // method and path.
        assertTrue(second.toString(), second.stream().anyMatch(r -> r.startsWith("GET /malls/ccs/home")));
        // The splash finishes itself once it has handed over to home.
        assertTrue(splash.isFinishing());

        // The started intent is then opened as a HomeActivity to check that it stays open.
        HomeActivity activity = AppRun.openHome(home);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMallPickedForLaterIsNotRememberedSoTheNextLaunchAsksAgain() throws Exception {
        Intent first = pickOnFirstLaunch("Sharjah Mall", R.id.buttonLater);
        assertEquals(HomeActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("ccs", AppState.INSTANCE.getActiveMall().getId());

        FragmentActivity splash = launch();
        // With no stored choice, the second launch goes back to the permission dialog and starts
        // no activity.
        assertTrue("asked again", AppRun.await(() -> AppRun.shown(splash.getSupportFragmentManager(), PermissionsDialog.class) != null, 20_000));
        assertNull("home is not opened", shadowOf(splash).peekNextStartedActivity());
    }
}
