/*
 * Robolectric tests of a cinema's movie list, built on HomeTestBase's home activity, backend and
 * top helper. Before each test, the second entertainment-carousel store is checked to be the
 * cinema, its page is opened in the Home tab, and "Book a ticket" is tapped until a
 * MovieListFragment shows a known movie. The tests check the backend request and the day headers,
 * that recreating the activity falls back to the cinema page, and that a movie's details enable
 * booking once a session is picked.
 */
package com.landerel.maf.screens.movielist;

import android.os.Looper;
import android.view.View;


import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.moviesdetails.MovieDetailsFragment;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A cinema's "Book a ticket" lists its movies by day; a movie opens its details and sessions. */
@RunWith(RobolectricTestRunner.class)
public class CinemaMoviesTest extends HomeTestBase {

    @Before
    public void openCinema() throws Exception {
        // Index 1 is positional, so the name check right after it guards against a change in
        // carousel order.
        Store cinema = AppState.INSTANCE.getHomeContainer().getEntertainmentCarousel().get(1);
        assertEquals("Silver Screen Cinemas", cinema.getName());
        home.openStoreDetailFragment(R.id.home, cinema);
        assertTrue(AppRun.await(() -> text("Book a ticket") != null, 5_000));
        // Two seconds of main-looper time pass before each tap, so a time-based click guard does
        // not drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Book a ticket"));
        assertTrue(AppRun.await(() -> top() instanceof MovieListFragment && text("Paper Moons") != null, 5_000));
    }

    private View text(String text) {
        // Searches only the top fragment's view, giving null until that view is created.
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    @Test
    public void theMoviesComeFromTheBackendGroupedByDay() {
        // The exact query string must appear in the backend's log, so any change to the request's
        // parameters fails here.
        assertTrue(backend.requests().contains("GET /malls/ccm/movies?groupBy=date"));
        assertNotNull(text("Today"));
        assertNotNull(text("Tomorrow"));
        assertNotNull(text("The Long Voyage"));

        // The phone turned with the list open: the list, made again without its movies, closes on the cinema, whose button opens it again.
        home = AppRun.recreateHome(home);
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment && text("Book a ticket") != null, 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Book a ticket"));
        assertTrue(AppRun.await(() -> top() instanceof MovieListFragment && text("Paper Moons") != null, 5_000));
    }

    @Test
    public void aMovieOpensItsDetailsWithItsSessions() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Night Circuit"));
        assertTrue(AppRun.await(() -> top() instanceof MovieDetailsFragment && text("Book tickets") != null, 5_000));
        assertNotNull(text("Night Circuit: a stand-in synopsis."));
        assertNotNull(text("18:30"));
        // Picking a session makes the booking button usable.
        assertEquals(0.5f, top().requireView().findViewById(R.id.buttonBookYourTicket).getAlpha(), 0f);
        AppRun.tap(text("18:30"));
        assertEquals(1f, top().requireView().findViewById(R.id.buttonBookYourTicket).getAlpha(), 0f);
    }
}
