package com.landerel.maf.screens.events;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job F1: from the home feed the user opens all of the mall's events, not only those the feed shows. */
@RunWith(RobolectricTestRunner.class)
public class MallEventsTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccm")).setup().get();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private Fragment top() {
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private static boolean shows(Fragment fragment, String text) {
        View view = fragment == null ? null : fragment.getView();
        return view != null && AppRun.viewWithText(view, text) != null;
    }

    @Test
    public void showAllEventsListsEveryEventOfTheMall() {
        assertTrue("the home feed shows", AppRun.await(() -> top() != null && top().getView() != null
                && top().getView().findViewById(R.id.showEventsBtn) != null, 5_000));
        assertTrue(shows(top(), "Winter Festival"));
        assertFalse("not in the feed", shows(top(), "Food Truck Nights"));
        // Taps within a second of the last accepted one are ignored; the test clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        top().getView().findViewById(R.id.showEventsBtn).performClick();
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && shows(top(), "Food Truck Nights"), 5_000));
        assertTrue(shows(top(), "Winter Festival"));
        assertTrue(shows(top(), "Kids Art Weekend"));
        assertNotNull(AppRun.viewWithText(top().getView(), "Events"));
    }
}
