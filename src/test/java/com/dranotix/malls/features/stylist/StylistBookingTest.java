/*
 * Drives the personal-stylist booking flow end to end under Robolectric, against a local backend
 * whose received requests can be listed. Setup launches home with the default mall, opens the
 * Shopping category list and taps its stylist tile, then builds StylistActivity from the intent
 * home recorded. Each test chains the private helpers in a fixed order: openRequest, then
 * pickPackageAndDay, then pickElevenAndContinue, with logIn first for members through
 * fillTheFormAsMember. That order matters because each helper expects the screen the previous one
 * left showing. Screens are looked up in the nav host's child fragment manager, and assertions
 * read visible texts, view-model slot lists, date-picker bounds and the backend's request log.
 */
package com.dranotix.malls.features.stylist;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.injection.AppState;
import app.start.AppRun;
import app.stylist.sessionrequest.StylistSessionRequestViewModel;
import com.dranotix.malls.features.stylist.presentation.StylistActivity;
import com.dranotix.malls.features.stylist.presentation.landing.StylistLandingFragment;
import com.dranotix.malls.features.stylist.presentation.orderconfirmation.OrderConfirmationFragment;
import com.dranotix.malls.features.stylist.presentation.sessionrequest.StylistSessionRequestFragment;
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.data.usecases.categories.Category;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;
import com.landerel.maf.screens.categorylist.CategoryListFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;
import standin.StandInBackend;
import stylist.data.session.SessionTime;
import stylist.details.StylistDetailsBottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pick a package, a day and a time, contact details and booking (POST ps/order), and the
 * booking's confirmation and its WhatsApp chat, from the shopping category's "Personal stylist" tile through
 * a featured stylist's "book" button; and the rules they rest on: slots follow the mall's opening hours and
 * the package's length, days start three days ahead, a guest is sent to log in, the form must be complete.
 */
@RunWith(RobolectricTestRunner.class)
public class StylistBookingTest {

    /**
     * Started fresh for each test and closed in stopBackend; its request log appears in failure
     * messages and is checked for the order POST.
     */
    private StandInBackend backend;
    private HomeActivity home;
    /**
     * Built at the end of setup; every screen helper reads its fragment managers, so no test step
     * can run before it is set.
     */
    private StylistActivity stylist;

