/*
 * Drives the parking account screens end to end under Robolectric against a backend that records
 * each call as a "METHOD path" string, and checks both what the screens show and which requests
 * they send. openHomeTabs reaches the home tabs from the smart parking list and stores the built
 * activity in tps, which screen, tab and every other helper read, so it (or the direct launch in
 * the skip test) must run first. The helpers poll with AppRun.await for up to ten seconds instead
 * of assuming the looper has settled, then find rows by their text and click the row view. Each
 * test then walks one flow: vehicle settings, relinking a card, paying a balance, skipping the
 * card, deleting cards and paging receipts.
 */
package com.landerel.maf.screens.tps;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.home.listeners.SmartParkingFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.tps.add_card_successful.AddCardSuccessfulFragment;
import com.landerel.maf.screens.tps.add_vehicle.AddVehicleFragment;
import com.landerel.maf.screens.tps.add_vehicle_successful.AddVehicleSuccessfulFragment;
import com.landerel.maf.screens.tps.card_list.CardListFragment;
import com.landerel.maf.screens.tps.how_it_works.HowItWorksFragment;
import com.landerel.maf.screens.tps.tps_home_page.TpsHomePageFragment;
import com.landerel.maf.screens.tps.tps_home_page.my_cards.MyCardsFragment;
import com.landerel.maf.screens.tps.tps_home_page.my_receipts.MyReceiptsFragment;
import com.landerel.maf.screens.tps.tps_home_page.my_vehicles.MyVehiclesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The TPS account pages: the smart parking tab's "edit vehicle" opens the TPS home tabs
 * at My vehicles; there the vehicle settings and outstanding-balance sheets (a card registered to a vehicle, the
 * card info page), My cards and My receipts; skipping the card after adding a vehicle starts from the parking page.
 * Against the stand-in TPS (vms/) and PMS services.
 */
@RunWith(RobolectricTestRunner.class)
public class TpsAccountTest extends HomeTestBase {

    /**
     * Built from the intent the home activity started, in openHomeTabs or the skip test; it stays
     * null until then, so screen() cannot be used before either.
     */
    private TpsActivity tps;

    /** Signs in, opens the smart parking tab and taps a listed vehicle's edit button: TPS home tabs at My vehicles. */
    private void openHomeTabs() throws Exception {
        openMall("ccs"); // smart parking's mall
        logIn();
        home.navigateToDeepLink("moe://parking", "parking");
        // The vehicle section only becomes visible once the vehicle list has loaded; clicking
        // before this would find no rows.
        assertTrue(AppRun.await(() -> top() instanceof SmartParkingFragment && top().getView() != null
                && top().requireView().findViewById(R.id.layoutVehicles).getVisibility() == View.VISIBLE, 10_000));
        RecyclerView vehicles = top().requireView().findViewById(R.id.recyclerVehicles);
        // Running the clock and idling lets the RecyclerView lay out its children, so
        // getChildAt(0) is a real row and not null.
        AppRun.runFor(200);
        idle();
        vehicles.getChildAt(0).findViewById(R.id.buttonEditVehicle).performClick();
        // Robolectric records started activities without running them, so the intent is taken from
        // the home shadow and the activity is built by hand; setup() takes it through create,
        // start and resume.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("edit vehicle starts the TPS activity", next);
        assertEquals(TpsActivity.class.getName(), next.getComponent().getClassName());
        tps = Robolectric.buildActivity(TpsActivity.class, next).setup().get();
        assertTrue(showing(TpsHomePageFragment.class));
    }

    /** The screen on top of the TPS container. */
    private Fragment screen() {
        // Takes the activity's first fragment as the container and its last child fragment as the
        // top screen; returns null while the container is empty, so showing() keeps polling
        // instead of failing.
        List<Fragment> stack = tps.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private boolean showing(Class<?> type) {
        // A non-null view means the fragment has reached onCreateView; an instance that is still
        // mid-transaction would otherwise pass and break the findViewById calls that follow.
        return AppRun.await(() -> type.isInstance(screen()) && screen().getView() != null, 10_000);
    }

    /** The page of that type in the home tabs. */
    private <T extends Fragment> T tab(Class<T> type) {
        // Searches only the child fragments of the current top screen, so it works only while the
        // home tabs are on top; a page the pager has not created yet ends in the AssertionError.
        for (Fragment page : screen().getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The list with that id once it shows at least that many rows. */
    private RecyclerView list(Fragment page, int id, int rows) {
        RecyclerView list = page.requireView().findViewById(id);
        // Passes once the count reaches rows, so larger counts pass as well; tests that need an
        // exact count assert it afterwards.
        assertTrue(AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows, 10_000));
        AppRun.runFor(200);
        return list;
    }

    private boolean requested(String pattern) {
        // String.matches must match the whole request string, so patterns have to cover the full
        // "METHOD path" text and escape a literal "?" before a query.
        return AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.matches(pattern)), 10_000);
    }

