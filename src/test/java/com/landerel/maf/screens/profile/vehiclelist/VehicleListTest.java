package com.landerel.maf.screens.profile.vehiclelist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.profile.ProfileFragment;
import com.landerel.maf.screens.tps.TpsActivity;
import com.landerel.maf.screens.tps.card_list.CardListFragment;
import com.landerel.maf.screens.tps.tps_home_page.my_vehicles.vehicle_deleted.VehicleDeletedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manage vehicles from the profile: list, a vehicle's outstanding balance, delete, the add button within the limits. */
@RunWith(RobolectricTestRunner.class)
public class VehicleListTest extends HomeTestBase {

    private ActivityController<TpsActivity> tpsRun;
    private TpsActivity tps;

    /** Signs in, opens "My vehicles" and waits for the rows. */
    private RecyclerView openVehicles() {
        logIn();
        RecyclerView rows = showVehicles();
        assertTrue(AppRun.await(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0, 10_000));
        AppRun.runFor(200);
        return rows;
    }

    /** Taps the profile's "My vehicles" and starts the TPS activity the app asks for; its list. */
    private RecyclerView showVehicles() {
        home.navigateToProfile();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null, 10_000));
        idle();
        top().requireView().findViewById(R.id.buttonVehicles).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TpsActivity.class.getName(), next.getComponent().getClassName());
        tpsRun = Robolectric.buildActivity(TpsActivity.class, next).setup();
        tps = tpsRun.get();
        assertTrue(AppRun.await(() -> screen() instanceof VehicleListFragment && screen().getView() != null, 10_000));
        return screen().requireView().findViewById(R.id.recyclerview);
    }

    /** The screen on top of the TPS container. */
    private Fragment screen() {
        List<Fragment> stack = tps.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private Dialog tapRow(RecyclerView rows, String plate, int waitFor) {
        idle();
        ((View) AppRun.viewWithText(rows, plate).getParent()).performClick();
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(waitFor) != null, 10_000));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Sam pays a balance with a saved card; once he logs out on the profile, Lee, signed in on the same phone, has none of his vehicles. */
    @Test
    public void aVehicleWithAnOutstandingBalanceIsPaidWithASavedCard() throws Exception {
        RecyclerView rows = openVehicles();
        assertNotNull(AppRun.viewWithText(rows, "A 12345 DUBAI"));
        assertEquals(View.VISIBLE, screen().requireView().findViewById(R.id.buttonAddVehicle).getVisibility());

        Dialog sheet = tapRow(rows, "K 7070 SHARJAH", R.id.buttonPayNow);
        assertEquals("Outstanding balance: AED 15", ((TextView) sheet.findViewById(R.id.textOutstandingBalance)).getText().toString());
        // The phone turned while the sheet shows: the list comes back without a sheet, and the row opens it again.
        RecyclerView turned = turnThePhone();
        sheet = tapRow(turned, "K 7070 SHARJAH", R.id.buttonPayNow);
        assertEquals("Outstanding balance: AED 15", ((TextView) sheet.findViewById(R.id.textOutstandingBalance)).getText().toString());
        AppRun.tap(AppRun.viewWithText(sheet.getWindow().getDecorView(), "Pay now"));
        assertTrue("no card on the vehicle, saved cards exist: choose one", AppRun.await(() -> screen() instanceof CardListFragment, 10_000));

        openMall("ccm");
        AppRun.signOutAndIn(home, "lee@example.com");
        showVehicles();
        assertTrue("Lee's list is empty", AppRun.await(() -> screen().requireView().findViewById(R.id.vehicleListEmptyStateContainer).isShown(), 10_000));
    }

    @Test
    public void aVehicleIsDeletedFromItsSettings() {
        RecyclerView rows = openVehicles();
        Dialog sheet = tapRow(rows, "A 12345 DUBAI", R.id.buttonDelete);
        // The phone turned while the settings show: the list comes back without a sheet, and the row opens it again.
        RecyclerView turned = turnThePhone();
        sheet = tapRow(turned, "A 12345 DUBAI", R.id.buttonDelete);
        AppRun.tap(AppRun.viewWithText(sheet.getWindow().getDecorView(), "Delete"));
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5_000));
        assertNotNull(AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete this vehicle?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.await(() -> screen() instanceof VehicleDeletedFragment, 10_000));
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /vms/vehicle/veh-1")));
    }

    @Test
    public void withAsManyPrivateAndRentalVehiclesAsAllowedTheAddButtonGivesWayToTheNotice() throws Exception {
        seedVehicle("{\"code\":\"B\",\"number\":\"22222\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":false}");
        seedVehicle("{\"code\":\"C\",\"number\":\"33333\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":false}");
        seedVehicle("{\"code\":\"D\",\"number\":\"44444\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":true,"
                + "\"startDate\":\"2026-12-01T00:00:00.000Z\",\"endDate\":\"2027-01-31T00:00:00.000Z\"}");
        openVehicles();
        View list = screen().requireView();
        assertTrue(AppRun.await(() -> list.findViewById(R.id.buttonAddVehicle).getVisibility() == View.GONE, 5_000));
        assertEquals(View.VISIBLE, list.findViewById(R.id.textMaximumVehicle).getVisibility());
    }

    /** Re-creates the TPS screen and waits for the vehicle list to come back with its rows and no sheet. */
    private RecyclerView turnThePhone() {
        tpsRun.recreate();
        tps = tpsRun.get();
        assertTrue(AppRun.await(() -> screen() instanceof VehicleListFragment && screen().getView() != null, 10_000));
        RecyclerView turned = screen().requireView().findViewById(R.id.recyclerview);
        assertTrue(AppRun.await(() -> turned.getAdapter().getItemCount() > 0 && turned.getChildCount() > 0, 10_000));
        AppRun.runFor(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return turned;
    }
}
