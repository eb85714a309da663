package com.landerel.maf.screens.evnolix;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.auth.events.RxBus;
import app.injection.AppState;
import app.parking.category.MainPurposeFragment;
import app.start.AppRun;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.evnolix.arrivaldateselection.EvnoLixArrivalDateFragment;
import com.landerel.maf.screens.evnolix.container.EvnoLixContainerFragment;
import com.landerel.maf.screens.evnolix.howitworks.EvnoLixHowWorksFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.reserveparking.vehicles.EvnoLixVehiclesFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I8 (reserve parking: how it works, in its form container), I10 (choose the vehicle, within the vehicle limits), I11 (arrival date and time), I9 (purpose of the visit). */
@RunWith(RobolectricTestRunner.class)
public class ReserveParkingTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccm")).setup().get();
    }

    @After
    public void stopBackend() {
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private Fragment top() {
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private Fragment step() {
        List<Fragment> steps = top().getChildFragmentManager().getFragments();
        return steps.isEmpty() ? null : steps.get(steps.size() - 1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void logIn() {
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        assertTrue(AppRun.await(() -> RxBus.Companion.getAuthenticationStatus().getValue().getUserProfile() != null, 5_000));
    }

    private EvnoLixContainerFragment openReserveParking() {
        home.navigateToDeepLink("moe://parking", "parking");
        assertTrue(AppRun.await(() -> top() != null && top().getView() != null
                && top().requireView().findViewById(R.id.btnEvnoLix) != null, 10_000));
        idle();
        top().requireView().findViewById(R.id.btnEvnoLix).performClick();
        assertTrue(AppRun.await(() -> top() instanceof EvnoLixContainerFragment && top().getView() != null
                && step() instanceof EvnoLixHowWorksFragment && step().getView() != null, 10_000));
        return (EvnoLixContainerFragment) top();
    }

    @Test
    public void getStartedListsTheSavedVehiclesAndTheChosenOneGoesIntoTheForm() {
        logIn();
        EvnoLixContainerFragment form = openReserveParking();
        idle();
        step().requireView().findViewById(R.id.buttonGetStarted).performClick();
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixVehiclesFragment && step().getView() != null
                && ((RecyclerView) step().requireView().findViewById(R.id.recyclerVehicles)).getAdapter().getItemCount() > 0, 10_000));
        View vehicles = step().requireView();
        RecyclerView list = vehicles.findViewById(R.id.recyclerVehicles);
        assertEquals("two vehicles, under the limits (3 private, 2 rental): the add row too", 3, list.getAdapter().getItemCount());
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.endsWith("/limits")));
        assertFalse(vehicles.findViewById(R.id.buttonNext).isEnabled());

        AppRun.runFor(200);
        assertNotNull(AppRun.viewWithText(list, "K 7070 SHARJAH"));
        idle();
        ((View) AppRun.viewWithText(list, "K 7070 SHARJAH").getParent()).performClick();
        assertTrue(vehicles.findViewById(R.id.buttonNext).isEnabled());
        idle();
        vehicles.findViewById(R.id.buttonNext).performClick();
        assertEquals("K 7070 SHARJAH", form.observeFormData().getValue().getVehicle().getPlateNumber());

        assertTrue(AppRun.await(() -> step() instanceof EvnoLixArrivalDateFragment, 5_000));

        assertTrue("back closes the step", form.onBackPressed());
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixVehiclesFragment, 5_000));
        assertTrue(form.onBackPressed());
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixHowWorksFragment, 5_000));
        assertFalse("the first step leaves the container", form.onBackPressed());
    }

    /** Registers a vehicle with the stand-in TPS directly (any bearer token passes there). */
    private void seedVehicle(String json) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.tpsBaseUrl() + "vehicle").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "Bearer seed");
        post.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void withAsManyPrivateAndRentalVehiclesAsAllowedNoneCanBeAdded() throws Exception {
        seedVehicle("{\"code\":\"B\",\"number\":\"22222\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":false}");
        seedVehicle("{\"code\":\"C\",\"number\":\"33333\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":false}");
        seedVehicle("{\"code\":\"D\",\"number\":\"44444\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":true,"
                + "\"startDate\":\"2026-12-01\",\"endDate\":\"2027-01-31\"}");
        logIn();
        openReserveParking();
        idle();
        step().requireView().findViewById(R.id.buttonGetStarted).performClick();
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixVehiclesFragment && step().getView() != null
                && ((RecyclerView) step().requireView().findViewById(R.id.recyclerVehicles)).getAdapter().getItemCount() > 1, 10_000));
        AppRun.runFor(200);
        assertEquals("3 private and 2 rental, the limits: no add row", 5,
                ((RecyclerView) step().requireView().findViewById(R.id.recyclerVehicles)).getAdapter().getItemCount());
    }

    /** Logged in, through "get started" and the vehicle step with K 7070 chosen: the arrival step. */
    private EvnoLixArrivalDateFragment arrivalStep() {
        logIn();
        openReserveParking();
        idle();
        step().requireView().findViewById(R.id.buttonGetStarted).performClick();
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixVehiclesFragment && step().getView() != null
                && ((RecyclerView) step().requireView().findViewById(R.id.recyclerVehicles)).getAdapter().getItemCount() > 0, 10_000));
        AppRun.runFor(200);
        idle();
        ((View) AppRun.viewWithText(step().requireView(), "K 7070 SHARJAH").getParent()).performClick();
        idle();
        step().requireView().findViewById(R.id.buttonNext).performClick();
        assertTrue(AppRun.await(() -> step() instanceof EvnoLixArrivalDateFragment && step().getView() != null, 5_000));
        return (EvnoLixArrivalDateFragment) step();
    }

    @Test
    public void theArrivalDateAndTimePickedGoIntoTheForm() {
        EvnoLixArrivalDateFragment arrival = arrivalStep();
        View screen = arrival.requireView();
        AppRun.runFor(200);
        assertEquals("K 7070 SHARJAH", ((TextView) screen.findViewById(R.id.textPlate)).getText().toString());
        assertFalse(screen.findViewById(R.id.buttonConfirm).isEnabled());
        idle();
        screen.findViewById(R.id.layoutSelectDate).performClick();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue("no day before today", date.getDatePicker().getMinDate() <= System.currentTimeMillis());
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);

        Calendar chosen = Calendar.getInstance();
        chosen.setTime(((EvnoLixContainerFragment) top()).observeFormData().getValue().getStartDate());
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), chosen.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, chosen.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, chosen.get(Calendar.MINUTE));
        assertTrue(screen.findViewById(R.id.buttonConfirm).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutArrivalDate).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.textArrivalDate)).getText().toString().endsWith(", 10:30"));
    }

    /** Picks tomorrow 10:30 on the arrival step and confirms it: the purpose step. */
    private MainPurposeFragment purposeStep() {
        EvnoLixArrivalDateFragment arrival = arrivalStep();
        idle();
        arrival.requireView().findViewById(R.id.layoutSelectDate).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        idle();
        arrival.requireView().findViewById(R.id.buttonConfirm).performClick();
        assertTrue(AppRun.await(() -> step() instanceof MainPurposeFragment && step().getView() != null
                && ((RecyclerView) step().requireView().findViewById(R.id.recyclerCategories)).getAdapter().getItemCount() > 1, 10_000));
        return (MainPurposeFragment) step();
    }

    @Test
    public void thePurposeChosenFromTheMallsCategoriesGoesIntoTheForm() {
        View purpose = purposeStep().requireView();
        RecyclerView list = purpose.findViewById(R.id.recyclerCategories);
        assertEquals("the mall's three categories", 3, list.getAdapter().getItemCount());
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.contains("/lookups/reserve-parking-category")));
        AppRun.runFor(200);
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

    @Test
    public void aTimeAlreadyPastTodayIsNotTaken() {
        EvnoLixArrivalDateFragment arrival = arrivalStep();
        idle();
        arrival.requireView().findViewById(R.id.layoutSelectDate).performClick();
        Calendar now = Calendar.getInstance();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.HOUR_OF_DAY, -1);
        if (past.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return; // just after midnight there is no earlier time today
        }
        time.updateTime(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(200);
        assertFalse("the arrival is not before now",
                ((EvnoLixContainerFragment) top()).observeFormData().getValue().getStartDate().before(past.getTime()));
    }

    @Test
    public void reservingParkingAsksAGuestToLogInFirst() {
        home.navigateToDeepLink("moe://parking", "parking");
        assertTrue(AppRun.await(() -> top() != null && top().getView() != null
                && top().requireView().findViewById(R.id.btnEvnoLix) != null, 10_000));
        idle();
        top().requireView().findViewById(R.id.btnEvnoLix).performClick();
        AppRun.runFor(500);
        assertFalse(top() instanceof EvnoLixContainerFragment);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog"));
    }
}
