/*
 * Robolectric tests that open the home activity from HomeTestBase on mall ccs, follow the parking
 * deep link to the smart parking tab, and check the tab against the data the backend serves. Every
 * test starts in openSmartParking, which waits until the available-count text reads 40%, so later
 * reads see bound data and not an empty layout. The text, shown and box helpers all read from
 * whatever fragment top() returns at call time, so they follow each navigation as it happens. The
 * tests cover the guest state, the signed-in vehicle list and the pages it leads to, the
 * at-the-mall path, and a reservation created by a direct POST before logging in.
 */
package com.landerel.maf.screens.smartparking;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.home.listeners.SmartParkingFragment;
import app.parking.atmall.AtTheMallFragment;
import app.parking.planvisit.PlanMyVisitFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.servicedetails.ServiceDetailFragment;
import com.landerel.maf.screens.evnolix.container.EvnoLixContainerFragment;
import com.landerel.maf.screens.fenlator.VehiclePlateFragment;
import com.landerel.maf.screens.parkingavailability.ParkingAvailabilityFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart parking tab, the parking route's variant when the mall's smart_parking_enabled flag is on, with its vehicles and upcoming reservations, and at the mall, plan my visit. */
@RunWith(RobolectricTestRunner.class)
public class SmartParkingTest extends HomeTestBase {

    /** Sharjah Mall (ccs) has smart parking in the shipped defaults (the default mall, ccm, shows the classic parking page). */
    @Before
    public void openSmartParkingMall() throws Exception {
        // Each test depends on this mall being open, since openSmartParking waits for
        // SmartParkingFragment specifically.
        openMall("ccs");
    }

    /**
     * Waits up to ten seconds for the tab to be on top with its view made and its availability
     * text bound; a timeout fails the assertion instead of returning a view that is not ready.
     */
    private View openSmartParking() {
        home.navigateToDeepLink("moe://parking", "parking");
        assertTrue(AppRun.await(() -> top() instanceof SmartParkingFragment && top().getView() != null
                && text(R.id.txAvailableCount).equals("40%"), 10_000));
        return top().requireView();
    }

