/*
 * Robolectric tests that drive HomeActivity against a StandInBackend and check that each screen's
 * navigate button lands on the Map tab with the right store. Each test launches home for one mall,
 * opens a store, offer, movie or scan-and-go page in the home container, and taps its button
 * through tapAfterDebounce. assertShownOnMap then polls the map container until its MapFragment's
 * presenter holds a destination store. Setup must point AppRun at the backend and clear static
 * state before launch, and teardown closes homes before clearing that state again and closing the
 * backend.
 */
package com.landerel.maf.screens.mapscreen;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.norlemex.NorleMexFragment;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.moviesdetails.MovieDetailsFragment;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;
import com.landerel.maf.view.IndoorMapViewImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import app.map.VenueManager;
import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Show on map: the navigate buttons of the store, offer and movie screens open the Map tab with that store
 * selected and its route summary (the scan-and-go store page's too); on the map, a selected store's card opens the store's page in the Map tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowOnMapTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend, and stop closes it, so logged requests never carry over
        // between tests.
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // The property holds the backend's base URL without its last character. It is cleared in
        // stop so a later test in the same JVM never reads a closed backend's address.
        System.setProperty("citycenter.jacs.url", backend.baseUrl().substring(0, backend.baseUrl().length() - 1));
        // Nulling the static VenueManager forces a fresh one for this test's mall instead of
        // reusing one built for an earlier test.
        VenueManager.instance = null;
        // With no selected mall left over, launchWithDefaultMall alone decides which mall home
        // opens.
        AppState.INSTANCE.setSelectedMall(null);
    }

    private void launch(String mallId) throws Exception {
        // Must run after startBackend, because launching reads from the backend set up there.
        home = AppRun.openHome(AppRun.launchWithDefaultMall(mallId));
    }

    @After
    public void stop() {
        // The screens' store lookups follow the app-wide search results: closing home ends them before the next test.
        AppRun.closeHomes();
        // Cleared only after the homes are closed, so no open screen is still using the instance.
        VenueManager.instance = null;
        System.clearProperty("citycenter.jacs.url");
        backend.close();
    }

    private Fragment top(String container) {
        // Looks up the tab's container by tag in the activity and treats its last child fragment
        // as the one on top, returning null for an empty stack. The tagged container must already
        // exist or this throws, which is why assertShownOnMap checks for it first.
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag(container).getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private View text(String text) {
        // Only the Home tab's top fragment is searched. A missing fragment, or one whose view is
        // not created yet, gives null, so await loops can poll this before the screen is up.
        View view = top("home_container") == null ? null : top("home_container").getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    private Store store(List<Store> carousel, String id) {
        // Throws NoSuchElementException if the carousel has no store with this id, failing the
        // test at setup.
        return carousel.stream().filter(s -> id.equals(s.getId())).findFirst().get();
    }

    private void tapAfterDebounce(View view) {
        // Advances the main looper's clock by two seconds, running any posted work, so a tap that
        // follows an earlier one is not dropped by a time-based click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(view);
    }

    /** Waits for the Map tab to show the store selected on its map, with its route summary. */
    private MapFragment assertShownOnMap(String storeId) {
        // The conditions are ordered so that top is called only once the map container exists, and
        // the cast happens only once it is a MapFragment. The 20 second limit allows time for the
        // map to load.
        assertTrue(AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("map_container") != null
                && top("map_container") instanceof MapFragment
                && ((MapFragment) top("map_container")).presenter.getDestinationStore() != null, 20_000));
        MapFragment map = (MapFragment) top("map_container");
        // The bottom navigation must also show the Map tab as selected, not merely have the map
        // fragment created.
        assertEquals(R.id.map, ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).getSelectedItemId());
        assertEquals(storeId, map.presenter.getDestinationStore().getId());
        // The route summary is a state pushed on the fragment's state helper. Waiting until it is
        // the top state proves that the summary, not just the selection, is showing.
        assertTrue(AppRun.await(() -> map.getStateHelper().peek() instanceof MapFragment.MapState.NavigationSummary, 5_000));
        return map;
    }

    @Test
    public void navigateToStoreOnTheStorePageSelectsTheStoreOnTheMapAndHighlightsItsUnit() throws Exception {
        launch("ccm");
        home.openStoreDetailFragment(R.id.home, store(AppState.INSTANCE.getHomeContainer().getStoresCarousel(), "201"));
        assertTrue(AppRun.await(() -> top("home_container") instanceof StoreDetailFullScreenFragment
                && text("Navigate to store") != null, 5_000));
        tapAfterDebounce(text("Navigate to store"));

        assertShownOnMap("201");
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        // Reads the first map unit linked to store 201's destination and waits until its style
        // colour equals the map view's highlight colour.
        assertTrue(AppRun.await(() -> map.getMapController().getUnitsFromDestination(map.getDestinationById("201"))[0]
                .getStyle().getColor() == map.getHighlightColor(), 10_000));
    }

    @Test
    public void anOffersNavigateButtonShowsItsStoreOnTheMap() throws Exception {
        launch("ccd");
        home.navigateToDeepLink("moe://offers", "service");
        assertTrue(AppRun.await(() -> text("20% off new season") != null, 5_000));
        View offer = text("20% off new season");
        // Climbs up from the offer's title until the parent holds a navigate button, so the tap
        // hits this offer's button and not one on another offer card.
        while (((View) offer.getParent()).findViewById(R.id.buttonNavigateToStore) == null) {
            offer = (View) offer.getParent();
        }
        tapAfterDebounce(((View) offer.getParent()).findViewById(R.id.buttonNavigateToStore));

        assertShownOnMap("101");
    }

    @Test
    public void aMoviesNavigateButtonShowsItsCinemaOnTheMap() throws Exception {
        launch("ccd");
        home.openStoreDetailFragment(R.id.home, store(AppState.INSTANCE.getHomeContainer().getEntertainmentCarousel(), "108"));
        assertTrue(AppRun.await(() -> text("Book a ticket") != null, 5_000));
        tapAfterDebounce(text("Book a ticket"));
        assertTrue(AppRun.await(() -> text("Night Circuit") != null, 5_000));
        tapAfterDebounce(text("Night Circuit"));
        assertTrue(AppRun.await(() -> top("home_container") instanceof MovieDetailsFragment && text("Book tickets") != null, 5_000));
        // The navigate button is looked up by id in the movie details view that the previous await
        // confirmed is on top.
        tapAfterDebounce(top("home_container").requireView().findViewById(R.id.buttonNavigate));

        assertShownOnMap("108");
    }

    @Test
    public void navigateOnAScanAndGoStoresPageShowsTheStoreOnTheMap() throws Exception {
        launch("ccm");
        home.openStoreDetailFragment(R.id.home, store(AppState.INSTANCE.getHomeContainer().getStoresCarousel(), "205"));
        assertTrue(AppRun.await(() -> top("home_container") instanceof NorleMexFragment && text("Navigate") != null, 5_000));
        tapAfterDebounce(text("Navigate"));

        assertShownOnMap("205");
    }

    @Test
    public void theCardOfAStoreSelectedOnTheMapOpensTheStorePageInTheMapTab() throws Exception {
        launch("ccd");
        home.openStoreDetailFragment(R.id.home, store(AppState.INSTANCE.getHomeContainer().getStoresCarousel(), "101"));
        assertTrue(AppRun.await(() -> text("Navigate to store") != null, 5_000));
        tapAfterDebounce(text("Navigate to store"));
        MapFragment map = assertShownOnMap("101");
        // Popping the route summary state brings back the selected store's card, whose imageLeft
        // view is tapped next.
        map.getStateHelper().pop();

        tapAfterDebounce(home.findViewById(R.id.imageLeft));

        assertTrue(AppRun.await(() -> top("map_container") instanceof StoreDetailFullScreenFragment, 5_000));
        // The store page opened earlier from Home stays on top of the Home tab, while the new page
        // opens in the Map tab.
        assertTrue(top("home_container") instanceof StoreDetailFullScreenFragment);
    }
}
