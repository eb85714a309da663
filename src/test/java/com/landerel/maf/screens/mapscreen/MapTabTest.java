package com.landerel.maf.screens.mapscreen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.view.IndoorMapViewImpl;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.indoor.map.FloorListAdapter;
import app.map.VenueManager;
import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job "show the indoor mall map": the Map tab of HomeActivity opens the map screen, whose map view loads the
 * active mall's venue from the venue-server stand-in and shows its default floor, with the floor button and units.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.jacs.url", backend.baseUrl().substring(0, backend.baseUrl().length() - 1));
        VenueManager.instance = null;
    }

    @After
    public void stop() {
        VenueManager.instance = null;
        System.clearProperty("citycenter.jacs.url");
        backend.close();
    }

    @Test
    public void mapTabShowsTheMallsDefaultFloorWithItsFloorsAndUnits() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccm")).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.map);

        assertTrue(AppRun.await(() -> home.findViewById(R.id.mapView) != null, 5_000));
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        assertTrue(AppRun.await(() -> map.getMapReady().getValue(), 20_000));
        assertTrue(backend.requests().contains("POST /JACS/api/auth/token"));
        assertEquals(2, map.getMapFloors().length);
        assertEquals(map.getMapController().getCurrentBuilding().getDefaultFloor().getMap().getId(), map.getMapController().getCurrentMap().getId());
        Destination coffee = Arrays.stream(map.getMapDestinationsSchema()).filter(d -> d.getName().equals("Coffee Corner")).findFirst().get();
        assertEquals(1, map.getMapController().getUnitsFromDestination(coffee).length);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnFloor).getVisibility());
    }

    private MapFragment openMapTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.map);
        assertTrue(AppRun.await(() -> home.findViewById(R.id.mapView) != null, 5_000));
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        assertTrue(AppRun.await(() -> map.getMapReady().getValue() && map.getNavigationKit() != null, 20_000));
        return (MapFragment) home.getSupportFragmentManager().findFragmentByTag("map_container").getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof MapFragment).findFirst().get();
    }

    @Test
    public void tappingAUnitSelectsItsStoreAndHighlightsItsUnit() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccd")).setup().get();
        MapFragment fragment = openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);

        // The unit of map destination 103 is the store whose zentarioId is 103 (Deira Mall, "ccd").
        fragment.onStoreClicked(103);

        TextView name = home.findViewById(R.id.txStoreDetailName);
        assertTrue(AppRun.await(() -> "Bean There Cafe".contentEquals(name.getText()), 10_000));
        assertEquals(View.VISIBLE, home.findViewById(R.id.lytStoreDetails).getVisibility());
        assertEquals(map.getHighlightColor(), map.getMapController().getUnitsFromDestination(map.getDestinationById("103"))[0].getStyle().getColor());
    }

    @Test
    public void aRouteBetweenTwoStoresIsDrawnAcrossFloorsWithItsSteps() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccd")).setup().get();
        MapFragment fragment = openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);

        fragment.onStoreClicked(101);
        assertTrue(AppRun.await(() -> fragment.presenter.getDestinationStore() != null, 10_000));
        Store source = fragment.presenter.getDestinationStore();
        fragment.onStoreClicked(103);
        assertTrue(AppRun.await(() -> fragment.presenter.getDestinationStore() != source, 10_000));
        fragment.presenter.setSelectedNavigationSource(source);

        AppRun.tap(home.findViewById(R.id.imageRight));

        assertTrue(AppRun.await(() -> map.getCurrentPathPerFloors() != null && home.findViewById(R.id.btnNavigationStart).isEnabled(), 20_000));
        assertEquals(2, map.getCurrentPathPerFloors().length);
        RecyclerView steps = home.findViewById(R.id.rclDistanceSteps);
        assertEquals(View.VISIBLE, steps.getVisibility());
        assertTrue(steps.getAdapter().getItemCount() > 0);
    }

    @Test
    public void choosingAnotherFloorOnTheFloorButtonShowsThatFloorsMap() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccm")).setup().get();
        openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        RecyclerView floors = home.findViewById(R.id.btnFloor).findViewById(R.id.recyclerFloors);
        FloorListAdapter adapter = (FloorListAdapter) floors.getAdapter();
        Floor other = adapter.getFloors().stream().filter(f -> f.getMap().getId() != map.getMapController().getCurrentMap().getId()).findFirst().get();

        adapter.getOnFloreSelected().invoke(other);

        assertTrue(AppRun.await(() -> map.getMapController().getCurrentMap().getId() == other.getMap().getId(), 10_000));
        assertEquals(other.getMap().getId(), map.getCurrentFloor().getMap().getId());
    }
}
