package com.dranotix.malls.features.calnedex.presentation.paymentmethods;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment;
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.shared.feature.commons.payment.model.result.ParcelableCardResult;
import app.start.AppRun;
import app.states.AddressUiState;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;
import smbu.client.SdkHolder;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checkout's payment row opens the payment methods (PaymentMethodsNewFragment) with the saved cards; a card
 * chosen there comes back to the checkout, a card can be removed, and a new one added through the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsNewTest extends ShopTestBase {

    private CalneDexActivity shop;

    @Before
    public void signInWithABag() {
        // No guest left from an earlier test: its details and shop session.
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        SdkHolder.INSTANCE.setSessionId(null);
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
    }

    /** Bag -> Checkout -> the payment row; the screen lists the saved cards under the card method. */
    private View openPaymentMethods() {
        View checkout = checkoutFromBag("Chronograph watch");
        shop = (CalneDexActivity) screen().requireActivity();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null, 10_000));
        // Ready once the saved card and the default address make the order payable.
        assertTrue(AppRun.await(() -> checkout.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        checkout.findViewById(R.id.layoutPayment).performClick();
        assertTrue("the payment methods open", AppRun.await(() -> screen() instanceof PaymentMethodsNewFragment && screen().getView() != null, 10_000));
        View methods = screen().requireView();
        // The card method is chosen (Tabby may be offered and chosen first for a larger bag).
        assertTrue(AppRun.await(() -> AppRun.viewWithText(methods, "Credit / debit card") != null, 10_000));
        ((View) AppRun.viewWithText(methods, "Credit / debit card").getParent()).findViewById(R.id.defaultRadio).performClick();
        assertTrue(AppRun.texts(methods) + " " + backend.requests(), AppRun.await(() -> cards(methods) != null && cards(methods).getChildCount() == 2, 10_000));
        return methods;
    }

    /** The card rows of the card method (the list inside its row). */
    private static RecyclerView cards(View methods) {
        View cardMethod = AppRun.viewWithText(methods, "Credit / debit card");
        return cardMethod == null ? null : ((View) cardMethod.getParent()).findViewById(R.id.methodsList);
    }

    @Test
    public void aSavedCardChosenThereIsTheCheckoutsCard() {
        View methods = openPaymentMethods();
        // The cards loaded: the screen's state is idle, not an error.
        assertEquals(AddressUiState.IdleState.INSTANCE, ((PaymentMethodsNewFragment) screen()).getViewModel().getViewState().getValue());
        AppRun.tap(cards(methods).getChildAt(1));
        AppRun.tap(AppRun.viewWithText(methods, "Done"));

        assertTrue("back on the checkout", AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null, 10_000));
        CheckoutFragment checkout = (CheckoutFragment) screen();
        assertTrue(AppRun.await(() -> checkout.getSelectedCard() != null, 5_000));
        assertEquals("card-2", checkout.getSelectedCard().getUuid());
    }

    @Test
    public void aCardRemovedThereIsDeletedAndLeavesTheList() {
        View methods = openPaymentMethods();
        List<AddressUiState> states = new ArrayList<>();
        ((PaymentMethodsNewFragment) screen()).getViewModel().getViewState().observeForever(states::add);
        AppRun.tap(cards(methods).getChildAt(1).findViewById(R.id.iconImage));
        assertTrue("asked to confirm", AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        AppRun.tap(AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove card"));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /pms/v1/card/card-2")), 10_000));
        assertTrue("one card left", AppRun.await(() -> cards(methods) != null && cards(methods).getChildCount() == 1, 10_000));
        // The delete and the reload succeeded: no error state on the way, idle at the end.
        assertFalse(states.toString(), states.contains(AddressUiState.ErrorState.INSTANCE));
        assertEquals(AddressUiState.IdleState.INSTANCE, states.get(states.size() - 1));
    }

    @Test
    public void aCardAddedThereIsSavedForTheAccountHolder() {
        View methods = openPaymentMethods();
        List<AddressUiState> states = new ArrayList<>();
        ((PaymentMethodsNewFragment) screen()).getViewModel().getViewState().observeForever(states::add);
        AppRun.tap(AppRun.viewWithText(methods, "Add new card"));
        assertTrue("the payment screen opens for the account holder", AppRun.await(() -> shadowOf(shop).peekNextStartedActivityForResult() != null, 10_000));
        Intent payment = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals("com.dranotix.malls.commons.mafpay.presentation.PaymentActivity", payment.getComponent().getClassName());
        assertEquals("AH-000123", payment.getStringExtra("ACCOUNT_HOLDER"));

        ParcelableCardResult card = new ParcelableCardResult("AH-000123", "378282", "AMEX", "Sam Example", "378282*****0005",
                "tok-new", "CREDIT", "05", "2030", "VERIFIED");
        shadowOf(shop).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("data", card));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("POST /pms/v1/card")), 10_000));
        // With the card saved, the list reloads and the screen returns to the checkout.
        assertTrue("back on the checkout", AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null, 10_000));
        // The account holder, the saved card and the reload all succeeded: no error state on the way.
        assertFalse(states.toString(), states.contains(AddressUiState.ErrorState.INSTANCE));
        assertEquals(AddressUiState.IdleState.INSTANCE, states.get(states.size() - 1));
    }
}
