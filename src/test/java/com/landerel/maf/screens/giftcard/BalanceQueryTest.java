/*
 * Checks the gift card balance query against the backend. Before each test, openBalanceQuery goes
 * from More to Gift cards through GiftCardsTest.openGiftCards, touches Check balance and waits for
 * BalanceQueryFragment. query() types a card number, submits it and lets a second of run time
 * pass. The tests then read either the balance text or the error on the card field.
 */
package com.landerel.maf.screens.giftcard;

import android.widget.EditText;
import android.widget.TextView;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.giftcard.balancequery.BalanceQueryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Check balance on the gift cards screen opens the balance query, which shows a known card's balance and an error for an unknown card. */
@RunWith(RobolectricTestRunner.class)
public class BalanceQueryTest extends HomeTestBase {

    @Before
    public void openBalanceQuery() {
        GiftCardsTest.openGiftCards(home, "Mall gift card, spend it anywhere in Mirdif Mall.");
        AppRun.touch(AppRun.viewWithText(AppRun.shown(home.getSupportFragmentManager(), GiftCardsFragment.class).requireView(), "Check balance"));
        assertTrue(AppRun.await(() -> balanceQuery() != null && balanceQuery().getView() != null, 5_000));
    }

    /**
     * Looked up on every call rather than kept in a field, so each check reads whichever
     * BalanceQueryFragment is shown at that moment; the result is null until one is shown.
     */
    private BalanceQueryFragment balanceQuery() {
        return AppRun.shown(home.getSupportFragmentManager(), BalanceQueryFragment.class);
    }

    private void query(String cardNumber) {
        ((EditText) balanceQuery().getView().findViewById(R.id.editTextCardNumber)).setText(cardNumber);
        AppRun.touch(balanceQuery().getView().findViewById(R.id.buttonSubmit));
        AppRun.runFor(1_000);
    }

    @Test
    public void aKnownCardShowsItsBalance() {
        query("6000000000002001");
        // The balance text is polled for "250.00 AED" for up to five seconds. A null error on the
        // card field shows that the known card left no error behind.
        assertTrue(AppRun.await(() -> ((TextView) balanceQuery().getView().findViewById(R.id.textBalance)).getText().toString().contains("250.00 AED"), 5_000));
        assertNull(((TextInputLayout) balanceQuery().getView().findViewById(R.id.inputLayoutCardNumber)).getError());
    }

    @Test
    public void anUnknownCardShowsTheError() {
        query("6000000000009999");
        // The card number goes out as the cardNumber query parameter of giftcardBalanceCheck. The
        // error shown must equal the card_query_error string resource exactly.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("giftcardBalanceCheck?cardNumber=6000000000009999")));
        CharSequence error = ((TextInputLayout) balanceQuery().getView().findViewById(R.id.inputLayoutCardNumber)).getError();
        assertNotNull(error);
        assertEquals(home.getString(R.string.card_query_error), error.toString());
    }
}
