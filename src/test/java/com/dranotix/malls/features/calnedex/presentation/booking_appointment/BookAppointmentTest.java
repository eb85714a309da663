/*
 * Walks the store-appointment booking from the shop's start under Robolectric. bookingScreen taps
 * through categories, a product list and a product page to the booking screen; pickDay and
 * proceedWith choose a date in the platform DatePickerDialog and an hour from the list; the
 * contact-details screen is then filled and confirmed. The tests check the number of hours
 * offered, the fields prefilled from a signed-in profile, the terms checkbox shown to guests, the
 * POST to smbu/v1/appointment with the summary it leads to, and that a taken hour keeps the form
 * on screen. Where a test signs in, it does so before bookingScreen, so the walk sees a signed-in
 * shopper.
 */
package com.dranotix.malls.features.calnedex.presentation.booking_appointment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.CalneDexSdk;
import com.dranotix.calnedex.sdk.data.model.appointment.AppointmentRequest;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment;
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentViewModel;
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.summary.SummaryAppointmentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import app.start.AppRun;
import app.states.AddressUiState;
import smbu.client.CalneDexWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the shop's start: categories -> Home -> "View all" -> a product of Casa Living (a store of the
 * appointment-booking type in the stand-in's data) -> "Book a store appointment" -> a day and an hour of the mall's
 * working hours -> Proceed -> contact details -> Confirm (POST smbu/v1/appointment) -> the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest extends ShopTestBase {

    /** Opens the booking screen from the product page of the "Chef knife" (Casa Living). */
    private View bookingScreen() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        // Every tap in the walk searches the decor view of the window returned by open(null), so
        // the views found are the ones that window shows.
        View screen = open(null).getWindow().getDecorView();
        assertTrue("categories", AppRun.await(() -> AppRun.viewWithText(screen, "Home") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(screen, "Home"));
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "View all") != null, 10_000));
        // idleFor advances the paused main looper's clock by two seconds and runs the tasks that
        // fall due, before "View all" is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen, "View all"));
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Chef knife") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(screen, "Chef knife"));
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Book a store appointment") != null, 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.tap(AppRun.viewWithText(screen, "Book a store appointment"));
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> screen() instanceof BookAppointmentFragment
                && screen().getView() != null, 10_000));
        return screen().requireView();
    }

    /** Picks the day in the date dialog the date field opens; returns the hours then listed. */
    private RecyclerView pickDay(View booking, Calendar day) {
        booking.findViewById(R.id.selectedDateText).performClick();
        // Clicking the date text opens a DatePickerDialog, which is read back as the latest dialog
        // ShadowDialog saw.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, 5_000));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so the month passes through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView hours = booking.findViewById(R.id.bookingTimesRecycleView);
        // At least one hour must be listed for the chosen day, or the helper fails here.
        assertTrue(AppRun.await(() -> hours.getAdapter() != null && hours.getAdapter().getItemCount() > 0, 5_000));
        return hours;
    }

    /** Picks the day and the hour and proceeds. */
    private void proceedWith(View booking, Calendar day, String hour) {
        pickDay(booking, day);
        assertTrue(AppRun.texts(booking).toString(), AppRun.await(() -> AppRun.viewWithText(booking, hour) != null, 5_000));
        AppRun.tap(AppRun.viewWithText(booking, hour));
        View proceed = booking.findViewById(R.id.buttonProceed);
        // Proceed shows its state through alpha: below 1 until an hour is picked, then exactly 1,
        // which is the sign used before clicking.
        assertTrue("an hour picked", AppRun.await(() -> proceed.getAlpha() == 1f, 5_000));
        proceed.performClick();
    }

    private View confirmScreen() {
        assertTrue(AppRun.await(() -> screen() instanceof ConfirmAppointmentFragment && screen().getView() != null, 10_000));
        return screen().requireView();
    }

    /** Waits until the signed-in shopper's profile has filled the form (arriving later, it would overwrite what is typed). */
    private static void profileFilled(View confirm) {
        // contentEquals compares the field's CharSequence directly, without a toString.
        assertTrue(AppRun.await(() -> "sam@example.com".contentEquals(((TextView) confirm.findViewById(R.id.editTextEmail)).getText()), 10_000));
        AppRun.runFor(300);
    }

    /** Types the contact details and picks the gender in its picker. */
    private void fillIn(View confirm) {
        ((TextView) confirm.findViewById(R.id.editTextFirstName)).setText("Sam");
        ((TextView) confirm.findViewById(R.id.editTextLastName)).setText("Example");
        ((TextView) confirm.findViewById(R.id.editTextEmail)).setText("sam@example.com");
        ((TextView) confirm.findViewById(R.id.phoneNumberEditText)).setText("501234567");
        confirm.findViewById(R.id.editTextGender).performClick();
        // The gender picker is registered under "GenderPicker" in the current screen's parent
        // fragment manager, not in its child manager.
        assertTrue(AppRun.await(() -> screen().getParentFragmentManager().findFragmentByTag("GenderPicker") != null, 5_000));
        DialogFragment picker = (DialogFragment) screen().getParentFragmentManager().findFragmentByTag("GenderPicker");
        // Both the dialog and its "Male" row are awaited, since the row can appear after the
        // dialog exists.
        assertTrue(AppRun.await(() -> picker.getDialog() != null
                && AppRun.viewWithText(picker.getDialog().getWindow().getDecorView(), "Male") != null, 5_000));
        AppRun.tap(AppRun.viewWithText(picker.getDialog().getWindow().getDecorView(), "Male"));
        assertTrue(AppRun.await(() -> "Male".contentEquals(((TextView) confirm.findViewById(R.id.editTextGender)).getText()), 5_000));
    }

    private static Calendar inDays(int days) {
        // Keeps the current time of day and rolls over month and year ends, so adding 2 to the
        // 30th of a 31-day month gives the 1st of the next.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    @Test
    public void aSignedInShopperBooksAnHourOfTheWorkingHoursAndSeesTheSummary() throws Exception {
        signIn();
        View booking = bookingScreen();
        View proceed = booking.findViewById(R.id.buttonProceed);
        assertTrue("no hour picked yet", AppRun.await(() -> proceed.getAlpha() < 1f, 5_000));
        RecyclerView hours = pickDay(booking, inDays(2));
        // The hours run from the mall's opening to its closing hour, one an hour (10:00-22:00, Fridays to 23:00).
        int closing = inDays(2).get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 23 : 22;
        assertEquals(closing - 10 + 1, hours.getAdapter().getItemCount());
        // Hours read like "03:00PM", with no space before the suffix.
        proceedWith(booking, inDays(2), "03:00PM");

        View confirm = confirmScreen();
        // The model is taken while this screen is current, so its state can still be read after
        // the app moves on to the summary.
        ConfirmAppointmentViewModel model = ((ConfirmAppointmentFragment) screen()).getViewModel();
        // The profile fills the form on its own; the asserts and fillIn wait for it so that its
        // arrival does not overwrite typed values.
        profileFilled(confirm);
        assertEquals("Sam", String.valueOf(((TextView) confirm.findViewById(R.id.editTextFirstName)).getText()));
        assertEquals("Example", String.valueOf(((TextView) confirm.findViewById(R.id.editTextLastName)).getText()));
        assertEquals("the profile's number, beside its code", "501234567",
                String.valueOf(((TextView) confirm.findViewById(R.id.phoneNumberEditText)).getText()));
        // Here the code field reads "+971 AE": the dialling code, then the ISO letters.
        assertEquals("+971 AE", String.valueOf(((TextView) confirm.findViewById(R.id.countryCodeEditText)).getText()));
        View button = confirm.findViewById(R.id.buttonConfirm);
        // A signed-in shopper has no terms to accept.
        assertFalse(confirm.findViewById(R.id.checkBoxTerms).isShown());
        fillIn(confirm);
        assertTrue("the form is complete", AppRun.await(button::isEnabled, 5_000));
        button.performClick();

        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof SummaryAppointmentFragment
                && screen().getView() != null, 10_000));
        assertTrue(backend.requests().contains("POST /smbu/v1/appointment"));
        // The booking made leaves the contact-details screen behind the summary idle, not in its error state.
        assertTrue(String.valueOf(model.getLoadingState().getValue()), AppRun.await(() -> model.getLoadingState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
        View summary = screen().requireView();
        // The summary shows the date as dd/MM/yyyy, " | ", then the hour exactly as picked.
        String day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(inDays(2).getTime());
        assertTrue(AppRun.texts(summary).toString(), AppRun.await(() -> AppRun.viewWithText(summary, day + " | 03:00PM") != null, 5_000));
        // The request number must be "apt-" followed by one or more digits and nothing else.
        assertTrue(AppRun.texts(summary).toString(), AppRun.texts(summary).stream().anyMatch(t -> t.matches("Booking request number: apt-\\d+")));
    }

    @Test
    public void aGuestIsAskedToLogInAndGoingOnAsAGuestMustAcceptTheTerms() throws Exception {
        View booking = bookingScreen();
        // No signIn here, so Proceed leaves the booking screen current and shows the
        // AuthenticationDialog sheet over it.
        proceedWith(booking, inDays(3), "11:00AM");
        assertTrue("log-in sheet", AppRun.await(() -> screen().getParentFragmentManager().findFragmentByTag("AuthenticationDialog") != null, 10_000));
        assertTrue(screen() instanceof BookAppointmentFragment);

        DialogFragment login = (DialogFragment) screen().getParentFragmentManager().findFragmentByTag("AuthenticationDialog");
        // The guest button continues to the contact-details screen without signing in.
        login.getDialog().findViewById(R.id.buttonGuest).performClick();
        View confirm = confirmScreen();
        View terms = confirm.findViewById(R.id.checkBoxTerms);
        View button = confirm.findViewById(R.id.buttonConfirm);
        assertTrue(terms.isShown());
        fillIn(confirm);
        // A negative state cannot be awaited, so the form is given 300 before checking that
        // confirm is still off without the terms.
        AppRun.runFor(300);
        assertFalse("terms not accepted", button.isEnabled());
        terms.performClick();
        assertTrue(AppRun.await(button::isEnabled, 5_000));
    }

    @Test
    public void anHourAlreadyBookedAtTheStoreIsRefusedAndTheFormStays() throws Exception {
        signIn();
        Calendar day = inDays(4);
        // Someone else has the store's 10:00 of that day.
        CalneDexWorker.INSTANCE.ensureInitialized();
        AppointmentRequest taken = new AppointmentRequest();
        taken.setProductId(7012);
        taken.setStoreId(503);
        taken.setFirstName("Alex");
        taken.setLastName("Other");
        taken.setEmail("alex@example.com");
        taken.setPhone("971509876543");
        // This request wants the date as MM-dd-yyyy and the hour as "10:00 AM" with a space,
        // unlike the "10:00AM" the UI lists.
        taken.setAppointmentDate(new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(day.getTime()));
        taken.setAppointmentHour("10:00 AM");
        // blockingGet waits for the answer, so the 10:00 AM slot is taken before the UI walk
        // starts.
        CalneDexSdk.INSTANCE.client().getAppointmentRepository().getRemoteDataSource().getService().createAppointment(taken).blockingGet();

        View booking = bookingScreen();
        proceedWith(booking, day, "10:00AM");
        View confirm = confirmScreen();
        profileFilled(confirm);
        fillIn(confirm);
        View button = confirm.findViewById(R.id.buttonConfirm);
        assertTrue(AppRun.await(button::isEnabled, 5_000));
        button.performClick();
        // Exactly two POSTs to the appointment path: the direct booking above and the form's
        // attempt at the same hour.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .filter("POST /smbu/v1/appointment"::equals).count() == 2, 10_000));
        AppRun.runFor(500);
        // Half a second later, the contact-details screen is still current, so the refused booking
        // did not move on to the summary.
        assertTrue(screen() instanceof ConfirmAppointmentFragment);
    }
}
