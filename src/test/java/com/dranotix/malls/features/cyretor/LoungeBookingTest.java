package com.dranotix.malls.features.cyretor;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cyretor.confirmdetails.ConfirmResult;
import app.cyretor.servicerequest.ServiceRequestViewModel;
import app.injection.AppState;
import app.cyretor.confirmdetails.CyreTorConfirmDetailsViewModel;
import app.start.AppRun;
import com.dranotix.malls.features.cyretor.presentation.CyreTorActivity;
import com.dranotix.malls.features.cyretor.presentation.servicerequest.CyreTorServiceRequestFragment;
import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment;
import com.dranotix.malls.features.cyretor.presentation.summary.CyreTorOrderConfirmationFragment;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import cyretor.session.CyreTorSessionTime;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pick sub-service, date and time slot, contact details and booking, and the booking's
 * confirmation and its WhatsApp link, from the Services tab's men's lounge row; and the rules they rest
 * on: the slots follow the mall's opening hours, a guest is sent to log in before booking.
 */
@RunWith(RobolectricTestRunner.class)
public class LoungeBookingTest {

    private StandInBackend backend;
    private HomeActivity home;
    private CyreTorActivity lounge;

    @Before
    public void openLounge() throws Exception {
        // Each test gets its own backend, closed in stopBackend; some tests close it early so the
        // app's next calls fail.
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // The authentication domain system property is set to the backend's URL for the duration
        // of the test and cleared in stopBackend.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        // Clears any mall chosen by an earlier test before the launch picks one.
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        AppRun.openService(home, "Men's lounge");
        // The lounge activity is built from the intent the home actually started, so it receives
        // whatever extras the row passed.
        Intent intent = shadowOf(home).getNextStartedActivity();
        lounge = Robolectric.buildActivity(CyreTorActivity.class, intent).setup().get();
    }

