/*
 * Robolectric tests pay for a one-item bag at checkout in three ways: a saved card sent to the
 * bank's challenge page, a pay-later method chosen among the payment methods, and a newly saved
 * card that is authenticated inside the app. openCheckout signs in, fills the cart, moves from the
 * bag to checkout and waits until Pay is enabled; it also stores the activity in shop. Tests use
 * shadowOf(shop) to catch the activities that checkout starts. They use backend.requests() both as
 * a failure message and to check which endpoints were called.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusId;
import com.dranotix.malls.features.calnedex.data.model.cards.AddCardRequest;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.checkout.ordersummary.OrderSummaryFragment;
import com.dranotix.malls.features.calnedex.presentation.checkout.tabby.TabbyPaymentBottomSheet;
import com.dranotix.malls.features.calnedex.presentation.checkout.threedsecure.ThreeDSecureActivity;
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.cards.service.CardsService;
import io.reactivex.schedulers.Schedulers;
import app.checkout.ui.CheckoutPaymentViewModel;
import com.landerel.maf.common.CustomApplication;
import org.robolectric.RuntimeEnvironment;
import app.start.AppRun;
import com.quaritro.mafpay.presentation.TabbyActivity;
import smbu.client.CalneDexWorker;
import smbu.client.ApiFacade;
import smbu.client.SdkHolder;
import tabby.ui.webview.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay on the checkout by a card the gateway challenges (3-D Secure). */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest extends ShopTestBase {

    /**
     * Set only by openCheckout, and read after it to inspect the activities this activity starts.
     */
    private CalneDexActivity shop;

    /**
     * Runs before each test and resets the shared state that an earlier test may have left behind.
     */
    @Before
    public void signInWithABag() {
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        // Drops any session id left in the shared holder, so each test's sign-in begins without
        // one.
        SdkHolder.INSTANCE.setSessionId(null);
        // Sets this system property to the test backend's pay base URL before any checkout is
        // opened.
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
    }

    /**
     * The order matters: sign in, initialize the worker, add the item and wait for it with
     * blockingGet, and only then open checkout from the bag.
     */
    private View openCheckout() {
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        View checkout = checkoutFromBag("Chronograph watch");
        shop = (CalneDexActivity) screen().requireActivity();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null, 10_000));
        // An enabled Pay button is the signal that checkout has loaded enough to place an order.
        assertTrue("Pay turns on", AppRun.await(() -> checkout.findViewById(R.id.actionButton).isEnabled(), 10_000));
        return checkout;
    }

    /** Paying with the saved Mastercard, a card the gateway challenges, opens the bank's page (request 333); its approval shows the order confirmation. */
    @Test
    public void aChallengedCardPaysThroughTheBankPageAndTheOrderIsConfirmed() {
        View checkout = openCheckout();
        SystemClock.sleep(1_100);
        // A tap on the payment row opens the payment methods screen.
        checkout.findViewById(R.id.layoutPayment).performClick();
        assertTrue(AppRun.await(() -> screen() instanceof PaymentMethodsNewFragment && screen().getView() != null, 10_000));
        View methods = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(methods, "Credit / debit card") != null, 10_000));
        // The label's parent is the card method's row, which holds both its radio button and its
        // list of saved cards.
        View cardMethod = (View) AppRun.viewWithText(methods, "Credit / debit card").getParent();
        cardMethod.findViewById(R.id.defaultRadio).performClick();
        // Choosing the card method shows its saved cards; the test waits until exactly two rows
        // are present and then taps the second one.
        assertTrue(AppRun.await(() -> ((RecyclerView) cardMethod.findViewById(R.id.methodsList)).getChildCount() == 2, 10_000));
        AppRun.tap(((RecyclerView) cardMethod.findViewById(R.id.methodsList)).getChildAt(1));
        AppRun.tap(AppRun.viewWithText(methods, "Done"));
        // Back at checkout, the chosen card must be the one with uuid "card-2". The null check
        // avoids calling getUuid while no card is selected yet.
        assertTrue(AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null
                && "card-2".equals(((CheckoutFragment) screen()).getSelectedCard() == null ? null : ((CheckoutFragment) screen()).getSelectedCard().getUuid()), 10_000));
        View again = screen().requireView();
        assertTrue(AppRun.await(() -> again.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(again.findViewById(R.id.actionButton));

        AtomicReference<Intent> started = new AtomicReference<>();
        // Once an intent is captured, updateAndGet keeps it. Until then, peek checks for a
        // started-for-result intent, and only then does getNext consume it. On a timeout, the
        // backend's request log becomes the failure message.
        assertTrue(backend.requests().toString(), AppRun.await(() -> started.updateAndGet(i -> i != null ? i
                : shadowOf(shop).peekNextStartedActivityForResult() == null ? null : shadowOf(shop).getNextStartedActivityForResult().intent) != null, 10_000));
        assertEquals(ThreeDSecureActivity.class.getName(), started.get().getComponent().getClassName());
        // The bank page's URL is passed in the intent under three_d_secure_url and must point
        // under the backend's mafpay/acs/order/ path.
        assertTrue(started.get().getStringExtra("three_d_secure_url"),
                started.get().getStringExtra("three_d_secure_url").startsWith(backend.baseUrl() + "mafpay/acs/order/"));

        // Sending RESULT_OK for that intent stands for the bank's approval of the payment.
        shadowOf(shop).receiveResult(started.get(), Activity.RESULT_OK, null);
        assertTrue("the order is confirmed", AppRun.await(() -> screen() instanceof OrderSummaryFragment, 10_000));
        // The summary screen can show before its text, so the test waits for the confirmation line
        // itself.
        assertTrue(AppRun.await(() -> screen().getView() != null && shown("A confirmation e-mail has been sent to sam@example.com"), 10_000));
    }

    /**
     * With Tabby on for the mall (its remote flag) and a bag Tabby may pay (the cart's meta), the user chooses Tabby
     * among the payment methods; Pay places the order with Tabby and opens the pay-later sheet for the order's checkout, whose Tabby
     * instalments start Tabby's checkout; the payment Tabby authorizes shows the order confirmation.
     */
    @Test
    public void withTabbyOnPayPlacesATabbyOrderThatTabbysCheckoutPays() throws Exception {
        // Unlike the card test, this one launches with the default mall before opening checkout.
        AppRun.launchWithDefaultMall("ccm");
        View checkout = openCheckout();
        // The view model is taken before leaving checkout, and the later assertions read this same
        // instance.
        CheckoutPaymentViewModel model = ((CheckoutFragment) screen()).getViewModel();
        SystemClock.sleep(1_100);
        checkout.findViewById(R.id.layoutPayment).performClick();
        assertTrue(AppRun.await(() -> screen() instanceof PaymentMethodsNewFragment && screen().getView() != null, 10_000));
        View methods = screen().requireView();
        RecyclerView list = methods.findViewById(R.id.recyclerPaymentMethods);
        // Exactly two methods must be offered: the card and the pay-later method.
        assertTrue("the card and Tabby are offered", AppRun.await(() -> list.getAdapter().getItemCount() == 2, 10_000));
        // Scrolling to the second row makes the list lay it out, so the test can then find it by
        // its title text.
        list.scrollToPosition(1);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(methods, shop.getString(R.string.calnedex_tabby_payment_title)) != null, 10_000));
        ((View) AppRun.viewWithText(methods, shop.getString(R.string.calnedex_tabby_payment_title)).getParent()).findViewById(R.id.radioButton).performClick();
        AppRun.tap(AppRun.viewWithText(methods, "Done"));
        assertTrue("Tabby is chosen", AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null && model.isTabbySelected(), 10_000));
        View again = screen().requireView();
        assertTrue(AppRun.await(() -> again.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(again.findViewById(R.id.actionButton));

        // After Pay, the pay-later sheet must appear among the host's child fragments with its
        // view created.
        assertTrue(backend.requests().toString(), AppRun.await(() -> sheet() != null && sheet().getView() != null, 10_000));
        assertEquals("the order the backend made is paid with Tabby", "tabby", model.getOrder().getData().getPaymentMethod());
        View sheet = sheet().requireView();
        // The sheet counts as loaded when the progress bar is no longer visible and the pay-later
        // view is visible; this gets up to 15 s.
        assertTrue("the order's pay-later options load", AppRun.await(() -> sheet.findViewById(R.id.loadingProgressBar).getVisibility() != View.VISIBLE
                && sheet.findViewById(R.id.tabbyView).getVisibility() == View.VISIBLE, 15_000));
        AppRun.tap(sheet.findViewById(R.id.tabbyPayInstallments).findViewById(R.id.btnProductSubmit));
        AtomicReference<Intent> started = new AtomicReference<>();
        // This activity is started with a plain startActivity, not for a result, so it is read
        // with getNextStartedActivity.
        assertTrue(backend.requests().toString(), AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(shop).getNextStartedActivity()) != null, 15_000));
        assertEquals(TabbyActivity.class.getName(), started.get().getComponent().getClassName());

        // Tabby's checkout page tells the SDK's web view, through its JS bridge, that the customer authorized the payment.
        TabbyActivity tabby = Robolectric.buildActivity(TabbyActivity.class, started.get()).setup().get();
        // The checkout page's web view is the first child of the activity's content view.
        WebView page = (WebView) ((ViewGroup) tabby.findViewById(android.R.id.content)).getChildAt(0);
        ((JsBridge) shadowOf(page).getJavascriptInterface("tabbyMobileSDK")).postMessage("authorized");
        // An "authorized" message posted through the bridge must lead back to the order summary.
        assertTrue("the order is confirmed", AppRun.await(() -> screen() instanceof OrderSummaryFragment, 10_000));
    }

    /**
     * Returns the first pay-later sheet among the host's child fragments, or null if there is
     * none, so that it can be polled.
     */
    private TabbyPaymentBottomSheet sheet() {
        return (TabbyPaymentBottomSheet) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabbyPaymentBottomSheet).findFirst().orElse(null);
    }

    /**
     * Through MafPay: a card whose 3-D Secure the gateway runs in the app (the created order carries an
     * authentication id, not a page) is authenticated by MafPay's processThreeDSAuth (data collection, then resume as a
     * payment); the approved payment shows the order confirmation.
     */
    @Test
    public void aCardAuthenticatedInTheAppPaysThroughMafPayAndTheOrderIsConfirmed() {
        // The card is saved through the cards service after sign-in and before checkout opens, so
        // that checkout selects it as the default card.
        signIn();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // Both the success value and any error are stored in this reference, so the wait below
        // ends on either outcome.
        AtomicReference<Object> added = new AtomicReference<>();
        app.appComponent().mallRetrofitCore.get().create(CardsService.class)
                .addCard(new AddCardRequest("tok-3220", "400000******3220", "Sam Example", "08/30", "VISA", true), "")
                .subscribeOn(Schedulers.io()).subscribe(added::set, added::set);
        assertTrue("the card is saved", AppRun.await(() -> added.get() != null, 10_000));
        View checkout = openCheckout();
        CheckoutPaymentViewModel model = ((CheckoutFragment) screen()).getViewModel();
        // The default card must be the one just saved, identified by its masked number.
        assertEquals("the saved default card pays", "400000******3220", model.getSelectedCard().getValue().getMaskedCard());
        SystemClock.sleep(1_100);
        AppRun.tap(checkout.findViewById(R.id.actionButton));

        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof OrderSummaryFragment, 15_000));
        // The in-app authentication must first have fetched the data-collection details and then
        // resumed the payment, in that order of the flow.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /mafpay/data-collection-details")));
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /mafpay/resume/sdk/v2")));
        // The order is fetched again from the API to confirm that its status is ORDER_PLACED after
        // payment.
        assertEquals(OrderStatusId.ORDER_PLACED,
                ApiFacade.INSTANCE.getOrderDetails(model.getOrder().getData().getOrderUuid()).blockingGet().getData().getStatus());
    }
}
