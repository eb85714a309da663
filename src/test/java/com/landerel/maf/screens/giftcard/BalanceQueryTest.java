package com.landerel.maf.screens.giftcard;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.giftcard.balancequery.BalanceQueryFragment;
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job G2: the gift-card balance query shows a known card's balance and an error for an unknown card. */
@RunWith(RobolectricTestRunner.class)
public class BalanceQueryTest extends HomeTestBase {

    @Before
    public void openBalanceQuery() throws Exception {
        // What the gift cards screen's "check balance" button asks its container for.
        ((NavigationContainerFragment) home.getSupportFragmentManager().findFragmentByTag("home_container")).showBalanceQueryFragment();
        assertTrue(AppRun.await(() -> top() instanceof BalanceQueryFragment && top().getView() != null, 5_000));
    }

    private void query(String cardNumber) {
        ((EditText) top().getView().findViewById(R.id.editTextCardNumber)).setText(cardNumber);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().getView().findViewById(R.id.buttonSubmit));
        AppRun.runFor(1_000);
    }

    @Test
    public void aKnownCardShowsItsBalance() {
        query("6000000000002001");
        assertTrue(AppRun.await(() -> ((TextView) top().getView().findViewById(R.id.textBalance)).getText().toString().contains("250.00 AED"), 5_000));
        assertNull(((TextInputLayout) top().getView().findViewById(R.id.inputLayoutCardNumber)).getError());
    }

    @Test
    public void anUnknownCardShowsTheError() {
        query("6000000000009999");
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("giftcardBalanceCheck?cardNumber=6000000000009999")));
        CharSequence error = ((TextInputLayout) top().getView().findViewById(R.id.inputLayoutCardNumber)).getError();
        assertNotNull(error);
        assertEquals(home.getString(R.string.card_query_error), error.toString());
    }
}