    /**
     * Reads from the current top fragment; an id that is not a TextView throws ClassCastException,
     * and an id missing from that layout gives a null view and throws.
     */
    private String text(int id) {
        return ((TextView) top().requireView().findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as not shown.
     */
    private boolean shown(int id) {
        return top().requireView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Where the view with that text is drawn on the screen. */
    private Rect box(String text) {
        View view = AppRun.viewWithText(top().requireView(), text);
        // getLocationOnScreen fills x then y, so the Rect runs from that corner to the corner plus
        // the view's size; a 100 by 40 view at (20, 300) gives Rect(20, 300, 120, 340).
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Each of these views is drawn clear of the others on the screen. */
    private void assertApart(String... texts) {
        // Runs the main thread for 200 ms before measuring, so the boxes are read after pending
        // layout work has had time to run.
        AppRun.runFor(200);
        // Checks each unordered pair once because j starts after i; three texts give the pairs
        // (0,1), (0,2) and (1,2). Rect.intersects uses strict comparisons, so views that only
        // share an edge still count as apart.
        for (int i = 0; i < texts.length; i++) {
            for (int j = i + 1; j < texts.length; j++) {
                assertFalse(texts[i] + " over " + texts[j], Rect.intersects(box(texts[i]), box(texts[j])));
            }
        }
    }

    @Test
    public void aGuestSeesTheParkingSummaryAndIsAskedToLogInForVehiclesAndReservations() {
        View tab = openSmartParking();
        // The total and the message come from the backend's parking data for ccs, read once
        // openSmartParking has seen 40%.
        assertEquals("1,500", text(R.id.txTotalParking));
        assertEquals("40% free is under half: getting full", "Parking is getting full", text(R.id.smartParkingMessage));
        assertTrue(text(R.id.txLastUpdated).startsWith("Last updated: "));
        // The arc holds the same percentage as an integer, so it agrees with the 40% text.
        assertEquals(40, ((com.github.lzyzsd.circleprogress.ArcProgress) tab.findViewById(R.id.arcProgress)).getProgress());
        // The guest vehicle block may appear after the summary, so it is waited for; the empty
        // reservations layout is then expected without a wait.
        assertTrue(AppRun.await(() -> shown(R.id.layoutVehiclesGuest), 5_000));
        assertTrue(shown(R.id.layoutReservationsEmpty));
        assertApart("Sign up or log in", "My reservations", "No upcoming reservations");
        // A guest must not cause any reservation call; every request the backend recorded is
        // checked.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("/parking/reservation")));
    }

    @Test
    public void signedInTheTabListsTheVehiclesAndWithoutReservationsPlansAVisit() {
        // Logging in before the tab opens means its first load already sees a signed-in user.
        logIn();
        openSmartParking();
        assertTrue(AppRun.await(() -> shown(R.id.layoutVehicles) && shown(R.id.layoutReservationsEmpty), 10_000));
        assertEquals("My vehicles (2)", text(R.id.textVehiclesCount));
        RecyclerView vehicles = top().requireView().findViewById(R.id.recyclerVehicles);
        // Gives the RecyclerView time to bind its rows before they are counted and searched.
        AppRun.runFor(200);
        assertEquals(2, vehicles.getAdapter().getItemCount());
        assertTrue(AppRun.viewWithText(vehicles, "K 7070 SHARJAH") != null);
        // The greeting is read from its own view, so this overlap check does not depend on its
        // wording.
        assertApart(text(R.id.textGreeting), "My vehicles (2)", "K 7070 SHARJAH", "Add vehicle", "My reservations", "No upcoming reservations");

        // The list folds away and back from its header.
        top().requireView().findViewById(R.id.imageArrow).performClick();
        AppRun.runFor(100);
        // Only the fold is asserted; the arrow is not clicked again to unfold.
        assertTrue(!shown(R.id.recyclerVehicles));

        // idle() from the base class runs before each navigation tap, so the tap happens after the
        // current screen's pending work.
        idle();
        AppRun.tap(top().requireView().findViewById(R.id.buttonPlanAVisit));
        // Plan my visit shows the same availability summary, so the same 40% text is used to tell
        // that its data has loaded.
        assertTrue(AppRun.await(() -> top() instanceof PlanMyVisitFragment && top().getView() != null
                && text(R.id.txAvailableCount).equals("40%"), 10_000));
        assertTrue(text(R.id.txLastUpdated).startsWith("Last updated: "));
        assertTrue(shown(R.id.btnParkingAvailability));
        assertTrue(shown(R.id.btnEvnoLix));
        assertTrue(shown(R.id.btnValetParking));
        idle();
        AppRun.tap(top().requireView().findViewById(R.id.btnValetParking));
        assertTrue("the mall's valet page", AppRun.await(() -> top() instanceof ServiceDetailFragment && top().getView() != null
                && AppRun.viewWithText(top().requireView(), "VALET PARKING") != null, 10_000));
        idle();
        AppRun.tap(AppRun.viewWithText(top().requireView(), "Call the valet"));
        // The call button starts an activity with a tel: URI; the shadow records the intent
        // instead of opening a dialler.
        assertEquals("tel:+97140000555", shadowOf(home).getNextStartedActivity().getData().toString());
        // Back must land on plan my visit again before the next button is tried.
        home.onBackPressed();
        assertTrue(AppRun.await(() -> top() instanceof PlanMyVisitFragment, 5_000));
        idle();
        top().requireView().findViewById(R.id.btnParkingAvailability).performClick();
        assertTrue(AppRun.await(() -> top() instanceof ParkingAvailabilityFragment, 10_000));

        // Back on plan my visit, reserve a bay opens the reserve-parking form.
        home.onBackPressed();
        assertTrue(AppRun.await(() -> top() instanceof PlanMyVisitFragment && top().getView() != null, 10_000));
        idle();
        AppRun.tap(top().requireView().findViewById(R.id.btnEvnoLix));
        assertTrue(AppRun.await(() -> top() instanceof EvnoLixContainerFragment && top().getView() != null, 10_000));
    }

    @Test
    public void atTheMallLeadsToFindMyCar() {
        openSmartParking();
        idle();
        // The at-the-mall card opens AtTheMallFragment, whose service header must read find my car
        // before its button leads on to the vehicle plate screen.
        top().requireView().findViewById(R.id.smartParkingAtTheMall).performClick();
        assertTrue(AppRun.await(() -> top() instanceof AtTheMallFragment && top().getView() != null, 10_000));
        assertEquals("Find my car", ((TextView) top().requireView().findViewById(R.id.textServiceName)).getText().toString());
        idle();
        top().requireView().findViewById(R.id.btnFenlaTor).performClick();
        assertTrue(AppRun.await(() -> top() instanceof VehiclePlateFragment, 10_000));
    }

    @Test
    public void signedInAnUpcomingReservationShowsInTheTabsPager() throws Exception {
        // A start one day ahead keeps the reservation upcoming; Instant's toString gives an
        // ISO-8601 UTC timestamp ending in Z, which is the form placed in the JSON body.
        Instant start = Instant.now().plus(Duration.ofDays(1));
        // The reservation is created directly against the backend over HTTP, not through the app,
        // so the tab has something to list when it loads.
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "malls/ccs/parking/reservation").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // The access token is taken from the JSON the backend returns as credentials for an
        // account and app name.
        post.setRequestProperty("Authorization", "Bearer " + backend.credentialsFor("sam@example.com", "app").get("access_token").getAsString());
        // endTime is start plus two hours; the plate is sent as written and read back unchanged on
        // the pager page below.
        post.getOutputStream().write(("{\"startTime\":\"" + start + "\",\"endTime\":\"" + start.plus(Duration.ofHours(2))
                + "\",\"plate\":\"DXB;Z 1\",\"categoryKey\":\"dining\"}").getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request, and any status other than 200 stops the test before
        // the UI is touched.
        assertEquals(200, post.getResponseCode());
        logIn();
        openSmartParking();
        // The failure message is the backend's request log, showing what the app asked for if the
        // filled layout never appears.
        assertTrue(backend.requests().toString(), AppRun.await(() -> shown(R.id.layoutReservationsFilled) && !shown(R.id.layoutReservationsEmpty), 10_000));

        // One page, for the one reservation posted above.
        assertEquals(1, ((ViewPager2) top().requireView().findViewById(R.id.pagerReservations)).getAdapter().getItemCount());
        // Its page shows the plate and the start day, each in its own view; the list gives the start in UTC, which the page shows as that day.
        View pager = top().requireView().findViewById(R.id.pagerReservations);
        // Pager pages bind after the adapter reports its count, so the page's plate view is waited
        // for.
        assertTrue(AppRun.await(() -> pager.findViewById(R.id.textPlate) != null, 10_000));
        assertEquals("DXB;Z 1", ((TextView) pager.findViewById(R.id.textPlate)).getText().toString());
        // The expected label formats the same Instant in UTC with an English locale, so the day
        // shown follows UTC even where the device zone would give a different day.
        assertEquals(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH).withZone(ZoneOffset.UTC).format(start),
                ((TextView) pager.findViewById(R.id.textLabel)).getText().toString());
    }
}