    /** The latest dialog of that type once it shows. */
    private <T extends Dialog> T dialog(Class<T> type) {
        // ShadowDialog only reports the latest dialog shown, so an older dialog still open
        // underneath cannot be fetched this way.
        assertTrue(AppRun.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        idle();
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private void confirm() {
        // AppCompat and framework AlertDialog are unrelated classes, so both are checked and the
        // positive button is taken from whichever one is showing.
        assertTrue(AppRun.await(() -> (ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog) && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) popup).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) popup).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private void tapRow(RecyclerView list, String text) {
        idle();
        View row = AppRun.viewWithText(list, text);
        assertNotNull(text, row);
        // viewWithText can return a nested TextView; climbing up to the list's direct child
        // reaches the row that carries the click listener.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void myVehiclesListsTheVehiclesAndDeletesOneFromItsSettings() throws Exception {
        openHomeTabs();
        RecyclerView vehicles = list(tab(MyVehiclesFragment.class), R.id.recyclerVehicles, 2);
        // Exactly two vehicles: A 12345 DUBAI, which has a card, and K 7070 SHARJAH, which the
        // balance test shows owes money.
        assertEquals(2, vehicles.getAdapter().getItemCount());
        assertNotNull(AppRun.viewWithText(vehicles, "K 7070 SHARJAH"));

        tapRow(vehicles, "A 12345 DUBAI");
        // Opening a vehicle's settings fetches its linked card, whose number must contain "1111"
        // once the sheet shows.
        assertTrue(requested("GET /vms/vehicle/veh-1/card"));
        BottomSheetDialog sheet = dialog(BottomSheetDialog.class);
        assertTrue(((TextView) sheet.findViewById(R.id.textCardNumber)).getText().toString().contains("1111"));
        sheet.findViewById(R.id.buttonDelete).performClick();
        // Delete only asks for confirmation, so the DELETE is expected only after the positive
        // button.
        confirm();
        assertTrue(requested("DELETE /vms/vehicle/veh-1"));
        assertTrue(AppRun.await(() -> vehicles.getAdapter().getItemCount() == 1, 10_000));
    }

    @Test
    public void vehicleSettingsChangeTheLinkedCardOrAddOne() throws Exception {
        // seedVehicle adds a third vehicle with no card, which is why the list below waits for
        // three rows.
        seedVehicle("{\"code\":\"C\",\"number\":\"22222\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":false}");
        openHomeTabs();
        RecyclerView vehicles = list(tab(MyVehiclesFragment.class), R.id.recyclerVehicles, 3);

        // A linked card: change it for the other saved card.
        tapRow(vehicles, "A 12345 DUBAI");
        dialog(BottomSheetDialog.class).findViewById(R.id.buttonAddCard).performClick();
        assertTrue(showing(CardListFragment.class));
        RecyclerView cards = list(screen(), R.id.recyclerCards, 1);
        // Of the two saved cards, the one already linked to veh-1 is left out, so one row remains.
        assertEquals("the linked card is left out", 1, cards.getAdapter().getItemCount());
        idle();
        cards.getChildAt(0).performClick();
        assertTrue(showing(AddCardSuccessfulFragment.class));
        idle();
        screen().requireView().findViewById(R.id.buttonDone).performClick();
        // The replace request names the old card and the new one (card-1 to card-2) and is checked
        // only after Done; the failure message prints every recorded request.
        assertTrue(backend.requests().toString(), requested("PUT /vms/vehicle/veh-1/card/card-1/replace/card-2"));
        assertTrue(showing(TpsHomePageFragment.class));

        // No card yet: add one of the saved cards.
        RecyclerView again = list(tab(MyVehiclesFragment.class), R.id.recyclerVehicles, 3);
        tapRow(again, "C 22222 DUBAI");
        BottomSheetDialog sheet = dialog(BottomSheetDialog.class);
        sheet.findViewById(R.id.buttonAddCard).performClick();
        assertTrue(showing(CardListFragment.class));
        RecyclerView saved = list(screen(), R.id.recyclerCards, 2);
        idle();
        // With two cards listed, the last child is the second card; the pattern below accepts any
        // vehicle and card id.
        saved.getChildAt(saved.getChildCount() - 1).performClick();
        assertTrue(showing(AddCardSuccessfulFragment.class));
        idle();
        screen().requireView().findViewById(R.id.buttonDone).performClick();
        // The seeded vehicle's id is set by the backend, so the pattern accepts any number.
        assertTrue(backend.requests().toString(), requested("POST /vms/register/vehicle/veh-\\d+/card/card-\\d"));
    }

    @Test
    public void aVehicleWithABalanceOpensThePaymentSheet() throws Exception {
        openHomeTabs();
        RecyclerView vehicles = list(tab(MyVehiclesFragment.class), R.id.recyclerVehicles, 2);
        // Only a vehicle that owes money shows this label in its row.
        assertNotNull(AppRun.viewWithText(vehicles, "Outstanding balance to pay"));
        tapRow(vehicles, "K 7070 SHARJAH");
        BottomSheetDialog sheet = dialog(BottomSheetDialog.class);
        assertEquals("Outstanding balance: AED 15", ((TextView) sheet.findViewById(R.id.textOutstandingBalance)).getText().toString());
        sheet.findViewById(R.id.buttonPayNow).performClick();
        assertTrue(showing(CardListFragment.class));
        RecyclerView cards = list(screen(), R.id.recyclerCards, 1);
        idle();
        cards.getChildAt(0).performClick();
        // The chosen card is linked to the vehicle at once, which settles the balance.
        assertTrue(backend.requests().toString(), requested("PUT /vms/vehicle/veh-2/card/[\\w-]+/replace/card-\\d"));
        assertTrue(showing(AddCardSuccessfulFragment.class));
        idle();
        assertNotNull(AppRun.viewWithText(screen().requireView(), "Your outstanding balance has been paid"));
        screen().requireView().findViewById(R.id.buttonDone).performClick();
        // After Done, the home tabs must be on top with the pager at index 1.
        assertTrue("done leads to the receipts tab", AppRun.await(() -> screen() instanceof TpsHomePageFragment && screen().getView() != null
                && ((androidx.viewpager.widget.ViewPager) screen().requireView().findViewById(R.id.viewPager)).getCurrentItem() == 1, 10_000));
        RecyclerView paid = list(tab(MyVehiclesFragment.class), R.id.recyclerVehicles, 2);
        assertNotNull(AppRun.viewWithText(paid, "K 7070 SHARJAH"));
        // The vehicle list reloads and the Sharjah row no longer carries the balance label.
        assertNull("the balance is paid", AppRun.viewWithText(paid, "Outstanding balance to pay"));
    }

    @Test
    public void skippingTheCardAfterAddingAVehicleTellsTheService() {
        // Set before logging in and launching, so any code in this flow that reads the property
        // reaches the backend.
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        logIn();
        // This test enters from the parking page's ticketless button and not through the edit
        // path, so tps is built here and the flow starts at How it works.
        openFromParking(R.id.btnTicketlessParking);
        tps = Robolectric.buildActivity(TpsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(showing(HowItWorksFragment.class));
        idle();
        screen().requireView().findViewById(R.id.buttonGetStarted).performClick();
        assertTrue(showing(AddVehicleFragment.class));
        // The add-vehicle form loads its limits as soon as it shows.
        assertTrue(requested("GET /vms/limits"));
        View form = screen().requireView();
        ((TextView) form.findViewById(R.id.editTextSource)).setText("Dubai");
        ((TextView) form.findViewById(R.id.editTextCode)).setText("B");
        ((TextView) form.findViewById(R.id.editTextNumber)).setText("77777");
        // Idling lets the form react to the typed text before Add is tapped.
        idle();
        form.findViewById(R.id.buttonAddVehicle).performClick();
        assertTrue(showing(AddVehicleSuccessfulFragment.class));
        idle();
        screen().requireView().findViewById(R.id.buttonAddLater).performClick();
        // "Add later" must report the skip for the newly created vehicle, whatever its generated
        // id.
        assertTrue(backend.requests().toString(), requested("POST /vms/skip/vehicle/veh-\\d+/card"));
    }

    @Test
    public void myCardsDeletesAFreeCardButOffersToReplaceALinkedOne() throws Exception {
        openHomeTabs();
        MyCardsFragment page = tab(MyCardsFragment.class);
        RecyclerView cards = list(page, R.id.recyclerCards, 2);
        assertEquals(2, cards.getAdapter().getItemCount());

        // card-1 is linked to veh-1: delete turns into a replace offer and nothing is deleted.
        idle();
        cards.getChildAt(0).performClick();
        dialog(BottomSheetDialog.class).findViewById(R.id.buttonDelete).performClick();
        // Delete first asks whether the card is registered to a vehicle; the answer decides
        // between the replace offer and a plain confirmation.
        assertTrue(requested("GET /vms/card/card-1/isRegistered"));
        androidx.appcompat.app.AlertDialog offer = dialog(androidx.appcompat.app.AlertDialog.class);
        assertNotNull(AppRun.viewWithText(offer.getWindow().getDecorView(), page.getString(R.string.tps_my_cards_delete_card_popup_message_text)));
        // Declining the offer must send no card DELETE at all.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(backend.requests().stream().noneMatch(r -> r.startsWith("DELETE /vms/card/")));

        // card-2 is free: confirmed, it is deleted and the list reloads without it; My vehicles reloads too.
        long vehicleLoads = backend.requests().stream().filter(r -> r.startsWith("GET /vms/vehicles")).count();
        idle();
        cards.getChildAt(1).performClick();
        dialog(BottomSheetDialog.class).findViewById(R.id.buttonDelete).performClick();
        assertTrue(requested("GET /vms/card/card-2/isRegistered"));
        confirm();
        assertTrue(requested("DELETE /vms/card/card-2"));
        assertTrue(AppRun.await(() -> cards.getAdapter().getItemCount() == 1, 10_000));
        // A card delete also reloads My vehicles, seen as the count of vehicle-list loads rising
        // above the earlier figure.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream().filter(r -> r.startsWith("GET /vms/vehicles")).count() > vehicleLoads, 10_000));
    }

    @Test
    public void myReceiptsLoadTheNextPageAtTheEndOfTheList() throws Exception {
        openHomeTabs();
        // The first page must fill at least ten rows, and the request must carry page=0 anywhere
        // in its query.
        RecyclerView receipts = list(tab(MyReceiptsFragment.class), R.id.recyclerReceipts, 10);
        assertTrue(requested("GET /vms/parking/transactions\\?.*page=0.*"));
        assertEquals("AED 40", ((TextView) receipts.getChildAt(0).findViewById(R.id.priceTextView)).getText().toString());
        assertEquals("AED 30", ((TextView) receipts.getChildAt(1).findViewById(R.id.priceTextView)).getText().toString());
        // The first receipt (Sharjah Mall, in 15:00 and out 18:45 UTC) shows where, the day, and both times.
        Date in = Date.from(Instant.parse("2026-11-23T15:00:00Z"));
        Date out = Date.from(Instant.parse("2026-11-23T18:45:00Z"));
        View first = receipts.getChildAt(0);
        assertEquals("Sharjah Mall", ((TextView) first.findViewById(R.id.whereTextView)).getText().toString());
        // Expected strings use Locale.US and the JVM default time zone, so the app's rows must be
        // formatted in that same zone.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(in), ((TextView) first.findViewById(R.id.dateTextView)).getText().toString());
        assertEquals(new SimpleDateFormat("hh:mm aaa", Locale.US).format(in), ((TextView) first.findViewById(R.id.entryTextView)).getText().toString());
        assertEquals(new SimpleDateFormat("hh:mm aaa", Locale.US).format(out), ((TextView) first.findViewById(R.id.exitTextView)).getText().toString());
        // Scrolling to the last row triggers the next page; running the clock lets the scroll
        // listener fire.
        receipts.scrollToPosition(receipts.getAdapter().getItemCount() - 1);
        AppRun.runFor(200);
        assertTrue(requested("GET /vms/parking/transactions\\?.*page=1.*"));
        // Exactly twenty rows means page 1's ten rows were added after the first ten rather than
        // replacing them.
        assertTrue(AppRun.await(() -> receipts.getAdapter().getItemCount() == 20, 10_000));
    }
}
