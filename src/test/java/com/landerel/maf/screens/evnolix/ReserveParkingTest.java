/*
 * Drives the parking reservation flow end to end under Robolectric, against the backend that
 * HomeTestBase provides, through the steps held by one EvnoLixContainerFragment. Chained helpers
 * build each step on the one before. arrivalStep logs in and picks a vehicle, purposeStep adds an
 * arrival time, confirmationStep adds a purpose, and pickDuration chooses the hours, so a test
 * starts from whichever step it needs. After each choice the form's state is read back from the
 * container's observed form data. seedReservation writes bookings straight to the backend before
 * the app loads them, and the reservation-list tests walk the fragment tree with find to reach
 * nested screens and dialogs.
 */
package com.landerel.maf.screens.evnolix;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.CalendarContract;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import app.evnolix.dialogs.actions.ZenmeTorCancelDialog;
import app.evnolix.dialogs.actions.ZenmeTorDeleteDialog;
import app.parking.callback.EvnoLixFormData;
import app.parking.category.MainPurposeFragment;
import app.parking.reserve.BookingConfirmationFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import app.tps.TpsScreen;
import app.zenmetor.ui.ZenmeTorFragment;
import com.landerel.maf.screens.evnolix.arrivaldateselection.EvnoLixArrivalDateFragment;
import com.landerel.maf.screens.evnolix.container.EvnoLixContainerFragment;
import com.landerel.maf.screens.evnolix.finalconfirmation.EvnoLixFinalConfirmationFragment;
import com.landerel.maf.screens.evnolix.howitworks.EvnoLixHowWorksFragment;
import com.landerel.maf.screens.reserveparking.vehicles.EvnoLixVehiclesFragment;
import com.landerel.maf.screens.tps.TpsActivity;
import evnolix.availabletimes.AvailableTimeSlotsFragment;
import zenmetor.cancelled.ZenmeTorCancelledFragment;
import zenmetor.deleted.ZenmeTorDeletedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reserve parking: how it works, in its form container; choose the vehicle, within the vehicle limits; arrival date and time; purpose of the visit; duration, fee, submit, confirmation, add to calendar, other free slots for a flexible stay; my reservations, cancel; the cancelled and deleted notices. */
@RunWith(RobolectricTestRunner.class)
public class ReserveParkingTest extends HomeTestBase {

    /**
     * Opens the flow from the parking screen and waits up to 10 s until the container is on top
     * with its first step, the how-it-works screen, both with views; the cast on return relies on
     * that wait having passed.
     */
    private EvnoLixContainerFragment openReserveParking() {
        openFromParking(R.id.btnEvnoLix);
        assertTrue(AppRun.await(() -> top() instanceof EvnoLixContainerFragment && top().getView() != null
                && step() instanceof EvnoLixHowWorksFragment && step().getView() != null, 10_000));
        return (EvnoLixContainerFragment) top();
    }

