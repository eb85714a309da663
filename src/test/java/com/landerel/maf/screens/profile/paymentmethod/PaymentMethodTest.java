package com.landerel.maf.screens.profile.paymentmethod;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;



import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.profile.ProfileFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job J3 (the saved payment cards, opened from the profile: list, delete, a card in use is offered for replacement) and the loyalty details sheet. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openTheProfileSignedIn() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        AppRun.installBrowser();
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // A loyalty member (the member id claim of the hosted log-in); the profile's loyalty part is behind the online-shop flag.
        assertTrue(app.appComponent().authenticationManager.get().login("lee@example.com", "Passw0rd!").blockingFirst());
        home.navigateToProfile();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null, 10_000));
        AppRun.remoteFlag("smbu_online_enabled", "{\"ccm\":true}");
        ((ProfileFragment) top()).presenter.fetchShareData();
        boolean shown = AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null
                && ((TextView) top().requireView().findViewById(R.id.textSharePoints)).getText().toString().equals("2450 points"), 10_000);
        assertTrue(((TextView) top().requireView().findViewById(R.id.textSharePoints)).getText() + " " + backend.requests(), shown);
        SystemClock.sleep(2_000);
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private Fragment top() {
        return AppRun.homeTop(home);
    }

    private void openCards() {
        AppRun.tap(top().requireView().findViewById(R.id.buttonPaymentMethods));
        assertTrue(AppRun.await(() -> top() instanceof PaymentMethodFragment && top().getView() != null
                && AppRun.viewWithText(top().requireView(), "**** 0004") != null, 10_000));
        SystemClock.sleep(2_000);
    }

    /** Taps the card's row, then Delete on the card's sheet; returns the dialog that follows. */
    private AlertDialog deleteFromSheet(String lastFour) {
        AppRun.tap((View) AppRun.viewWithText(top().requireView(), "**** " + lastFour).getParent());
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.buttonDelete) != null, 5_000));
        SystemClock.sleep(2_000);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buttonDelete));
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10_000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theProfileListsTheSavedCardsAndAnUnusedCardIsDeleted() {
        openCards();
        assertNotNull(AppRun.viewWithText(top().requireView(), "**** 1111"));
        AlertDialog confirm = deleteFromSheet("0004");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /vms/card/card-2")), 10_000));
        assertTrue("the list is read again without the card", AppRun.await(() ->
                AppRun.viewWithText(top().requireView(), "**** 0004") == null, 10_000));
        assertNotNull(AppRun.viewWithText(top().requireView(), "**** 1111"));
    }

    @Test
    public void aCardLinkedToAVehicleIsOfferedForReplacementNotDeleted() {
        openCards();
        AlertDialog replace = deleteFromSheet("1111");
        assertNotNull("the replace popup explains the card is in use",
                AppRun.viewWithText(replace.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.tps_my_cards_delete_card_popup_message_text)));
        replace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(1_000);
        assertFalse(backend.requests().stream().anyMatch(r -> r.startsWith("DELETE")));
    }

    @Test
    public void tappingTheLoyaltyPointsShowsTheMemberCard() {
        AppRun.tap(top().requireView().findViewById(R.id.textSharePoints));
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textMemberId) != null, 5_000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("M-1001", ((TextView) sheet.findViewById(R.id.textMemberId)).getText().toString());
        assertEquals("2450", ((TextView) sheet.findViewById(R.id.textPointsValue)).getText().toString());
        assertEquals("24.5", ((TextView) sheet.findViewById(R.id.textAmountValue)).getText().toString());
        assertNotNull(((android.widget.ImageView) sheet.findViewById(R.id.imageBarcode)).getDrawable());
    }
}
