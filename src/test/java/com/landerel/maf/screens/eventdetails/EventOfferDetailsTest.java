/*
 * Opens the events list through a deep link, taps "read more" and checks the details screen that
 * follows. Setup waits until EventOfferDetailsFragment shows "Events". The tests check that a GET
 * for the single event was recorded and that its title and subtitle are shown. They also check
 * that a failed fetch leaves no OnErrorNotImplementedException for RxJava's global handler, and
 * that favouring while logged out opens the authentication dialog without any favorites request.
 */
package com.landerel.maf.screens.eventdetails;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.events.MallEventsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "read more" on an event of the events list opens its details, fetched again from the mall. */
@RunWith(RobolectricTestRunner.class)
public class EventOfferDetailsTest extends HomeTestBase {

    @Before
    public void openEventDetails() throws Exception {
        home.navigateToDeepLink("moe://events", "service");
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && top().getView() != null
                && top().getView().findViewById(R.id.textReadMore) != null, 5_000));
        // Runs the main looper two seconds ahead before the tap, in the same way the other screen
        // tests wait before tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().getView().findViewById(R.id.textReadMore));
        assertTrue(AppRun.await(() -> top() instanceof EventOfferDetailsFragment && top().getView() != null
                && AppRun.viewWithText(top().getView(), "Events") != null, 5_000));
    }

    @Test
    public void theDetailsAreFetchedAgainForTheEvent() {
        // The pattern allows exactly one path segment after events/, with no further slash or
        // query string.
        assertTrue(backend.requests().stream().anyMatch(r -> r.matches("GET /malls/ccm/events/[^/?]+")));
        assertNotNull(top().getView().findViewById(R.id.textShortDescription));
        assertNotNull(AppRun.viewWithText(top().getView(), "Add to calendar"));
        // The head shows the event's title and subtitle, each in its own view.
        View head = top().getView().findViewById(R.id.recyclerEventDetails);
        assertEquals("Winter Festival", ((TextView) head.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("Lights, music and fun", ((TextView) head.findViewById(R.id.textSubTitle)).getText().toString());
    }

    @Test
    public void aFailedFetchOfTheDetailsIsHandledByTheScreen() {
        // Opens the events list again on top of the details from setup, so "read more" can be
        // tapped once the backend is closed.
        home.navigateToDeepLink("moe://events", "service");
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && top().getView() != null
                && top().getView().findViewById(R.id.textReadMore) != null, 5_000));
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        // Replaces RxJava's global error handler so errors are collected instead of thrown. A
        // subscription without an error callback reports its error here wrapped in
        // OnErrorNotImplementedException.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        backend.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().getView().findViewById(R.id.textReadMore));
        assertTrue(AppRun.await(() -> top() instanceof EventOfferDetailsFragment, 5_000));
        // Runs the app two more seconds so the failed request has time to reach whoever subscribed
        // to it.
        AppRun.runFor(2_000);
        assertTrue("no error is left to crash the app: " + unhandled,
                unhandled.stream().noneMatch(e -> e instanceof OnErrorNotImplementedException));
    }

    @Test
    public void favouringWhenLoggedOutAsksToLogInFirst() {
        View favorite = top().getView().findViewById(R.id.imageFavorite);
        assertTrue(favorite.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(favorite);
        assertTrue(AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog") != null, 5_000));
        // No request whose line contains /favorites may have been sent.
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("/favorites")));
    }
}
