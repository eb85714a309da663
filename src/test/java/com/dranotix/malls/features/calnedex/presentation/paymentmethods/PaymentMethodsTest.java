/*
 * Each test signs in, opens the saved cards, listens there for the list's two results, then
 * navigates to the payment-methods destination with a bundle of two cards (the second marked
 * default), the Tabby flag and an optional selected card, and waits for three rows. Checks read
 * the rows by index and compare each row's background with the gold border drawable, so a change
 * to that drawable or to row order breaks them.
 */
package com.dranotix.malls.features.calnedex.presentation.paymentmethods;

import java.util.concurrent.atomic.AtomicReference;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.cards.cardslist.CardsListFragment;
import com.dranotix.malls.features.calnedex.presentation.cards.editcard.EditCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The legacy payment-methods list (PaymentMethodsFragment, its graph destination in the shop), opened over the
 * saved cards with the cards and the Tabby option as its arguments; the method tapped goes back as the "edit_card" result,
 * a card's edit mark opens its editor and "Add new card" closes the list with the "navigate_to_add_card" result.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest extends ShopTestBase {

    /**
     * Only the uuid, masked number and default flag vary; holder, expiry and brand are the same
     * for every card.
     */
    private static Card card(String uuid, String masked, boolean isDefault) {
        return new Card(uuid, "Sam Example", "05/30", masked, "VISA", isDefault, null);
    }

    /** Opens the list over the saved cards; the rows once shown. The saved cards' screen hears its results. */
    private RecyclerView openMethods(Card selected, AtomicReference<Card> chosen, AtomicReference<Bundle> addCard) {
        signIn();
        open("com.dranotix.malls.features.calnedex.presentation.cards.cardslist.CardsListFragment");
        assertTrue(AppRun.await(() -> screen() instanceof CardsListFragment && screen().getView() != null, 10_000));
        // The listeners sit on the host's child fragment manager with the saved cards' screen as
        // owner, so a result set while the list is on top is held until that screen is started
        // again; the tests therefore await both the result and the return.
        host.getChildFragmentManager().setFragmentResultListener("edit_card", screen(),
                (key, result) -> chosen.set(result.getParcelable("selected_card")));
        host.getChildFragmentManager().setFragmentResultListener("navigate_to_add_card", screen(), (key, result) -> addCard.set(result));
        Bundle args = new Bundle();
        // Card-2 is the default: with no selected card, it is the one expected to be checked.
        args.putParcelableArray("listOfCards", new Card[]{card("card-1", "411111******1111", false), card("card-2", "378282*****0005", true)});
        args.putBoolean("showTabbyOption", true);
        args.putParcelable("selectedCard", selected);
        // The bundle keys must match the destination's argument names, or the list opens without
        // its cards or Tabby.
        host.getNavController().navigate(R.id.paymentMethodsFragment, args);
        assertTrue(AppRun.await(() -> screen() instanceof PaymentMethodsFragment && screen().getView() != null, 10_000));
        RecyclerView rows = screen().requireView().findViewById(R.id.recyclerPaymentMethods);
        // One Tabby row plus two card rows gives 3; without the Tabby flag only 2 would appear and
        // this wait would fail.
        assertTrue(AppRun.await(() -> rows.getChildCount() == 3, 10_000));
        return rows;
    }

    /** Whether the row wears the gold border of the checked method. */
    private static boolean ticked(RecyclerView rows, int position) {
        // The index is the child's place among laid-out rows, which matches the row's position
        // only while all three rows show from the top.
        View row = rows.getChildAt(position);
        // Drawables inflated from one resource share a ConstantState, so identity shows that the
        // background came from the gold border; a mutated or rebuilt drawable would not match.
        return row.getBackground().getConstantState()
                == AppCompatResources.getDrawable(row.getContext(), R.drawable.shape_gold_boarder).getConstantState();
    }

    @Test
    public void tabbyLeadsAndTheTappedCardGoesBack() {
        AtomicReference<Card> chosen = new AtomicReference<>();
        RecyclerView rows = openMethods(null, chosen, new AtomicReference<>());
        assertTrue(AppRun.viewWithText(rows.getChildAt(0), "Pay later with Tabby") != null);
        assertTrue("the card's last digits", AppRun.viewWithText(rows.getChildAt(1), "*1111") != null);
        // Row 2 is card-2, the default, since no selected card was passed in.
        assertTrue("the default card is checked", ticked(rows, 2));

        AppRun.tap(rows.getChildAt(1));
        assertTrue(AppRun.await(() -> chosen.get() != null, 10_000));
        assertEquals("card-1", chosen.get().getUuid());
        assertTrue("back on the saved cards", AppRun.await(() -> screen() instanceof CardsListFragment, 10_000));
    }

    @Test
    public void theCardPassedInIsTheCheckedOne() {
        AtomicReference<Bundle> addCard = new AtomicReference<>();
        // Passing card-1 as selected moves the check from the default card-2 (row 2) to row 1.
        RecyclerView rows = openMethods(card("card-1", "411111******1111", false), new AtomicReference<>(), addCard);
        assertTrue(ticked(rows, 1));
        assertTrue(!ticked(rows, 0) && !ticked(rows, 2));

        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Add new card"));
        assertTrue("the add-card result", AppRun.await(() -> addCard.get() != null, 10_000));
        assertTrue("back on the saved cards", AppRun.await(() -> screen() instanceof CardsListFragment, 10_000));
    }

    @Test
    public void aCardsEditMarkOpensItsEditor() {
        RecyclerView rows = openMethods(null, new AtomicReference<>(), new AtomicReference<>());
        // Row 2 is card-2; its editor groups the last four digits of "378282*****0005" as "****
        // **** **** 0005".
        AppRun.tap(rows.getChildAt(2).findViewById(R.id.leftImage));
        assertTrue(AppRun.await(() -> screen() instanceof EditCardFragment && screen().getView() != null, 10_000));
        assertTrue("the tapped card's number", AppRun.await(() -> shown("**** **** **** 0005"), 10_000));
    }

    @Test
    public void withNoCardPassedInOnlyTheDefaultCardIsChecked() {
        RecyclerView rows = openMethods(null, new AtomicReference<>(), new AtomicReference<>());
        assertTrue(ticked(rows, 2));
        assertTrue("Tabby and the other card unchecked", !ticked(rows, 0) && !ticked(rows, 1));
    }
}