    @After
    public void stopBackend() {
        // Home screens are closed before the property is cleared and the backend goes away.
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private FragmentManager screens() {
        // The lounge's destinations and its sheets are children of the nav host, so they are
        // looked up in its child fragment manager.
        return lounge.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    private Fragment current() {
        // The primary navigation fragment is the destination currently shown.
        return screens().getPrimaryNavigationFragment();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Waits up to 5 seconds for the current destination to be of that type and have a view;
        // the failure message lists the recorded requests.
        assertTrue(type.getSimpleName() + " shows; asked: " + backend.requests(),
                AppRun.await(() -> type.isInstance(current()) && current().getView() != null, 5_000));
        return type.cast(current());
    }

    private static void tapAfterAWhile(View view) {
        // More than a second of clock time passes before each tap, and 100 ms of running
        // afterwards lets the tap's effects be processed.
        SystemClock.sleep(1_100);
        AppRun.tap(view);
        AppRun.runFor(100);
    }

    /** Landing -> "Hands-free shopping" -> Book now. */
    private CyreTorServiceRequestFragment openBooking() {
        // Row 0 is Hands-free shopping.
        return openBooking(0);
    }

    /** Landing -> the service in the given row (1: "Gift wrapping", which has no sub-services) -> Book now. */
    private CyreTorServiceRequestFragment openBooking(int row) {
        Fragment landing = current();
        // The first service's name showing means the list has loaded, whichever row is clicked
        // next.
        assertTrue(AppRun.await(() -> AppRun.viewWithText(landing.requireView(), "Hands-free shopping") != null, 5_000));
        RecyclerView services = landing.requireView().findViewById(R.id.recyclerViewServices);
        // findViewHolderForAdapterPosition finds only laid-out rows, so the row must be on screen.
        services.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue("details open", AppRun.await(() -> detailsSheet() != null, 5_000));
        tapAfterAWhile(AppRun.viewWithText(detailsSheet().requireView(), "Book now"));
        return shown(CyreTorServiceRequestFragment.class);
    }

    private DialogFragment detailsSheet() {
        for (Fragment fragment : screens().getFragments()) {
            // A dismissed sheet can still be listed, so only a resumed one with a view counts;
            // null means no sheet is open yet.
            if (fragment instanceof DialogFragment && fragment.getView() != null && fragment.isResumed()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** Picks "Two hours" and the given day, and lists that day's slots. */
    private List<CyreTorSessionTime> pickSubServiceAndDay(CyreTorServiceRequestFragment request, Calendar day) {
        // The sub-service is chosen before the day, and the field must then read the chosen
        // option.
        tapAfterAWhile(request.viewBinding.secondaryInput);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("the sub-services are offered", picker);
        tapAfterAWhile(AppRun.viewWithText(picker.getWindow().getDecorView(), "Two hours (AED 100)"));
        assertEquals("Two hours (AED 100)", request.viewBinding.secondaryInput.getText().toString());
        return pickDay(request, day);
    }

    /** Picks the given day, and lists that day's slots. */
    private List<CyreTorSessionTime> pickDay(CyreTorServiceRequestFragment request, Calendar day) {
        tapAfterAWhile(request.viewBinding.primaryInput);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, like DatePickerDialog's month, so it is passed unchanged.
        calendar.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 200 ms of running lets the day's slots be computed before the view model is read.
        AppRun.runFor(200);
        // The slots are read from the view model rather than from the list views, and they include
        // disabled ones.
        return ((ServiceRequestViewModel) request.viewModel).getTimeSlots();
    }

    private static Calendar next(int dayOfWeek) {
        Calendar day = Calendar.getInstance();
        // Starts two days ahead and steps forward to the first matching weekday, so the result is
        // 2 to 8 days away. If today is Monday, two days on is Wednesday and the Monday found is 7
        // days away; if today is Saturday, the Monday two days on is taken at once. The time of
        // day stays the current one.
        day.add(Calendar.DAY_OF_MONTH, 2);
        while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day;
    }

    /** Taps the 11:00 AM slot and continues. */
    private void pickElevenAndContinue(CyreTorServiceRequestFragment request) {
        RecyclerView times = request.viewBinding.timesList;
        AppRun.runFor(200);
        // On a Monday list, 11:00 AM is index 4, after the three disabled early slots, so it can
        // be picked.
        View eleven = AppRun.viewWithText(times, "11:00 AM");
        assertNotNull(AppRun.texts(times).toString(), eleven);
        tapAfterAWhile(eleven);
        // Continue stays disabled until a slot is chosen.
        assertTrue("continue is enabled once a slot is picked", request.viewBinding.proceedButton.isEnabled());
        tapAfterAWhile(request.viewBinding.proceedButton);
    }

    private void logIn() {
        // blockingFirst waits for the authentication manager's first login result, which must be
        // true.
        assertTrue(((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get()
                .login("sam@example.com", "Passw0rd!").blockingFirst());
        AppRun.runFor(200);
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** A member walks to the contact form, fills it and books. */
    private CyreTorConfirmDetailsFragment bookAsMember() {
        // Logging in first makes continue lead to the contact form; a guest gets the log-in sheet
        // instead, as aGuestIsAskedToLogInBeforeTheContactForm shows.
        logIn();
        CyreTorServiceRequestFragment request = openBooking();
        pickSubServiceAndDay(request, next(Calendar.MONDAY));
        pickElevenAndContinue(request);
        CyreTorConfirmDetailsFragment details = shown(CyreTorConfirmDetailsFragment.class);
        // The phone field is filled only after the profile loads, so the test waits for it instead
        // of reading it at once.
        assertTrue("the profile's mobile fills the phone field: " + details.viewBinding.editTextPhoneNumber.getText(),
                AppRun.await(() -> "501234567".equals(details.viewBinding.editTextPhoneNumber.getText().toString()), 5_000));
        assertEquals("no comment is prefilled", "", details.viewBinding.editTextComments.getText().toString());
        type(details.viewBinding.editTextFirstName, "Sam");
        type(details.viewBinding.editTextLastName, "Lee");
        type(details.viewBinding.editTextEmail, "sam@example.com");
        type(details.viewBinding.editTextPeopleNumber, "2");
        type(details.viewBinding.editTextComments, "Window seat");
        // The terms box is ticked last, and the 200 ms run lets the form's enabled state catch up
        // before the callers check or tap the book button.
        details.viewBinding.checkBoxTerms.setChecked(true);
        AppRun.runFor(200);
        return details;
    }

    @Test
    public void aMemberPicksASubServiceDayAndSlotAndReachesTheContactForm() {
        CyreTorConfirmDetailsFragment details = bookAsMember();
        List<String> texts = AppRun.texts(details.viewBinding.layoutCyreTorServiceDetails.getRoot());
        assertTrue(texts.toString(), texts.contains("Hands-free shopping"));
        assertTrue(texts.toString(), texts.contains("Two hours (AED 100)"));
        // The chosen slot appears as 11:00AM, with no space, at the end of the date line.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.endsWith("at 11:00AM")));
        assertTrue("the filled form may be sent", details.viewBinding.bookMySessionButton.isEnabled());
    }

    /** A service with no sub-services opens on the day; its day and slot lead on to the contact form. */
    @Test
    public void aServiceWithNoSubServicesGoesFromDayAndSlotToTheContactForm() {
        logIn();
        CyreTorServiceRequestFragment request = openBooking(1);
        pickDay(request, next(Calendar.MONDAY));
        pickElevenAndContinue(request);
        CyreTorConfirmDetailsFragment details = shown(CyreTorConfirmDetailsFragment.class);
        List<String> texts = AppRun.texts(details.viewBinding.layoutCyreTorServiceDetails.getRoot());
        assertTrue(texts.toString(), texts.contains("Gift wrapping (AED 25)"));
    }

    @Test
    public void bookingPostsTheSessionAndShowsTheConfirmation() {
        CyreTorConfirmDetailsFragment details = bookAsMember();
        tapAfterAWhile(details.viewBinding.bookMySessionButton);
        CyreTorOrderConfirmationFragment confirmation = shown(CyreTorOrderConfirmationFragment.class);
        String mall = AppState.INSTANCE.getActiveMall().getId();
        // The booking is posted to the active mall's order path.
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /malls/" + mall + "/the9/order"));
        List<String> texts = AppRun.texts(confirmation.requireView());
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Booking number: T9-")));
        assertTrue(texts.toString(), texts.contains("Number of people: 2"));
        assertTrue(texts.toString(), texts.contains("Comments: Window seat"));
        // The day is recomputed the same way bookAsMember chose it and formatted as two-digit day,
        // month and year.
        String day = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH).format(next(Calendar.MONDAY).getTime());
        assertTrue("the session's day and hour read plainly: " + texts, texts.contains(day + " at 11:00AM"));
    }

    /** A booking that cannot reach the server is mapped to the app's no-connection error model, whose dialog shows. */
    @Test
    public void aBookingWithNoConnectionShowsTheNoInternetDialog() {
        CyreTorConfirmDetailsFragment details = bookAsMember();
        // The backend is closed only after the form is filled, so only the booking call fails.
        backend.close();
        tapAfterAWhile(details.viewBinding.bookMySessionButton);
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No internet connection"), 5_000));
    }

    @Test
    public void theConfirmationOpensTheLoungesWhatsAppChat() {
        CyreTorConfirmDetailsFragment details = bookAsMember();
        tapAfterAWhile(details.viewBinding.bookMySessionButton);
        CyreTorOrderConfirmationFragment confirmation = shown(CyreTorOrderConfirmationFragment.class);
        tapAfterAWhile(confirmation.viewBinding.actionButton);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the prompt starts the chat activity, whose intent data must hold the lounge's
        // chat link.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        Intent chat = shadowOf(lounge).getNextStartedActivity();
        assertNotNull("a chat is opened", chat);
        assertEquals("https://wa.me/97140000001", chat.getDataString());
    }

    /** A member's profile that cannot be fetched (no connection) leaves the contact form up, the failure shown, no crash. */
    @Test
    public void aProfileThatCannotBeFetchedIsShownAsAFailureOnTheContactForm() {
        logIn();
        CyreTorServiceRequestFragment request = openBooking();
        pickSubServiceAndDay(request, next(Calendar.MONDAY));
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        // Errors that no subscriber handles are collected here instead of going to RxJava's
        // default handler, so the test can check what reached it.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        // Closing the backend after the slots are loaded makes the profile fetch for the contact
        // form fail.
        backend.close();
        pickElevenAndContinue(request);
        CyreTorConfirmDetailsFragment details = shown(CyreTorConfirmDetailsFragment.class);
        assertTrue("the failure reaches the screen: " + unhandled, AppRun.await(() ->
                ((CyreTorConfirmDetailsViewModel) details.getViewModel()).getResult().getValue() instanceof ConfirmResult.Failure, 5_000));
        assertTrue("no error is left to crash the app: " + unhandled,
                unhandled.stream().noneMatch(e -> e instanceof OnErrorNotImplementedException));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeTheContactForm() {
        // There is no logIn here, so the user stays a guest.
        CyreTorServiceRequestFragment request = openBooking();
        pickSubServiceAndDay(request, next(Calendar.MONDAY));
        pickElevenAndContinue(request);
        assertTrue("the log-in sheet shows", AppRun.await(() -> screens().findFragmentByTag("AuthenticationDialog") instanceof AuthenticationDialogFragment, 5_000));
        // The request screen stays current beneath the log-in sheet.
        assertTrue(current() instanceof CyreTorServiceRequestFragment);
    }

    /** The contact form's country code is picked from the indexed list of the mall's countries. */
    @Test
    public void theCountryCodeIsPickedFromTheMallsCountryList() {
        CyreTorConfirmDetailsFragment details = bookAsMember();
        tapAfterAWhile(details.viewBinding.editTextCountryCode);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppRun.viewWithText(sheet, "+971 United Arab Emirates"));
        tapAfterAWhile(AppRun.viewWithText(sheet, "+968 Oman"));
        // The view model holds the dial code without the plus sign, and the field's text must
        // contain it.
        assertEquals("968", ((CyreTorConfirmDetailsViewModel) details.getViewModel()).getSelectedCountryLive().getValue().dialCode);
        assertTrue(details.viewBinding.editTextCountryCode.getText().toString().contains("968"));
    }

    @Test
    public void slotsRunHourlyFromSevenToClosingAndTheEarlyOnesCannotBeBooked() {
        CyreTorServiceRequestFragment request = openBooking();
        List<CyreTorSessionTime> monday = pickSubServiceAndDay(request, next(Calendar.MONDAY));
        // Hourly from 7:00 to 22:00 inclusive gives 16 slots. Indices 0 to 2 (7, 8 and 9 o'clock)
        // are disabled, index 3 (10:00) is the first bookable slot, and index 15 is 22:00.
        assertEquals("7:00 to 22:00", 16, monday.size());
        assertFalse(monday.get(0).getEnabled());
        assertFalse(monday.get(2).getEnabled());
        assertTrue(monday.get(3).getEnabled());
        assertTrue(monday.get(15).getEnabled());

        // The same request screen is reused, and picking again replaces the slots.
        List<CyreTorSessionTime> thursday = pickSubServiceAndDay(request, next(Calendar.THURSDAY));
        // On Thursday the slots run from 7:00 through 23:00, which is 17 slots, and the midnight
        // slot makes 18.
        assertEquals("late closing: up to midnight", 18, thursday.size());
        assertTrue(thursday.get(15).getEnabled());
    }

    @Test
    public void aLateClosingDaysMidnightSlotIsTheMidnightAfterThatDay() {
        CyreTorServiceRequestFragment request = openBooking();
        Calendar thursday = next(Calendar.THURSDAY);
        List<CyreTorSessionTime> slots = pickSubServiceAndDay(request, thursday);
        Calendar midnight = Calendar.getInstance();
        // Index 17 is the last slot, midnight; index 16 is 23:00.
        midnight.setTime(slots.get(17).getSessionDate());
        Calendar friday = (Calendar) thursday.clone();
        friday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY));
        // Matching the day of year with the day after Thursday shows the midnight slot falls on
        // the next date, not at the start of Thursday.
        assertEquals(friday.get(Calendar.DAY_OF_YEAR), midnight.get(Calendar.DAY_OF_YEAR));
        assertTrue("it follows the 23:00 slot", slots.get(17).getSessionDate().after(slots.get(16).getSessionDate()));
    }
}
