/*
 * Starts each onboarding walkthrough type the way the app does, through the companion start with
 * the home activity and a callback. The started OnboardingActivity is then built from the captured
 * intent. The callback counter is a field, and JUnit makes a new test instance per test, so each
 * test counts from zero. Page counts come from the ViewPager adapter, and labels from the title
 * view and the Get started button.
 */
package com.landerel.maf.screens.onboarding;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import app.start.AppRun;
import app.start.HomeTestBase;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding walkthrough of each type, started through OnboardingActivity.start and ending in its callback. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends HomeTestBase {

    private final AtomicInteger callbacks = new AtomicInteger();

    /** Starts the walkthrough of the given type from the home screen, as its callers do. */
    private ActivityController<OnboardingActivity> start(int type) {
        // A Kotlin function type needs a Unit result, so the Java lambda returns Unit.INSTANCE
        // after counting.
        OnboardingActivity.Companion.start(home, type, () -> { callbacks.incrementAndGet(); return Unit.INSTANCE; });
        Intent started = shadowOf(home).getNextStartedActivity();
        // Confirms the start call queued an intent for OnboardingActivity before building from it.
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and pager
        // exist when they are read.
        return Robolectric.buildActivity(OnboardingActivity.class, started).setup();
    }

    private int pages(ActivityController<OnboardingActivity> screen) {
        return ((ViewPager) screen.get().findViewById(R.id.pagerOnBoarding)).getAdapter().getCount();
    }

    /** The page flags are the bundled remote-config defaults (all off), which every screen's config reloads. */
    @Test
    public void smartParkingWalkthroughEndsInItsCallback() {
        ActivityController<OnboardingActivity> screen = start(11);
        assertEquals(1, pages(screen));
        assertEquals("Drive in", ((TextView) screen.get().findViewById(R.id.textTitle)).getText().toString());
        Button getStarted = screen.get().findViewById(R.id.buttonGetStarted);
        assertTrue(getStarted.isAllCaps());
        idle();
        AppRun.tap(getStarted);
        // One tap gives exactly one callback, and the walkthrough closes itself.
        assertEquals(1, callbacks.get());
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }

    @Test
    public void eachTypeShowsItsPagesAndActionTitle() {
        // Each row is type, page count and button text; type 7 has no pages yet still shows its
        // button. Types not listed here are not checked.
        Object[][] expected = {{0, 4, "Get started"}, {1, 1, "Get started"}, {2, 3, "Explore trends"}, {3, 5, "Book a stylist"},
                {4, 5, "Get started"}, {5, 5, "Get started"}, {7, 0, "Get started"}};
        for (Object[] each : expected) {
            ActivityController<OnboardingActivity> screen = start((Integer) each[0]);
            assertEquals("type " + each[0], each[1], pages(screen));
            assertEquals("type " + each[0], each[2], ((Button) screen.get().findViewById(R.id.buttonGetStarted)).getText().toString());
            // Each screen is destroyed before the next is built, so only one walkthrough is alive
            // at a time.
            screen.destroy();
        }
        // Type 0 is started again to check its first title, which the table does not cover.
        ActivityController<OnboardingActivity> firstRun = start(0);
        assertEquals("Welcome to the mall", ((TextView) firstRun.get().findViewById(R.id.textTitle)).getText().toString());
        firstRun.destroy();
    }
}
