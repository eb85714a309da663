package com.dranotix.malls.features.calnedex.presentation.paymentmethods;

import java.util.concurrent.atomic.AtomicReference;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.cards.cardslist.CardsListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job C64: the legacy payment-methods list (PaymentMethodsFragment, its graph destination in the shop), opened over the
 * saved cards with the cards and the Tabby option as its arguments; the method tapped goes back as the "edit_card" result.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest extends ShopTestBase {

    private static Card card(String uuid, String masked, boolean isDefault) {
        return new Card(uuid, "Sam Example", "05/30", masked, "VISA", isDefault, null);
    }

    /** Opens the list over the saved cards; the rows once shown. */
    private RecyclerView openMethods(Card selected, AtomicReference<Card> chosen) {
        signIn();
        open("com.dranotix.malls.features.calnedex.presentation.cards.cardslist.CardsListFragment");
        assertTrue(AppRun.await(() -> screen() instanceof CardsListFragment && screen().getView() != null, 10_000));
        host.getChildFragmentManager().setFragmentResultListener("edit_card", screen(),
                (key, result) -> chosen.set(result.getParcelable("selected_card")));
        Bundle args = new Bundle();
        args.putParcelableArray("listOfCards", new Card[]{card("card-1", "411111******1111", false), card("card-2", "378282*****0005", true)});
        args.putBoolean("showTabbyOption", true);
        args.putParcelable("selectedCard", selected);
        host.getNavController().navigate(R.id.paymentMethodsFragment, args);
        assertTrue(AppRun.await(() -> screen() instanceof PaymentMethodsFragment && screen().getView() != null, 10_000));
        RecyclerView rows = screen().requireView().findViewById(R.id.recyclerView);
        assertTrue(AppRun.await(() -> rows.getChildCount() == 3, 10_000));
        return rows;
    }

    private static boolean ticked(RecyclerView rows, int position) {
        return rows.getChildAt(position).findViewById(R.id.rightImage).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabbyLeadsAndTheTappedCardGoesBack() {
        AtomicReference<Card> chosen = new AtomicReference<>();
        RecyclerView rows = openMethods(null, chosen);
        assertTrue(AppRun.viewWithText(rows.getChildAt(0), "Pay later with Tabby") != null);
        assertTrue("the default card is checked", ticked(rows, 2));

        AppRun.tap(rows.getChildAt(1));
        assertTrue(AppRun.await(() -> chosen.get() != null, 10_000));
        assertEquals("card-1", chosen.get().getUuid());
        assertTrue("back on the saved cards", AppRun.await(() -> screen() instanceof CardsListFragment, 10_000));
    }

    @Test
    public void theCardPassedInIsTheCheckedOne() {
        RecyclerView rows = openMethods(card("card-1", "411111******1111", false), new AtomicReference<>());
        assertTrue(ticked(rows, 1));
        assertTrue(!ticked(rows, 0) && !ticked(rows, 2));
    }
}
