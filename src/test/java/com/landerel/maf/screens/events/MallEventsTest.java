package com.landerel.maf.screens.events;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.AppRun;
import app.start.HomeTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job F1: from the home feed the user opens all of the mall's events, not only those the feed shows. */
@RunWith(RobolectricTestRunner.class)
public class MallEventsTest extends HomeTestBase {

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
