/*
 * Checks the saved-cards screens reached from the profile: the order of the primary and saved
 * cards, adding a card, and making a card primary then removing it from its details screen. Adding
 * hands the intent the list started for a result to a separately built PaymentActivity, fills and
 * saves its card form, then feeds that activity's result intent back to the shop activity. Cards
 * are recognised by their masked last four digits, such as "*0004".
 */
package com.dranotix.malls.features.calnedex.presentation.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.dranotix.malls.commons.mafpay.presentation.PaymentActivity;
import com.quaritro.mafpay.views.TokenizeButton;
import app.start.AppRun;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.cards.cardslist.CardsListFragment;
import com.dranotix.malls.features.calnedex.presentation.cards.editcard.EditCardFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's saved cards (CardsListFragment, opened from the profile's My cards by its DESTINATION name), primary card first, adding a card
 * through the payment screen; a card's details (EditCardFragment, its row's edit icon): make it primary, remove it.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsListTest extends ShopTestBase {

    /**
     * Set by openCards to the activity openFromProfile returns; the add test needs it to read the
     * activity it started and to answer it.
     */
    private CalneDexActivity shop;

    @Before
    public void signInToTheShop() {
        signIn();
    }

    /** Profile -> My cards, as a signed-in user opens them. */
    private View openCards() throws Exception {
        shop = openFromProfile(R.id.buttonMyCards);
        Fragment screen = screen();
        assertTrue(screen instanceof CardsListFragment);
        View view = screen.requireView();
        // The list counts as loaded once "*0004", a card in the Saved section, is shown.
        assertTrue("cards load", AppRun.await(() -> AppRun.viewWithText(view, "*0004") != null, 10_000));
        return view;
    }

    @Test
    public void theSavedCardsListThePrimaryCardFirst() throws Exception {
        View view = openCards();
        List<String> texts = AppRun.texts(view);
        assertTrue(texts.toString(), texts.indexOf("Primary card") < texts.indexOf("*1111"));
        // Expected order: the "Primary card" header, "*1111", the "Saved cards" header, then
        // "*0004".
        assertTrue(texts.toString(), texts.indexOf("*1111") < texts.indexOf("Saved cards"));
        assertTrue(texts.toString(), texts.indexOf("Saved cards") < texts.indexOf("*0004"));
    }

    @Test
    public void aCardAddedOnThePaymentScreenIsSavedAndListed() throws Exception {
        View view = openCards();
        SystemClock.sleep(2_000);
        AppRun.tap(AppRun.viewWithText(view, "Add new card"));
        // Robolectric records an activity started for a result instead of launching it, so the
        // test reads the intent the tap produced.
        assertTrue("the payment screen opens for the account holder", AppRun.await(() -> shadowOf(shop).peekNextStartedActivityForResult() != null, 10_000));
        Intent payment = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals("com.dranotix.malls.commons.mafpay.presentation.PaymentActivity", payment.getComponent().getClassName());
        // The payment screen receives the account holder's id under ACCOUNT_HOLDER.
        assertEquals("AH-000123", payment.getStringExtra("ACCOUNT_HOLDER"));

        // The payment activity is built from that same intent, so it receives the same extras the
        // shop sent.
        Activity form = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        String[] typed = {"Lina Haddad", "5555 5555 5555 4444", "09/30", "123"};
        int[] fields = {R.id.editTextCardHolderName, R.id.editTextCardNumber, R.id.editTextExpiryDate, R.id.editTextCardCvv};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i]).findViewById(R.id.edCardElement)).setText(typed[i]);
        }
        // The save button is found by its type, TokenizeButton, in the activity's window.
        TokenizeButton save = AppRun.viewOfType(form.getWindow().getDecorView(), TokenizeButton.class);
        assertTrue("the typed card turns Save on", AppRun.await(() -> save.isShown() && save.isEnabled(), 5_000));
        AppRun.tap(save);
        // The activity finishing marks the end of saving; its result intent is only read after
        // that.
        assertTrue(AppRun.await(form::isFinishing, 15_000));
        // The result is handed back with the original request intent, since Robolectric does not
        // deliver it to the shop activity by itself.
        shadowOf(shop).receiveResult(payment, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue("the new card is listed", AppRun.await(() -> AppRun.viewWithText(view, "*4444") != null, 10_000));
        // The list shows the new card by its last four digits, and the card was posted to
        // pms/v1/card.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /pms/v1/card")));
    }

    @Test
    public void aSavedCardIsMadePrimaryThenRemoved() throws Exception {
        View list = openCards();
        SystemClock.sleep(2_000);
        // The edit icon is searched within the parent of the "*0004" text, so it belongs to that
        // row and not to whichever row comes first.
        AppRun.tap(((View) AppRun.viewWithText(list, "*0004").getParent()).findViewById(R.id.imageEdit));
        assertTrue("the card's details open", AppRun.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EditCardFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null, 5_000));
        View details = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(details, "**** **** **** 0004") != null, 5_000));

        SwitchMaterial primary = details.findViewById(R.id.switchPrimaryCard);
        assertFalse(primary.isChecked());
        primary.setPressed(true);
        primary.performClick();
        // The switch sends a PATCH for card-2, the id behind "*0004".
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("PATCH /pms/v1/card/card-2")), 10_000));

        SystemClock.sleep(2_000);
        AppRun.tap(details.findViewById(R.id.buttonRemoveCard));
        assertTrue("asked to confirm", AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        // The confirmation's button reads "Remove card"; only tapping it sends the DELETE awaited
        // next.
        AppRun.tap(AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove card"));
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /pms/v1/card/card-2")), 10_000));
        // The list must show "*1111" and no longer "*0004", both checked on the list fragment
        // after it is back.
        assertTrue("back on the list, without the card", AppRun.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CardsListFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null
                && AppRun.viewWithText(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView(), "*1111") != null
                && AppRun.viewWithText(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView(), "*0004") == null, 10_000));
        assertNull(AppRun.viewWithText(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView(), "*0004"));
    }
}
