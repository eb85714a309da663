/*
 * Tests the saved-cards screens and the loyalty sheet against a local backend that also serves the
 * payment API. openProfileAs signs a user in and waits for the profile's points text. openCards
 * opens the profile as Sam, taps payment methods and builds by hand the TPS activity the home
 * asked for, then reads its visible screen through screen(). The card tests delete an unused card,
 * check that a card in use is only offered for replacement, and add a card through the payment
 * activity, whose result is handed back to the TPS activity by the test. The last test opens the
 * member card from the points, recreates the home and opens the card again.
 */
package com.landerel.maf.screens.profile.paymentmethod;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;



import app.injection.AppState;
import app.start.AppRun;
import com.dranotix.malls.commons.mafpay.presentation.PaymentActivity;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.profile.ProfileFragment;
import com.landerel.maf.screens.tps.TpsActivity;
import com.landerel.maf.screens.tps.add_card_successful.AddCardSuccessfulFragment;
import com.landerel.maf.screens.tps.static_card_info.StaticCardInfoFragment;
import com.quaritro.mafpay.views.TokenizeButton;
import standin.StandInBackend;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The saved payment cards, opened from the profile in the TPS activity (list, add, delete, a card in use is offered
 * for replacement), and the loyalty details sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

    private StandInBackend backend;
    private HomeActivity home;
    private TpsActivity tps;

    @Before
    public void openTheHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        // The payment URL property is read from the same backend as the other requests, so the
        // add-card flow talks only to it.
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        AppRun.installBrowser();
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    /** Signs that user in and opens their profile, showing those points (a loyalty member's, from the member id claim of the hosted log-in) or the join offer. */
    private void openProfileAs(String email, String points) {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.appComponent().authenticationManager.get().login(email, "Passw0rd!").blockingFirst());
        home.navigateToProfile();
        // The first wait is only for the profile; the second also needs the points text, which may
        // arrive later.
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null, 10_000));
        // The result is kept rather than asserted at once, so the failure message below can show
        // the text actually displayed and every request made.
        boolean shown = AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null
                && ((TextView) top().requireView().findViewById(R.id.textSharePoints)).getText().toString().equals(points), 10_000);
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

    /** The screen on top of the TPS container. */
    private Fragment screen() {
        // The TPS activity's first fragment is a container whose child manager holds the screens;
        // the last one added is on top. get(0) assumes the container exists, so call this only
        // once tps is set up, and the method gives null while the stack is empty.
        List<Fragment> stack = tps.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Sam (whose cards are seeded) taps the profile's payment methods and starts the TPS activity the app asks for; waits for the cards. */
    private void openCards() {
        // Sam is expected to see the join-loyalty offer instead of a points count.
        openProfileAs("sam@example.com", RuntimeEnvironment.getApplication().getString(R.string.profile_join_loyalty));
        AppRun.tap(top().requireView().findViewById(R.id.buttonPaymentMethods));
        // Robolectric records the started activity but does not run it, so the TPS activity is
        // built here from that same intent with setup().
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TpsActivity.class.getName(), next.getComponent().getClassName());
        tps = Robolectric.buildActivity(TpsActivity.class, next).setup().get();
        // The "**** 0004" row only appears once the seeded cards have loaded, so later steps can
        // rely on the list.
        assertTrue(AppRun.await(() -> screen() instanceof PaymentMethodFragment && screen().getView() != null
                && AppRun.viewWithText(screen().requireView(), "**** 0004") != null, 10_000));
        SystemClock.sleep(2_000);
    }

    /** Taps the card's row, then Delete on the card's sheet; returns the dialog that follows. */
    private AlertDialog deleteFromSheet(String lastFour) {
        // The masked number's parent is the row, and the tap goes to the row.
        AppRun.tap((View) AppRun.viewWithText(screen().requireView(), "**** " + lastFour).getParent());
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.buttonDelete) != null, 5_000));
        SystemClock.sleep(2_000);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buttonDelete));
        // Any AlertDialog counts here: the caller decides whether it is the delete confirmation or
        // the replace offer.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10_000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theProfileListsTheSavedCardsAndAnUnusedCardIsDeleted() {
        openCards();
        assertNotNull(AppRun.viewWithText(screen().requireView(), "**** 1111"));
        AlertDialog confirm = deleteFromSheet("0004");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete request goes to the backend's id for the card ending 0004, card-2.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /vms/card/card-2")), 10_000));
        assertTrue("the list is read again without the card", AppRun.await(() ->
                AppRun.viewWithText(screen().requireView(), "**** 0004") == null, 10_000));
        // Only the deleted card is gone; the other seeded card is still listed.
        assertNotNull(AppRun.viewWithText(screen().requireView(), "**** 1111"));
    }

    @Test
    public void aCardLinkedToAVehicleIsOfferedForReplacementNotDeleted() {
        openCards();
        AlertDialog replace = deleteFromSheet("1111");
        // The replace popup is recognised by its message string, not by its buttons.
        assertNotNull("the replace popup explains the card is in use",
                AppRun.viewWithText(replace.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.tps_my_cards_delete_card_popup_message_text)));
        replace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second is allowed for any request the positive button might send; no DELETE of any
        // kind may appear.
        AppRun.runFor(1_000);
        assertFalse(backend.requests().stream().anyMatch(r -> r.startsWith("DELETE")));
    }

    /** Add payment method -> the card form, signed in (3-D Secure) -> the card is saved and listed. */
    @Test
    public void aNewCardIsAddedThroughThePaymentScreenAndListed() {
        openCards();
        AppRun.tap(screen().requireView().findViewById(R.id.buttonAddNewPaymentMethod));
        assertTrue(AppRun.await(() -> screen() instanceof StaticCardInfoFragment && screen().getView() != null, 10_000));
        // Slightly over a second passes before the tap, as with the success screen's Done button
        // below.
        SystemClock.sleep(1_100);
        AppRun.tap(screen().requireView().findViewById(R.id.buttonProceed));
        // The lambda cannot assign a local variable, so the matching intent is kept in this
        // holder. Intents are read from the application's shadow and removed as they are read, so
        // other activities started meanwhile are dropped.
        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue("the card form opens", AppRun.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && PaymentActivity.class.getName().equals(next.getComponent().getClassName())) {
                started.set(next);
            }
            return started.get() != null;
        }, 10_000));
        Intent entry = started.get();
        // The payment activity is built from the captured intent, because Robolectric does not
        // start it.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, entry).setup().get();
        // The two arrays pair up by index. Each field id names a compound view whose inner
        // edCardElement is the actual EditText.
        String[] typed = {"Sam Example", "5555 5555 5555 4444", "08/31", "123"};
        int[] fields = {R.id.editTextCardHolderName, R.id.editTextCardNumber, R.id.editTextExpiryDate, R.id.editTextCardCvv};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) payment.findViewById(fields[i]).findViewById(R.id.edCardElement)).setText(typed[i]);
        }
        TokenizeButton save = AppRun.viewOfType(payment.getWindow().getDecorView(), TokenizeButton.class);
        // Save is only found enabled once all four typed values are accepted.
        assertTrue("the typed card turns Save on", AppRun.await(() -> save.isShown() && save.isEnabled(), 5_000));
        AppRun.tap(save);
        // Finishing is the sign that the card was tokenised and saved; on failure the message
        // lists every request made.
        assertTrue(backend.requests().toString(), AppRun.await(payment::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // Passing the intent that started the payment activity lets Robolectric match it to the
        // TPS activity's pending request and deliver the OK result with its data.
        shadowOf(tps).receiveResult(entry, Activity.RESULT_OK, shadowOf(payment).getResultIntent());

        // The success screen must be closed with Done before the list is shown again.
        assertTrue(AppRun.await(() -> screen() instanceof AddCardSuccessfulFragment && screen().getView() != null, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(screen().requireView().findViewById(R.id.buttonDone));
        assertTrue("the list shows the new card", AppRun.await(() -> screen() instanceof PaymentMethodFragment && screen().getView() != null
                && AppRun.viewWithText(screen().requireView(), "**** 4444") != null, 10_000));
    }

    @Test
    public void tappingTheLoyaltyPointsShowsTheMemberCard() {
        // Lee is a loyalty member, so the profile shows his points instead of the join offer.
        openProfileAs("lee@example.com", "2450 points");
        AppRun.tap(top().requireView().findViewById(R.id.textSharePoints));
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textMemberId) != null, 5_000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("M-1001", ((TextView) sheet.findViewById(R.id.textMemberId)).getText().toString());
        assertEquals("2450", ((TextView) sheet.findViewById(R.id.textPointsValue)).getText().toString());
        // The amount 24.5 is the 2450 points divided by 100.
        assertEquals("24.5", ((TextView) sheet.findViewById(R.id.textAmountValue)).getText().toString());
        assertNotNull(((android.widget.ImageView) sheet.findViewById(R.id.imageBarcode)).getDrawable());

        // The phone turned while the card shows: the profile comes back without a card, and the points open it again.
        home = AppRun.recreateHome(home);
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null
                && ((TextView) top().requireView().findViewById(R.id.textSharePoints)).getText().toString().equals("2450 points"), 10_000));
        AppRun.runFor(1_000);
        // The sheet shown before the recreation must not come back on its own.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppRun.touch(top().requireView().findViewById(R.id.textSharePoints));
        // Only a dialog other than the earlier sheet counts, so this proves the points opened a
        // new card.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.textMemberId) != null, 5_000));
        assertEquals("M-1001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textMemberId)).getText().toString());
    }
}
