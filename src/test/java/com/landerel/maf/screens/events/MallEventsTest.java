/*
 * Checks two ways into the events list. The home feed's show-events button must open a
 * MallEventsFragment that lists events the feed leaves out. Add to calendar on an event row must
 * start an ACTION_INSERT calendar intent with the title and the begin and end times. The qualifier
 * sets a 360 by 1000 dp screen.
 */
package com.landerel.maf.screens.events;

import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import app.start.AppRun;
import app.start.HomeTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the home feed the user opens all of the mall's events, not only those the feed shows; an event's Add to
 * calendar hands the calendar its title and days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // a tall screen lays out every row of the page
public class MallEventsTest extends HomeTestBase {

    /**
     * True only when the fragment has a view containing the text. A null fragment or view gives
     * false.
     */
    private static boolean shows(Fragment fragment, String text) {
        View view = fragment == null ? null : fragment.getView();
        return view != null && AppRun.viewWithText(view, text) != null;
    }

    @Test
    public void showAllEventsListsEveryEventOfTheMall() {
        assertTrue("the home feed shows", AppRun.await(() -> top() != null && top().getView() != null
                && top().getView().findViewById(R.id.showEventsBtn) != null, 5_000));
        assertTrue(shows(top(), "Winter Festival"));
        // "Food Truck Nights" is absent from the feed, so finding it later shows the list holds
        // more than the feed did.
        assertFalse("not in the feed", shows(top(), "Food Truck Nights"));
        // Taps within a second of the last accepted one are ignored; the test clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The button is clicked with performClick rather than AppRun.tap.
        top().getView().findViewById(R.id.showEventsBtn).performClick();
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && shows(top(), "Food Truck Nights"), 5_000));
        assertTrue(shows(top(), "Winter Festival"));
        assertTrue(shows(top(), "Kids Art Weekend"));
        assertNotNull(AppRun.viewWithText(top().getView(), "Events"));
    }

    @Test
    public void addToCalendarHandsTheCalendarTheEventsTitleAndDays() throws Exception {
        home.navigateToDeepLink("moe://events", "service");
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && shows(top(), "Winter Festival"), 5_000));
        View row = AppRun.viewWithText(top().getView(), "Winter Festival");
        // Climbs from the title's view through its parents until an ancestor holds the calendar
        // button, which is the row of that event.
        while (row.findViewById(R.id.buttonAddToCalendar) == null) {
            row = (View) row.getParent();
        }
        View add = row.findViewById(R.id.buttonAddToCalendar);
        assertTrue(add.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(add);

        Intent calendar = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals("Winter Festival", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // The expected times are parsed with SimpleDateFormat in the JVM's default time zone. The
        // begin extra must equal 2026-12-10 16:00 in milliseconds, and the end extra 2027-01-05
        // 22:00.
        SimpleDateFormat days = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.UK);
        // getLongExtra falls back to 0, so a missing extra fails the comparison instead of
        // throwing.
        assertEquals(days.parse("2026-12-10 16:00").getTime(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(days.parse("2027-01-05 22:00").getTime(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }
}