    @Test
    public void getStartedListsTheSavedVehiclesAndTheChosenOneGoesIntoTheForm() {
        // The flow needs a logged-in user; without logIn a guest is asked to log in instead, as
        // the last test checks.
        logIn();
        EvnoLixContainerFragment form = openReserveParking();
        idle();
        // Get started moves to the vehicle step; the wait below also needs at least one adapter
        // row, since the list fills only after the vehicles and limits load.
        step().requireView().findViewById(R.id.buttonGetStarted).performClick();
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixVehiclesFragment && step().getView() != null
                && ((RecyclerView) step().requireView().findViewById(R.id.recyclerVehicles)).getAdapter().getItemCount() > 0, 10_000));
        View vehicles = step().requireView();
        RecyclerView list = vehicles.findViewById(R.id.recyclerVehicles);
        // The item count is the vehicles plus one add row while the user is under the limits, so
        // two saved vehicles give 3.
        assertEquals("two vehicles, under the limits (3 private, 2 rental): the add row too", 3, list.getAdapter().getItemCount());
        // The failure message prints every request the backend saw, so a missing limits call shows
        // what was called instead.
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.endsWith("/limits")));
        // Next stays disabled until a vehicle is chosen.
        assertFalse(vehicles.findViewById(R.id.buttonNext).isEnabled());

        // Lets the rows bind before the plate text is searched for.
        AppRun.runFor(200);
        assertNotNull(AppRun.viewWithText(list, "K 7070 SHARJAH"));
        // The click below goes to the plate label's parent view, the row, and that selection is
        // what enables Next.
        idle();
        ((View) AppRun.viewWithText(list, "K 7070 SHARJAH").getParent()).performClick();
        assertTrue(vehicles.findViewById(R.id.buttonNext).isEnabled());
        idle();
        vehicles.findViewById(R.id.buttonNext).performClick();
        // Next copies the chosen vehicle into the container's form data, read here through its
        // observed value.
        assertEquals("K 7070 SHARJAH", form.observeFormData().getValue().getVehicle().getPlateNumber());

        assertTrue(AppRun.await(() -> step() instanceof EvnoLixArrivalDateFragment, 5_000));

        // onBackPressed returns true while the container can step back by itself and false on the
        // first step, so the caller leaves the container; each call goes back one step, arrival to
        // vehicles to how it works.
        assertTrue("back closes the step", form.onBackPressed());
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixVehiclesFragment, 5_000));
        assertTrue(form.onBackPressed());
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixHowWorksFragment, 5_000));
        assertFalse("the first step leaves the container", form.onBackPressed());
    }

    @Test
    public void withAsManyPrivateAndRentalVehiclesAsAllowedNoneCanBeAdded() throws Exception {
        // Three more vehicles on top of the user's two, two private and one rental with a rental
        // period, bring the list to the limits the first test names.
        seedVehicle("{\"code\":\"B\",\"number\":\"22222\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":false}");
        seedVehicle("{\"code\":\"C\",\"number\":\"33333\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":false}");
        seedVehicle("{\"code\":\"D\",\"number\":\"44444\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":true,"
                + "\"startDate\":\"2026-12-01\",\"endDate\":\"2027-01-31\"}");
        logIn();
        openReserveParking();
        idle();
        step().requireView().findViewById(R.id.buttonGetStarted).performClick();
        // Waits for more than one row, so the add row alone does not end the wait.
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixVehiclesFragment && step().getView() != null
                && ((RecyclerView) step().requireView().findViewById(R.id.recyclerVehicles)).getAdapter().getItemCount() > 1, 10_000));
        AppRun.runFor(200);
        // Five vehicles and no add row: once the limits are reached the list no longer offers to
        // add.
        assertEquals("3 private and 2 rental, the limits: no add row", 5,
                ((RecyclerView) step().requireView().findViewById(R.id.recyclerVehicles)).getAdapter().getItemCount());
    }

    /** Logged in, through "get started" and the vehicle step with K 7070 chosen: the arrival step. */
    private EvnoLixArrivalDateFragment arrivalStep() {
        return arrivalStep("K 7070 SHARJAH");
    }

    /**
     * Same path as the first test but picks the given plate; viewWithText must find it among the
     * loaded rows, or getParent on a null result fails the test.
     */
    private EvnoLixArrivalDateFragment arrivalStep(String plate) {
        logIn();
        openReserveParking();
        idle();
        step().requireView().findViewById(R.id.buttonGetStarted).performClick();
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixVehiclesFragment && step().getView() != null
                && ((RecyclerView) step().requireView().findViewById(R.id.recyclerVehicles)).getAdapter().getItemCount() > 0, 10_000));
        AppRun.runFor(200);
        idle();
        ((View) AppRun.viewWithText(step().requireView(), plate).getParent()).performClick();
        idle();
        step().requireView().findViewById(R.id.buttonNext).performClick();
        // Returns the arrival step only once its view exists, so callers can use requireView
        // straight away.
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixArrivalDateFragment && step().getView() != null, 5_000));
        return (EvnoLixArrivalDateFragment) step();
    }

    @Test
    public void theArrivalDateAndTimePickedGoIntoTheForm() {
        EvnoLixArrivalDateFragment arrival = arrivalStep();
        View screen = arrival.requireView();
        AppRun.runFor(200);
        // The arrival step shows the plate of the vehicle chosen on the previous step.
        assertEquals("K 7070 SHARJAH", ((TextView) screen.findViewById(R.id.textPlate)).getText().toString());
        // Confirm stays disabled until both a date and a time are set.
        assertFalse(screen.findViewById(R.id.buttonConfirm).isEnabled());
        idle();
        // Tapping the date row opens a DatePickerDialog, and confirming it opens a
        // TimePickerDialog; each is fetched as the latest shown dialog.
        screen.findViewById(R.id.layoutSelectDate).performClick();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's minimum date may be at most now, so today stays selectable; a later minimum
        // fails here.
        assertTrue("no day before today", date.getDatePicker().getMinDate() <= System.currentTimeMillis());
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        // The time dialog opens only after the date is confirmed and the looper has run, hence the
        // runFor before fetching it.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);

        // Only day of year, hour and minute are compared, so tomorrow at 10:30 must come back as
        // those three fields; seconds are not checked.
        Calendar chosen = Calendar.getInstance();
        chosen.setTime(((EvnoLixContainerFragment) top()).observeFormData().getValue().getStartDate());
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), chosen.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, chosen.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, chosen.get(Calendar.MINUTE));
        assertTrue(screen.findViewById(R.id.buttonConfirm).isEnabled());
        // After a pick the summary row shows, and its text ends with the time after a comma, so
        // 10:30 gives ", 10:30".
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutArrivalDate).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.textArrivalDate)).getText().toString().endsWith(", 10:30"));
    }

    /** Picks tomorrow 10:30 on the arrival step and confirms it: the purpose step. */
    private MainPurposeFragment purposeStep() {
        return purposeStep("K 7070 SHARJAH", 1, false);
    }

    /** With that vehicle, picks 10:30 that many days ahead on the arrival step (flexible or not) and confirms it: the purpose step. */
    private MainPurposeFragment purposeStep(String plate, int daysAhead, boolean flexible) {
        // daysAhead moves the date forward from today; 1 gives tomorrow, and 40 is used to pass
        // the end of a rental period.
        EvnoLixArrivalDateFragment arrival = arrivalStep(plate);
        idle();
        arrival.requireView().findViewById(R.id.layoutSelectDate).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, daysAhead);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        idle();
        ((CompoundButton) arrival.requireView().findViewById(R.id.switchFlexibleReservation)).setChecked(flexible);
        arrival.requireView().findViewById(R.id.buttonConfirm).performClick();
        // Waits for more than one category row before returning the step.
        assertTrue(AppRun.await(() -> step() instanceof MainPurposeFragment && step().getView() != null
                && ((RecyclerView) step().requireView().findViewById(R.id.recyclerCategories)).getAdapter().getItemCount() > 1, 10_000));
        return (MainPurposeFragment) step();
    }

    @Test
    public void thePurposeChosenFromTheMallsCategoriesGoesIntoTheForm() {
        View purpose = purposeStep().requireView();
        RecyclerView list = purpose.findViewById(R.id.recyclerCategories);
        // The three categories come from the reserve-parking-category lookup checked on the next
        // line.
        assertEquals("the mall's three categories", 3, list.getAdapter().getItemCount());
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.contains("/lookups/reserve-parking-category")));
        AppRun.runFor(200);
        // Rows also carry a description line, matched here by its text.
        assertNotNull(AppRun.viewWithText(list, "Next to the food court"));
        assertFalse(purpose.findViewById(R.id.buttonNext).isEnabled());
        idle();
        ((View) AppRun.viewWithText(list, "Dining").getParent()).performClick();
        AppRun.runFor(200);
        assertTrue(purpose.findViewById(R.id.buttonNext).isEnabled());
        idle();
        purpose.findViewById(R.id.buttonNext).performClick();
        assertEquals("dining", ((EvnoLixContainerFragment) top()).observeFormData().getValue().getCategory().getKey());
    }

    /** With that vehicle and day, "Dining" on the purpose step and next: the booking confirmation step. */
    private BookingConfirmationFragment confirmationStep(String plate, int daysAhead, boolean flexible) {
        // Runs the whole chain for the given vehicle, day offset and flexible flag, then selects
        // Dining and moves on.
        View purpose = purposeStep(plate, daysAhead, flexible).requireView();
        AppRun.runFor(200);
        idle();
        ((View) AppRun.viewWithText(purpose.findViewById(R.id.recyclerCategories), "Dining").getParent()).performClick();
        AppRun.runFor(200);
        idle();
        purpose.findViewById(R.id.buttonNext).performClick();
        assertTrue(AppRun.await(() -> step() instanceof BookingConfirmationFragment && step().getView() != null, 5_000));
        return (BookingConfirmationFragment) step();
    }

    /** Opens the duration picker, checks it offers 1 to 4 hours in half hours, and picks that many hours. */
    private void pickDuration(BookingConfirmationFragment booking, String hours) {
        idle();
        booking.requireView().findViewById(R.id.editTextDuration).performClick();
        // The duration picker is a DialogFragment added to the top fragment's child manager under
        // the tag "PickDuration"; its views live in the dialog window's decor view, not in the
        // fragment's own view.
        assertTrue(AppRun.await(() -> top().getChildFragmentManager().findFragmentByTag("PickDuration") != null, 5_000));
        AppRun.runFor(300);
        View sheet = ((DialogFragment) top().getChildFragmentManager().findFragmentByTag("PickDuration")).requireDialog().getWindow().getDecorView();
        // 1 to 4 hours in half-hour steps gives 1, 1.5, 2, 2.5, 3, 3.5 and 4, which is seven rows.
        assertEquals(7, ((RecyclerView) sheet.findViewById(R.id.recyclerPicker)).getAdapter().getItemCount());
        // Rows are matched by their exact text, so hours must be written the way the picker shows
        // them, such as "4" or "2".
        AppRun.tap(AppRun.viewWithText(sheet, hours));
        // The longer wait gives the sheet time to close and the fee time to be worked out.
        AppRun.runFor(500);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aConfirmedStayIsReservedAndCanBeAddedToTheCalendar() throws Exception {
        BookingConfirmationFragment booking = confirmationStep("A 12345 DUBAI", 1, false);
        View screen = booking.requireView();
        assertFalse("no duration yet", screen.findViewById(R.id.buttonConfirm).isEnabled());
        pickDuration(booking, "4");
        // The fee appears only after a duration is set, so this waits up to 10 s for the 15.75
        // total.
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "15.75") != null, 10_000));
        EvnoLixFormData form = ((EvnoLixContainerFragment) top()).observeFormData().getValue();
        // Four hours are 4 × 3,600,000 = 14,400,000 ms between arrival and departure.
        assertEquals("departure 4 h after arrival", 4 * 3_600_000L, form.getEndDate().getTime() - form.getStartDate().getTime());
        // Worked through: 4 h less 3 free hours leaves 1 paid hour at 15, and 15 × 1.05 = 15.75.
        assertEquals("4 h at 15 an hour, the first 3 free, 5% tax", "15.75", form.getTotalAmount());
        assertNotNull(AppRun.viewWithText(screen, "4 hours"));
        assertNotNull(AppRun.viewWithText(screen, "Zone B, level P2"));
        // The step alone is drawn (target/booking-step.png), its whole Confirm button on the screen.
        View steps = top().requireView();
        AppRun.screenshot(steps, null, new File("target/booking-step.png"));
        // Two bitmaps the size of the container view, one drawn from the whole container and one
        // from the booking step alone; sameAs is true only if every pixel matches, so an earlier
        // step drawn underneath fails it.
        Bitmap drawn = Bitmap.createBitmap(steps.getWidth(), steps.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap alone = Bitmap.createBitmap(steps.getWidth(), steps.getHeight(), Bitmap.Config.ARGB_8888);
        steps.draw(new Canvas(drawn));
        screen.draw(new Canvas(alone));
        assertTrue("the earlier steps do not show through", drawn.sameAs(alone));
        View confirm = AppRun.viewWithText(screen, "Confirm reservation");
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the view is wholly off screen, and a shown
        // height below the view's own height means the button is clipped.
        assertTrue(confirm.getGlobalVisibleRect(shown) && shown.height() == confirm.getHeight());
        assertTrue(confirm.isEnabled());
        idle();
        AppRun.tap(confirm);

        assertTrue(AppRun.await(() -> step() instanceof EvnoLixFinalConfirmationFragment && step().getView() != null, 10_000));
        // The request log holds the method and the path, so startsWith checks that the reservation
        // was posted.
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("POST /malls/ccm/parking/reservation")));
        View done = step().requireView();
        AppRun.runFor(200);
        assertEquals("A 12345 DUBAI", ((TextView) done.findViewById(R.id.textVehiclePlate)).getText().toString());
        // The final summary shortens the duration to "4 h", while the booking step showed "4
        // hours".
        assertEquals("4 h", ((TextView) done.findViewById(R.id.textDuration)).getText().toString());
        assertEquals("Zone B, level P2", ((TextView) done.findViewById(R.id.textNearestEntrance)).getText().toString());
        idle();
        done.findViewById(R.id.buttonAddToCalendar).performClick();
        // The calendar button starts an insert intent from the home activity; its begin and end
        // extras must equal the form's arrival and departure in milliseconds.
        Intent calendar = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(form.getStartDate().getTime(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(form.getEndDate().getTime(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));

        idle();
        done.findViewById(R.id.buttonClose).performClick();
        // Close leaves the container entirely, not just the last step.
        assertTrue("closing ends the form", AppRun.await(() -> !(top() instanceof EvnoLixContainerFragment), 5_000));
    }

    @Test
    public void aRentalVehicleIsNotReservedBeyondItsRentalPeriod() {
        // 40 days ahead at 10:30, plus 2 hours, falls outside the rental period of K 7070 SHARJAH,
        // so the duration is refused with a toast.
        BookingConfirmationFragment booking = confirmationStep("K 7070 SHARJAH", 40, false);
        pickDuration(booking, "2");
        assertEquals("The stay must fall within the rental period of the vehicle", ShadowToast.getTextOfLatestToast());
        // The refused duration leaves the departure null and Confirm disabled.
        assertNull("no departure taken", ((EvnoLixContainerFragment) top()).observeFormData().getValue().getEndDate());
        assertFalse(booking.requireView().findViewById(R.id.buttonConfirm).isEnabled());
    }

    /** A rental vehicle's arrival moved on the confirmation step before any duration is chosen: the new arrival is taken, no departure yet. */
    @Test
    public void aRentalVehiclesArrivalCanBeMovedBeforeTheDurationIsChosen() {
        BookingConfirmationFragment booking = confirmationStep("K 7070 SHARJAH", 1, false);
        // isShown also needs every ancestor to be visible, so the button must really be on screen,
        // not only present in the layout.
        View edit = booking.requireView().findViewById(R.id.buttonEditArrivalDate);
        idle();
        assertTrue(edit.isShown() && edit.isEnabled());
        edit.performClick();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The arrival moves to two days ahead at 11:00; since no duration was picked, no departure
        // is set.
        time.updateTime(11, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);

        EvnoLixFormData form = ((EvnoLixContainerFragment) top()).observeFormData().getValue();
        Calendar chosen = Calendar.getInstance();
        chosen.setTime(form.getStartDate());
        assertEquals(later.get(Calendar.DAY_OF_YEAR), chosen.get(Calendar.DAY_OF_YEAR));
        assertEquals(11, chosen.get(Calendar.HOUR_OF_DAY));
        assertNull("no departure before a duration", form.getEndDate());
        assertFalse(booking.requireView().findViewById(R.id.buttonConfirm).isEnabled());
    }

    /** Reserves parking at the stand-in directly, for the sample user or for another driver (any bearer token passes there). */
    private void seedReservation(Instant start, Instant end, boolean mine) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "malls/ccm/parking/reservation").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // With mine, the token is the sample user's own access token from the backend, so the
        // booking appears in that user's list; otherwise the token "seed" books it for another
        // driver.
        post.setRequestProperty("Authorization", "Bearer " + (mine ? backend.credentialsFor("sam@example.com", "app").get("access_token").getAsString() : "seed"));
        // Instant.toString gives ISO-8601 in UTC, so start and end are sent in that form; the
        // plate and the category key are the same for every seeded booking.
        post.getOutputStream().write(("{\"startTime\":\"" + start + "\",\"endTime\":\"" + end
                + "\",\"plate\":\"DXB;Z 1\",\"categoryKey\":\"dining\"}").getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for the reply; any status other than 200
        // fails the test before the app runs.
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void aFlexibleStayWhoseTimeIsTakenIsOfferedTheFreeSlots() throws Exception {
        // Tomorrow at 10:00 local time; seconds and milliseconds are not cleared, so start keeps
        // the current ones.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, 1);
        from.set(Calendar.HOUR_OF_DAY, 10);
        from.set(Calendar.MINUTE, 0);
        Instant start = from.toInstant();
        // Two bookings of the same six hours, 10:00 to 16:00 tomorrow, take both bays, and the
        // flexible 4 h stay at 10:30 falls inside them.
        seedReservation(start, start.plus(Duration.ofHours(6)), false);
        seedReservation(start, start.plus(Duration.ofHours(6)), false);
        BookingConfirmationFragment booking = confirmationStep("A 12345 DUBAI", 1, true);
        pickDuration(booking, "4");
        // Confirm enables only once the fee has been worked out.
        assertTrue(AppRun.await(() -> booking.requireView().findViewById(R.id.buttonConfirm).isEnabled(), 10_000));
        idle();
        booking.requireView().findViewById(R.id.buttonConfirm).performClick();

        assertTrue("both bays taken then: the free slots", AppRun.await(() -> step() instanceof AvailableTimeSlotsFragment && step().getView() != null, 10_000));
        // The free slots come from the availability request checked here.
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.contains("/parking/slots/availability")));
        RecyclerView slots = step().requireView().findViewById(R.id.evnoLixAvailableTimeRecycleView);
        AppRun.runFor(300);
        assertTrue(slots.getAdapter().getItemCount() > 0);
        assertFalse("no slot chosen yet", step().requireView().findViewById(R.id.buttonEvnoLixAvailableTimesConfirm).isEnabled());
        idle();
        // The first slot row is taken; which time it holds is not fixed, only that it avoids the
        // taken window.
        slots.getChildAt(0).performClick();
        idle();
        step().requireView().findViewById(R.id.buttonEvnoLixAvailableTimesConfirm).performClick();

        assertTrue(AppRun.await(() -> step() instanceof EvnoLixFinalConfirmationFragment, 10_000));
        EvnoLixFormData form = ((EvnoLixContainerFragment) top()).observeFormData().getValue();
        // Two ranges overlap when each starts before the other ends. The stay overlaps [start,
        // start + 6 h) if it starts before start + 6 h and ends after start, and the assertion
        // requires that this is false.
        assertFalse("the chosen slot does not overlap the taken bays",
                form.getStartDate().toInstant().isBefore(start.plus(Duration.ofHours(6))) && form.getEndDate().toInstant().isAfter(start));
    }

    /** The first fragment of that type under the fragment manager, at any depth. */
    private static <T> T find(FragmentManager fragments, Class<T> type) {
        // Searches depth first in getFragments order, checking each fragment before its children;
        // the first match ends the search, and null comes back when nothing under the manager
        // matches.
        for (Fragment fragment : fragments.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myReservationsListsAnUpcomingOneWhichCanBeCancelled() throws Exception {
        // Two days ahead, cut down to the whole hour, keeps the booking upcoming, so it is offered
        // cancel rather than delete.
        Instant start = Instant.now().plus(Duration.ofDays(2)).truncatedTo(ChronoUnit.HOURS);
        // One 4 h booking for the user and one 3 h booking for another driver at the same time;
        // only the first may be listed.
        seedReservation(start, start.plus(Duration.ofHours(4)), true);
        seedReservation(start, start.plus(Duration.ofHours(3)), false);
        logIn();
        // Opening ticketless parking starts TpsActivity by intent; Robolectric does not launch it,
        // so the test builds it from the started intent and brings it up with setup.
        home.openTicketlessParkingPage(TpsScreen.HOME_PAGE, 0, false);
        TpsActivity tps = Robolectric.buildActivity(TpsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(AppRun.await(() -> find(tps.getSupportFragmentManager(), ZenmeTorFragment.class) != null
                && find(tps.getSupportFragmentManager(), ZenmeTorFragment.class).getView() != null, 10_000));
        ZenmeTorFragment reservations = find(tps.getSupportFragmentManager(), ZenmeTorFragment.class);
        RecyclerView list = reservations.requireView().findViewById(R.id.zenmeTorRecycleView);
        // Two rows: the user's booking and the call-us row.
        assertTrue(AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10_000));
        AppRun.runFor(300);
        assertNotNull("the user's reservation (then the call-us row), not another driver's", AppRun.viewWithText(list, "DXB;Z 1"));
        assertNotNull("4 h, the first 3 free, 15 an hour and 5% tax: 15.75", AppRun.viewWithText(list, "15 AED"));

        idle();
        // The options icon on the first row opens the cancel dialog as a child of the list
        // fragment, which is why find searches that fragment's child manager.
        list.getChildAt(0).findViewById(R.id.row_reserved_parking_options_icon).performClick();
        assertTrue(AppRun.await(() -> find(reservations.getChildFragmentManager(), ZenmeTorCancelDialog.class) != null
                && find(reservations.getChildFragmentManager(), ZenmeTorCancelDialog.class).getView() != null, 5_000));
        idle();
        // Cancel asks for confirmation in an AppCompat AlertDialog, accepted below with its
        // positive button.
        find(reservations.getChildFragmentManager(), ZenmeTorCancelDialog.class).requireView().findViewById(R.id.btnZenmeTorMoreActionsCancel).performClick();
        AppRun.runFor(200);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling sends a DELETE to a path under the singular reservation resource.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /malls/ccm/parking/reservation/")), 10_000));
        // The presenter's count dropping to 0 means the call-us row is removed as well.
        assertTrue("no reservation left, nor the call-us row", AppRun.await(() -> reservations.getPresenter().getItemCount() == 0, 10_000));
        assertTrue("the cancelled notice", AppRun.await(() -> find(tps.getSupportFragmentManager(), ZenmeTorCancelledFragment.class) != null
                && find(tps.getSupportFragmentManager(), ZenmeTorCancelledFragment.class).getView() != null, 5_000));
        idle();
        find(tps.getSupportFragmentManager(), ZenmeTorCancelledFragment.class).requireView().findViewById(R.id.buttonEvnoLixCancelledDone).performClick();
        // Done removes the cancelled notice from the fragment tree.
        assertTrue("done closes it", AppRun.await(() -> find(tps.getSupportFragmentManager(), ZenmeTorCancelledFragment.class) == null, 5_000));
    }

    @Test
    public void anEndedReservationIsDeletedAndTheDeletedNoticeShows() throws Exception {
        // Two days in the past, cut down to the hour, so the 2 h booking has already ended.
        Instant start = Instant.now().minus(Duration.ofDays(2)).truncatedTo(ChronoUnit.HOURS);
        seedReservation(start, start.plus(Duration.ofHours(2)), true);
        logIn();
        home.openTicketlessParkingPage(TpsScreen.HOME_PAGE, 0, false);
        TpsActivity tps = Robolectric.buildActivity(TpsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(AppRun.await(() -> find(tps.getSupportFragmentManager(), ZenmeTorFragment.class) != null
                && find(tps.getSupportFragmentManager(), ZenmeTorFragment.class).getView() != null, 10_000));
        ZenmeTorFragment reservations = find(tps.getSupportFragmentManager(), ZenmeTorFragment.class);
        RecyclerView list = reservations.requireView().findViewById(R.id.zenmeTorRecycleView);
        // Also waits for a laid-out child, since getChildAt(0) is used next and is null before
        // layout.
        assertTrue(AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0, 10_000));
        idle();
        list.getChildAt(0).findViewById(R.id.row_reserved_parking_options_icon).performClick();
        assertTrue("an ended one offers delete, not cancel", AppRun.await(() -> find(reservations.getChildFragmentManager(), ZenmeTorDeleteDialog.class) != null
                && find(reservations.getChildFragmentManager(), ZenmeTorDeleteDialog.class).getView() != null, 5_000));
        idle();
        find(reservations.getChildFragmentManager(), ZenmeTorDeleteDialog.class).requireView().findViewById(R.id.btnZenmeTorMoreActionsDelete).performClick();
        AppRun.runFor(200);
        // the confirmation (a receipts-tab error dialog may open after it)
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof androidx.appcompat.app.AlertDialog).reduce((a, b) -> b)
                .map(d -> ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).get().performClick();
        // Deleting goes to the plural reservations path, unlike the singular path that cancelling
        // uses.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /malls/ccm/parking/reservations/")), 10_000));
        assertTrue("the deleted notice", AppRun.await(() -> find(tps.getSupportFragmentManager(), ZenmeTorDeletedFragment.class) != null
                && find(tps.getSupportFragmentManager(), ZenmeTorDeletedFragment.class).getView() != null, 10_000));
    }

    @Test
    public void aTimeAlreadyPastTodayIsNotTaken() {
        EvnoLixArrivalDateFragment arrival = arrivalStep();
        idle();
        arrival.requireView().findViewById(R.id.layoutSelectDate).performClick();
        Calendar now = Calendar.getInstance();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Today's date is confirmed first, then a time one hour earlier is tried.
        date.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.HOUR_OF_DAY, -1);
        // Before 01:00, going back an hour lands in yesterday; there is then no earlier time today
        // to try, and the test ends without asserting.
        if (past.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return; // just after midnight there is no earlier time today
        }
        time.updateTime(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        // The stored arrival must not be earlier than the past time picked, whether the pick is
        // refused or moved forward.
        assertFalse("the arrival is not before now",
                ((EvnoLixContainerFragment) top()).observeFormData().getValue().getStartDate().before(past.getTime()));
    }

    @Test
    public void reservingParkingAsksAGuestToLogInFirst() {
        // No logIn here, so instead of the form an AuthenticationDialog is added to the home
        // activity.
        openFromParking(R.id.btnEvnoLix);
        // A fixed wait rather than await, since the check is that the container never appears.
        AppRun.runFor(500);
        assertFalse(top() instanceof EvnoLixContainerFragment);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog"));
    }
}