    @Before
    public void openTheStylistScreens() throws Exception {
        backend = StandInBackend.start();
        // Both the app and the Auth0 domain property point at this backend, so log-in and booking
        // calls reach it; the property is cleared in teardown so later tests do not inherit it.
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        // Clears the shared singleton's selected mall so the launch below does not start with a
        // mall left by an earlier test.
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        // Keeps the last category named exactly Shopping; if none matches, shopping stays null and
        // showCategoryDetails is called with null.
        Category shopping = null;
        for (Category category : AppState.INSTANCE.getHomeContainer().getCategories()) {
            if ("Shopping".equals(category.getName())) {
                shopping = category;
            }
        }
        NavigationContainerFragment container = (NavigationContainerFragment) home.getSupportFragmentManager().findFragmentByTag("home_container");
        container.showCategoryDetails(shopping);
        // Polls for up to five seconds until the last child fragment, taken as the one on top, is
        // a CategoryListFragment whose view is inflated.
        assertTrue(AppRun.await(() -> {
            List<Fragment> shown = container.getChildFragmentManager().getFragments();
            return !shown.isEmpty() && shown.get(shown.size() - 1) instanceof CategoryListFragment
                    && shown.get(shown.size() - 1).getView() != null;
        }, 5_000));
        // Advances the paused main looper by two seconds of simulated time so the category list
        // can load and lay out its tiles before the text search below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<Fragment> stack = container.getChildFragmentManager().getFragments();
        AppRun.tap(AppRun.viewWithText(stack.get(stack.size() - 1).requireView(), "Personal stylist"));
        // Under Robolectric the tap only records the started activity, so the recorded intent is
        // read and StylistActivity is built from it here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so its nav host exists
        // before any helper looks it up.
        stylist = Robolectric.buildActivity(StylistActivity.class, intent).setup().get();
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private FragmentManager screens() {
        // Stylist screens live in the nav host fragment's child manager, not in the activity's own
        // manager.
        return stylist.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    private Fragment current() {
        // Navigation marks the destination on show as the primary navigation fragment; this can
        // briefly be another fragment or null, which is why shown() polls.
        return screens().getPrimaryNavigationFragment();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // On timeout the failure message lists every request the backend received, which separates
        // a missing response from a screen that never opened.
        assertTrue(type.getSimpleName() + " shows; asked: " + backend.requests(),
                AppRun.await(() -> type.isInstance(current()) && current().getView() != null, 5_000));
        return type.cast(current());
    }

    private DialogFragment sheet() {
        // Returns the first resumed DialogFragment with a view in the nav host's manager, or null;
        // bottom sheets opened from a stylist screen are found here.
        for (Fragment fragment : screens().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null && fragment.isResumed()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    private static void tapAfterAWhile(View view) {
        // Under Robolectric, SystemClock.sleep advances the simulated clock rather than blocking,
        // so each tap comes more than a second after the previous event; the 100 ms run afterwards
        // lets the tap's effects settle.
        SystemClock.sleep(1_100);
        AppRun.tap(view);
        AppRun.runFor(100);
    }

    /** Landing -> Lina Haddad's bio -> book. */
    private StylistSessionRequestFragment openRequest() {
        StylistLandingFragment landing = shown(StylistLandingFragment.class);
        RecyclerView featured = landing.getViewBinding().featuredStylistLayout.featuredStylistsList;
        // Waits until the featured list has bound its first row, since tapping earlier would
        // dereference a null holder.
        assertTrue(AppRun.await(() -> featured.findViewHolderForAdapterPosition(0) != null, 5_000));
        AppRun.tap(featured.findViewHolderForAdapterPosition(0).itemView);
        // The tapped row opens the stylist's details as a bottom sheet, and its Book now button
        // leads on to the request screen.
        assertTrue(AppRun.await(() -> sheet() instanceof StylistDetailsBottomSheet, 5_000));
        tapAfterAWhile(AppRun.viewWithText(sheet().requireView(), "Book now"));
        StylistSessionRequestFragment request = shown(StylistSessionRequestFragment.class);
        // Exactly two packages must load, and later steps pick Wardrobe refresh from among them.
        assertTrue("the packages are read from the stylist database", AppRun.await(() -> request.getPackages().size() == 2, 5_000));
        // No visible text may contain the word null before a package is chosen, for example a
        // price built from an unset value.
        assertFalse("no package, no price yet", AppRun.texts(request.requireView()).toString().contains("null"));
        return request;
    }

    private static Calendar next(int dayOfWeek) {
        // Returns the first date falling on the given weekday at least three days from now, the
        // earliest day the picker allows. For example, if today is Monday, next(THURSDAY) is
        // Thursday three days ahead, while next(MONDAY) is the following Monday seven days ahead.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day;
    }

    /** Picks "Wardrobe refresh" (two hours), then the day, and lists that day's slots. */
    private List<SessionTime> pickPackageAndDay(StylistSessionRequestFragment request, Calendar day) {
        // stylistInput opens the package list and packageInput, further down, opens the date
        // picker; the helper goes by those bindings.
        tapAfterAWhile(request.viewBinding.stylistInput);
        // After the tap, the most recently shown dialog is the package list; a null result means
        // nothing opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("the packages are offered", picker);
        tapAfterAWhile(AppRun.viewWithText(picker.getWindow().getDecorView(), "Wardrobe refresh"));
        assertEquals("Wardrobe refresh", request.viewBinding.stylistInput.getText().toString());

        tapAfterAWhile(request.viewBinding.packageInput);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date directly and confirms it with the positive button, as a user would after
        // choosing in the calendar.
        calendar.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the slot list time to reload for the new day before it is read.
        AppRun.runFor(200);
        // Reads the slots from the view model, which gives each slot's enabled flag without
        // scrolling the list.
        return ((StylistSessionRequestViewModel) request.viewModel).getTimeSlots();
    }

    /** Taps the 11:00 slot (the fifth, after 7:00 to 10:00) and continues. */
    private void pickElevenAndContinue(StylistSessionRequestFragment request) {
        RecyclerView times = request.viewBinding.timesRecyclerView;
        AppRun.runFor(200);
        // Position 4 is 11:00 because slots start at 7:00 and step hourly: 7, 8, 9, 10, then 11.
        assertTrue(AppRun.await(() -> times.findViewHolderForAdapterPosition(4) != null, 5_000));
        View eleven = times.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(AppRun.texts(eleven).toString(), AppRun.texts(eleven).stream().anyMatch(text -> text.equalsIgnoreCase("11:00AM")));
        // Brings the row fully on screen so the touch lands on a laid-out, visible view.
        eleven.requestRectangleOnScreen(new Rect(0, 0, eleven.getWidth(), eleven.getHeight()), true);
        AppRun.touch(eleven);
        assertTrue("continue is enabled once a slot is picked", request.viewBinding.bookButton.isClickable());
        tapAfterAWhile(request.viewBinding.bookButton);
    }

    private void logIn() {
        // Logs in through the app's own authentication manager against the backend, blocking for
        // the first emitted result, which must be true; the 200 ms run then lets the new session
        // propagate.
        assertTrue(((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get()
                .login("sam@example.com", "Passw0rd!").blockingFirst());
        AppRun.runFor(200);
    }

    /** The form's field whose hint reads so, as a person finds it. */
    private static TextInputLayout field(View view, String hint) {
        // Depth-first search for the first TextInputLayout whose hint equals the given text; it
        // returns null when nothing matches, so a missing field fails the caller with a
        // NullPointerException.
        if (view instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) view).getHint())) {
            return (TextInputLayout) view;
        }
        // The loop condition checks for ViewGroup as well, so a leaf view ends the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextInputLayout found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A member walks to the contact form and fills it (gender picked from the list, terms accepted). */
    private StylistConfirmDetailsFragment fillTheFormAsMember() {
        // Logging in first is what makes continue lead to the contact form rather than to the
        // log-in sheet seen in the guest test.
        logIn();
        StylistSessionRequestFragment request = openRequest();
        pickPackageAndDay(request, next(Calendar.MONDAY));
        pickElevenAndContinue(request);
        StylistConfirmDetailsFragment details = shown(StylistConfirmDetailsFragment.class);
        AppRun.runFor(300);
        View form = details.requireView();
        // The mobile field is filled from the logged-in profile asynchronously, so it is polled;
        // the number appears without its country code.
        assertTrue("the profile's number, beside its code", AppRun.await(() -> "501234567".equals(field(form, "Mobile number").getEditText().getText().toString()), 5_000));
        // Checks that the five fields stack in this order by comparing each field's top on screen
        // with the previous one; above starts at 0, so the first field must lie below the top
        // edge.
        int above = 0;
        for (String hint : new String[]{"First name", "Last name", "Gender", "Mobile number", "Email"}) {
            int[] at = new int[2];
            field(form, hint).getLocationOnScreen(at);
            assertTrue(hint + " lies below the field before it", at[1] > above);
            above = at[1];
        }
        field(form, "First name").getEditText().setText("Sam");
        field(form, "Last name").getEditText().setText("Lee");
        // Gender is chosen from a dialog list rather than typed.
        tapAfterAWhile(field(form, "Gender").getEditText());
        tapAfterAWhile(AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Female"));
        field(form, "Mobile number").getEditText().setText("501234567");
        field(form, "Email").getEditText().setText("sam@example.com");
        // With every field filled, only the unchecked terms box keeps submit unclickable.
        assertFalse("the terms are still to be accepted", details.viewBinding.submitButton.isClickable());
        details.viewBinding.checkBox.performClick();
        AppRun.runFor(200);
        assertTrue("the filled form may be sent", details.viewBinding.submitButton.isClickable());
        return details;
    }

    @Test
    public void aMemberPicksAPackageDayAndSlotAndReachesTheContactForm() {
        StylistConfirmDetailsFragment details = fillTheFormAsMember();
        List<String> texts = AppRun.texts(details.requireView());
        assertTrue(texts.toString(), texts.contains("Lina Haddad"));
        assertTrue(texts.toString(), texts.contains("Wardrobe refresh"));
        // The session line must end with the chosen time, such as a date followed by "at 11:00AM";
        // the comparison ignores case.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.toUpperCase().endsWith("AT 11:00AM")));
        // The gender picked on the form is read back from the binding field lastNameInput.
        assertEquals("Female", details.viewBinding.lastNameInput.getText().toString());
    }

    @Test
    public void bookingPostsTheSessionAndShowsTheConfirmation() {
        StylistConfirmDetailsFragment details = fillTheFormAsMember();
        tapAfterAWhile(AppRun.viewWithText(details.requireView(), "Book my session"));
        OrderConfirmationFragment confirmation = shown(OrderConfirmationFragment.class);
        // The order endpoint is scoped to the active mall, so the expected path is built from that
        // mall's id.
        String mall = AppState.INSTANCE.getActiveMall().getId();
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /malls/" + mall + "/ps/order"));
        List<String> texts = AppRun.texts(confirmation.requireView());
        // Only the booking number's prefix is checked, so any generated number passes.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Booking number: PS-")));
        assertTrue(texts.toString(), texts.contains("Wardrobe refresh"));
        assertTrue(texts.toString(), texts.contains("Lina Haddad"));
        assertTrue(texts.toString(), texts.contains("AED 450"));
        assertTrue("the session reads as on the form: " + texts, texts.stream().anyMatch(text -> text.toUpperCase().endsWith("AT 11:00AM")));
    }

    @Test
    public void theConfirmationOpensTheStylistsWhatsAppChat() {
        StylistConfirmDetailsFragment details = fillTheFormAsMember();
        tapAfterAWhile(AppRun.viewWithText(details.requireView(), "Book my session"));
        OrderConfirmationFragment confirmation = shown(OrderConfirmationFragment.class);
        tapAfterAWhile(confirmation.viewBinding.actionButton);
        // The action button first asks for confirmation, and only the positive button goes on to
        // start the chat.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        // The chat is recorded as a started activity rather than launched, so its data string is
        // what gets checked.
        Intent chat = shadowOf(stylist).getNextStartedActivity();
        assertNotNull("a chat is opened", chat);
        assertEquals("https://wa.me/97140000000", chat.getDataString());
    }

    @Test
    public void aGuestIsAskedToLogInBeforeTheContactForm() {
        StylistSessionRequestFragment request = openRequest();
        pickPackageAndDay(request, next(Calendar.MONDAY));
        pickElevenAndContinue(request);
        // Without a session, continue opens the authentication dialog, found by its tag in the nav
        // host's manager, and the request screen stays current.
        assertTrue("the log-in sheet shows", AppRun.await(() -> screens().findFragmentByTag("AuthenticationDialog") instanceof AuthenticationDialogFragment, 5_000));
        assertTrue(current() instanceof StylistSessionRequestFragment);
    }

    @Test
    public void slotsRunHourlyFromSevenToClosingAndTheSessionMustEndByClosing() {
        StylistSessionRequestFragment request = openRequest();
        List<SessionTime> monday = pickPackageAndDay(request, next(Calendar.MONDAY));
        // Monday has 16 hourly slots, 7:00 at index 0 through 22:00 at index 15. Index 2 (9:00) is
        // disabled while index 3 (10:00) is enabled. With the two-hour package, index 13 (20:00)
        // ends at 22:00, while index 14 (21:00) would end at 23:00.
        assertEquals("7:00 to 22:00", 16, monday.size());
        assertFalse(monday.get(2).getEnabled());
        assertTrue(monday.get(3).getEnabled());
        assertTrue("20:00 + 2 hours ends at closing", monday.get(13).getEnabled());
        assertFalse("21:00 + 2 hours runs past closing", monday.get(14).getEnabled());

        // The same request screen is reused: the package is picked again, then a Thursday.
        List<SessionTime> thursday = pickPackageAndDay(request, next(Calendar.THURSDAY));
        // Thursday gives 18 slots, 7:00 through 24:00 at index 17; index 15 (22:00) is enabled
        // because 22:00 plus two hours ends at midnight.
        assertEquals("late closing: up to midnight", 18, thursday.size());
        assertTrue(thursday.get(15).getEnabled());
    }

    @Test
    public void theEarliestDayOfferedIsThreeDaysAhead() {
        StylistSessionRequestFragment request = openRequest();
        pickPackageAndDay(request, next(Calendar.MONDAY));
        // The picker is opened a second time, after a first pick, so that its minimum date can be
        // read from the dialog.
        tapAfterAWhile(request.viewBinding.packageInput);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar earliest = Calendar.getInstance();
        earliest.setTimeInMillis(calendar.getDatePicker().getMinDate());
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.add(Calendar.DAY_OF_MONTH, 3);
        // Comparing DAY_OF_YEAR ignores the time-of-day part of getMinDate.
        assertEquals(inThreeDays.get(Calendar.DAY_OF_YEAR), earliest.get(Calendar.DAY_OF_YEAR));
    }
}
