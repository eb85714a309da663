/*
 * Runs the checkout end to end against the test backend, both signed in and as a guest. Each test
 * fills the bag through ApiFacade after CalneDexWorker.ensureInitialized, opens the checkout, and
 * drives it with taps and typed text. It then checks the views and also the order the
 * CheckoutPaymentViewModel holds once it is placed. Guest helpers build on each other in order:
 * checkoutAsGuest reaches the checkout, deliverToTheGuestsHotel adds a delivery address and bills
 * to it, billToTheGuestsVilla can then bill elsewhere, and typeAndSaveTheCard completes the card
 * activity the shop starts. Activities the shop starts are built with Robolectric, and their
 * results are handed back by hand.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.cart.Cart;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.commons.extensions.ProductViewExtensionsKt;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;
import com.dranotix.malls.features.calnedex.presentation.checkout.ordersummary.OrderSummaryFragment;
import com.dranotix.malls.features.calnedex.presentation.checkout.tabby.TabbyPaymentBottomSheet;
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment;
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.checkout.ui.CheckoutPaymentViewModel;
import com.quaritro.mafpay.presentation.TabbyActivity;
import com.quaritro.mafpay.views.TokenizeButton;
import com.dranotix.malls.commons.mafpay.presentation.PaymentActivity;
import app.start.AppRun;
import app.states.AddressUiState;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;
import smbu.client.SdkHolder;
import tabby.ui.webview.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checking out the bag (its lines and total, the payment, placing the order). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends ShopTestBase {

    /**
     * A signed-in user on the default mall (where Tabby is on) taps Checkout in the bag; the checkout shows the
     * user's name, the bag's lines and its total, and Pay places the order (POST smbu/v2/order) with the saved default
     * card, which needs no 3-D Secure: the bag is now the order, and the confirmation names it.
     */
    @Test
    public void signedInCheckoutShowsTheBagAndPlacesTheOrder() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        signIn();
        // The worker is initialised before the first ApiFacade call, and the bag is filled
        // directly through the API, so the checkout opens on a known cart.
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        // This summary, read before the checkout opens, gives the expected total. Its total,
        // passed through formatPrice, is the text the checkout total must contain.
        Cart cart = ApiFacade.INSTANCE.getCartSummary(false, null).blockingGet();
        View checkout = checkoutFromBag("Chronograph watch");
        // The view model is kept because it still holds the placed order after the screen has
        // moved on to the order summary.
        CheckoutPaymentViewModel model = ((CheckoutFragment) screen()).getViewModel();

        assertTrue(AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null, 10_000));
        String total = ProductViewExtensionsKt.formatPrice(cart.getData().getTotal());
        // The check uses contains, not equals, so it holds whatever label surrounds the formatted
        // amount.
        assertTrue(AppRun.await(() -> String.valueOf(((TextView) checkout.findViewById(R.id.textTotalPrice)).getText()).contains(total), 10_000));
        assertTrue(AppRun.await(() -> "Sam Example".equals(String.valueOf(((TextView) checkout.findViewById(R.id.textUserFullName)).getText())), 10_000));

        // The saved card and the default address make the order payable.
        assertTrue("Pay turns on", AppRun.await(() -> checkout.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(checkout.findViewById(R.id.actionButton));
        // The summary counts only once its view exists, because the lookups below call
        // requireView.
        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof OrderSummaryFragment && screen().getView() != null, 15_000));
        assertEquals("card", model.getOrder().getData().getPaymentMethod());
        // No card is typed in this test, so the masked number is the saved default card's.
        assertEquals("411111******1111", model.getOrder().getData().getCardDetails().getMaskedCard());
        String number = "Order number: " + model.getOrder().getData().getOrderUuid();
        assertTrue(AppRun.texts(screen().requireView()).toString(), AppRun.await(() -> shown(number), 10_000));
        String mail = "We will e-mail sam@example.com once your order is confirmed. You can follow it in My orders.";
        assertTrue(AppRun.texts(screen().requireView()).toString(), shown(mail));
        // Runs 200 ms so the summary is laid out. The position checks below read getTop, getBottom
        // and getLeft, which are only meaningful after layout.
        AppRun.runFor(200);
        assertTrue("the e-mail line lies below the order number",
                AppRun.viewWithText(screen().requireView(), mail).getTop() >= AppRun.viewWithText(screen().requireView(), number).getBottom());
        View subtotal = screen().requireView().findViewById(R.id.textSubTotalTitle);
        View amount = screen().requireView().findViewById(R.id.textSubTotal);
        // Beside means the two views share a top edge and the amount starts right of the label's
        // right edge.
        assertTrue("the subtotal sits beside its label", amount.getTop() == subtotal.getTop() && amount.getLeft() > subtotal.getRight());
        // A cart count of 0 after the order shows that placing it emptied the bag.
        assertEquals("the bag is now the order", Long.valueOf(0), ApiFacade.INSTANCE.getCartSummary(false, null).blockingGet().getData().getCartCount());
    }

    /**
     * Click and collect with a bag under AED 200 (Ceramic bowl and Training shirt, 184 and the bag's delivery fee): the
     * total the checkout shows is what Pay says, what the confirmation shows, what the gateway's checkout for the order is
     * for, and what the order is recorded at (My orders reads it).
     */
    @Test
    public void clickAndCollectShowsChargesAndRecordsOneTotal() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        // Products 7014 and 7015 form the two-line bag. Per the doc above, the asserted AED 199 is
        // 184 plus the delivery fee, which makes that fee 15 here.
        ApiFacade.INSTANCE.addToCart(new CartRequest("7014", 1, null)).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7015", 1, null)).blockingGet();
        View checkout = checkoutFromBag("Ceramic bowl");
        CheckoutPaymentViewModel model = ((CheckoutFragment) screen()).getViewModel();
        TextView total = checkout.findViewById(R.id.textTotalPrice);
        // Waits for the second line and a non-empty total, so the total has loaded before the
        // delivery method is switched.
        assertTrue(AppRun.texts(checkout).toString(), AppRun.await(() -> AppRun.viewWithText(checkout, "Training shirt") != null && total.length() > 0, 10_000));
        SystemClock.sleep(1_100);
        // touch, not tap: the radio is scrolled into sight until the layout stops moving, and only
        // then tapped.
        touch(checkout.findViewById(R.id.radioClickAndCollectMethods));
        // The view model's flag, rather than the radio's checked state, confirms that the switch
        // took effect.
        assertTrue(AppRun.await(() -> Boolean.TRUE.equals(model.getClickAndCollectEnabled().getValue()), 5_000));
        assertTrue("Pay turns on", AppRun.await(() -> checkout.findViewById(R.id.actionButton).isEnabled(), 10_000));
        // The 300 ms let the total and the Pay label refresh after the switch before exact strings
        // are compared.
        AppRun.runFor(300);
        assertEquals("AED 199", String.valueOf(total.getText()));
        assertEquals("Pay 199", String.valueOf(((TextView) checkout.findViewById(R.id.actionButton)).getText()));

        SystemClock.sleep(1_100);
        touch(checkout.findViewById(R.id.actionButton));
        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof OrderSummaryFragment && screen().getView() != null, 15_000));
        View summary = screen().requireView();
        assertTrue(AppRun.texts(summary).toString(), AppRun.await(() -> "AED 199".equals(String.valueOf(((TextView) summary.findViewById(R.id.textTotal)).getText())), 10_000));
        assertEquals("Click and collect", model.getOrder().getData().getDeliveryMethod());
        // The gateway's record for the order's token is fetched over plain HTTP from the backend's
        // pay base URL. The "amount" field of its JSON is what was charged.
        java.net.URLConnection gateway = new java.net.URL(backend.payBaseUrl() + "checkout/" + model.getOrder().getData().getToken()).openConnection();
        try (java.io.Reader answer = new java.io.InputStreamReader(gateway.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            // A delta of 0.001 lets the double from the JSON match 199 despite rounding.
            assertEquals("charged", 199.0, com.google.gson.JsonParser.parseReader(answer).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        }
        // Read back through ApiFacade, the stored order total must also be 199, so the screen, the
        // Pay label, the gateway and the record all agree.
        assertEquals("recorded", Double.valueOf(199.0), ApiFacade.INSTANCE.getOrderDetails(model.getOrder().getData().getOrderUuid()).blockingGet().getData().getTotal());
    }

    /**
     * The guest branch: the checkout shows the details the guest saved on the guest form, and no saved cards or addresses are asked for;
     * with home delivery to the address the guest gives and billing to another address, a new card typed into the form pays the order.
     */
    @Test
    public void guestCheckoutUsesTheGuestDetails() throws Exception {
        View checkout = checkoutAsGuest();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null, 10_000));
        assertEquals("Sam Guest", String.valueOf(((TextView) checkout.findViewById(R.id.textUserFullName)).getText()));
        assertEquals("guest@example.com", String.valueOf(((TextView) checkout.findViewById(R.id.textUsereEmail)).getText()));
        AppRun.runFor(500);
        // After 500 ms of running, no card or address GET may have gone out. Matching by prefix
        // also catches these paths when a query string follows.
        assertFalse(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("GET /pms/v1/card") || r.startsWith("GET /shared-core/v1/addresses")));
        // Without a card or an address there is nothing to pay with yet.
        assertFalse(checkout.findViewById(R.id.actionButton).isEnabled());

        CheckoutPaymentViewModel model = ((CheckoutFragment) screen()).getViewModel();
        // Delivery is set up first, with billing following it. billToTheGuestsVilla then turns
        // that off and adds a separate billing address.
        View back = billToTheGuestsVilla(deliverToTheGuestsHotel());
        // The shop activity is kept so typeAndSaveTheCard can read the activity it starts and hand
        // that activity's result back to it.
        CalneDexActivity shop = (CalneDexActivity) screen().requireActivity();
        SystemClock.sleep(1_100);
        // This tap must start the card form, because the next call waits for an activity started
        // for result.
        AppRun.tap(back.findViewById(R.id.secondaryButton));
        typeAndSaveTheCard(shop, "Lina Haddad", "5555 5555 5555 4444");
        // Pay turns on only after the card result has been handed back to the shop.
        assertTrue(backend.requests().toString(), AppRun.await(() -> back.findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(back.findViewById(R.id.actionButton));
        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof OrderSummaryFragment && screen().getView() != null, 15_000));
        // The masked number is the typed card's, with its first six and last four digits kept.
        assertEquals("555555******4444", model.getOrder().getData().getCardDetails().getMaskedCard());
        // The billing street is the villa's, not the hotel's, so the separate billing address
        // reached the order.
        assertEquals("Al Wahda Street", model.getOrder().getData().getBillingAddress().getStreet());
        String number = "Order number: " + model.getOrder().getData().getOrderUuid();
        assertTrue(AppRun.texts(screen().requireView()).toString(), AppRun.await(() -> shown(number), 10_000));
        // The confirmation names the hotel's street as the delivery address, together with the
        // delivery estimate.
        assertTrue(AppRun.texts(screen().requireView()).toString(), AppRun.await(() -> shown("Al Rigga Road")
                && shown("Estimated delivery: Delivered within 1-2 days"), 10_000));
    }

    /** The guest bills to an address of their own: the switch off again, "Add billing address", the form. The checkout's view. */
    private View billToTheGuestsVilla(View checkout) {
        // deliverToTheGuestsHotel left the switch on. This click turns "Same as delivery address"
        // off, and the billing section must show again.
        checkout.findViewById(R.id.enableSwitch).performClick();
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.leftContainer).getVisibility());
        SystemClock.sleep(1_100);
        AppRun.tap(checkout.findViewById(R.id.tertiaryButton));
        assertTrue(AppRun.await(() -> screen() instanceof AddEditAddressFragment && screen().getView() != null, 5_000));
        View address = screen().requireView();
        // The fields are filled only once the country reads United Arab Emirates, that is, after
        // the countries have loaded.
        assertTrue("countries load", AppRun.await(() -> "United Arab Emirates".equals(((EditText) address.findViewById(R.id.editTextCountry)).getText().toString()), 10_000));
        ((EditText) address.findViewById(R.id.editTextAddressLabel)).setText("Villa");
        ((EditText) address.findViewById(R.id.editTextCity)).setText("Sharjah");
        ((EditText) address.findViewById(R.id.editTextArea)).setText("Al Nahda");
        ((EditText) address.findViewById(R.id.editTextApartment)).setText("Villa 8");
        ((EditText) address.findViewById(R.id.editTextStreetName)).setText("Al Wahda Street");
        ((EditText) address.findViewById(R.id.editTextContactFullName)).setText("Sam Guest");
        ((EditText) address.findViewById(R.id.phoneNumberEditText)).setText("552223344");
        ((EditText) address.findViewById(R.id.editTextEmail)).setText("guest@example.com");
        assertTrue(AppRun.await(() -> address.findViewById(R.id.buttonAddressSave).isEnabled(), 5_000));
        AppRun.tap(address.findViewById(R.id.buttonAddressSave));
        // Unlike the hotel's text, the expected billing text ends with the country after the label
        // line.
        String villa = "Villa\nVilla 8, Al Wahda Street, Al Nahda, Sharjah, United Arab Emirates";
        boolean shown = AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null
                && AppRun.viewWithText(screen().requireView(), villa) != null, 10_000);
        // The result is taken first so the failure message can list the texts of whatever screen
        // is showing.
        assertTrue(AppRun.texts(screen().requireView()).toString(), shown);
        // The checkout view is looked up again after the return from the address form instead of
        // reusing the view passed in.
        return screen().requireView();
    }

    /** A guest with home delivery chooses Tabby: Pay places a Tabby order, Tabby's checkout pays it, and the confirmation shows. */
    @Test
    public void aGuestWithHomeDeliveryPaysLaterWithTabby() throws Exception {
        // Set before the checkout opens, so anything that reads this property during the flow sees
        // the test backend's pay base URL.
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        checkoutAsGuest();
        CheckoutPaymentViewModel model = ((CheckoutFragment) screen()).getViewModel();
        View back = deliverToTheGuestsHotel();
        CalneDexActivity shop = (CalneDexActivity) screen().requireActivity();
        SystemClock.sleep(1_100);
        // performClick opens the payment methods without the scrolling that touch does.
        back.findViewById(R.id.layoutPayment).performClick();
        assertTrue(AppRun.await(() -> screen() instanceof PaymentMethodsNewFragment && screen().getView() != null, 10_000));
        View methods = screen().requireView();
        String tabby = shop.getString(R.string.calnedex_tabby_payment_title);
        ((RecyclerView) methods.findViewById(R.id.recyclerPaymentMethods)).scrollToPosition(1);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(methods, tabby) != null, 10_000));
        ((View) AppRun.viewWithText(methods, tabby).getParent()).findViewById(R.id.radioButton).performClick();
        AppRun.tap(AppRun.viewWithText(methods, "Done"));
        // All three must hold at once: the checkout is back, the view model reports Tabby, and Pay
        // is enabled.
        assertTrue("Tabby is chosen", AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null && model.isTabbySelected()
                && screen().requireView().findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(screen().requireView().findViewById(R.id.actionButton));

        // The sheet is looked up among the host's child fragments. tabbySheet gives null until the
        // sheet is added, and getView gives null until its view exists.
        assertTrue(backend.requests().toString(), AppRun.await(() -> tabbySheet() != null && tabbySheet().getView() != null, 10_000));
        assertEquals("tabby", model.getOrder().getData().getPaymentMethod());
        View sheet = tabbySheet().requireView();
        assertTrue(AppRun.await(() -> sheet.findViewById(R.id.tabbyView).getVisibility() == View.VISIBLE, 15_000));
        // The submit button is looked up inside the instalments block of the Tabby sheet.
        AppRun.tap(sheet.findViewById(R.id.tabbyPayInstallments).findViewById(R.id.btnProductSubmit));
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so updateAndGet keeps the first
        // non-null one. Otherwise a later poll would lose it.
        assertTrue(AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(shop).getNextStartedActivity()) != null, 15_000));
        // Robolectric does not launch started activities itself, so TabbyActivity is built from
        // the captured intent.
        TabbyActivity tabbyPage = Robolectric.buildActivity(TabbyActivity.class, started.get()).setup().get();
        WebView page = (WebView) ((ViewGroup) tabbyPage.findViewById(android.R.id.content)).getChildAt(0);
        ((JsBridge) shadowOf(page).getJavascriptInterface("tabbyMobileSDK")).postMessage("authorized");
        assertTrue("the order is confirmed", AppRun.await(() -> screen() instanceof OrderSummaryFragment, 10_000));
    }

    /**
     * A guest adds a new card from the payment methods (payment row, Credit / debit card, Add new card): it goes under the guest's
     * shop session, is listed there, and Done and Pay place the order with it.
     */
    @Test
    public void aGuestsCardAddedInThePaymentMethodsIsListedAndPays() throws Exception {
        checkoutAsGuest();
        CheckoutPaymentViewModel model = ((CheckoutFragment) screen()).getViewModel();
        View checkout = deliverToTheGuestsHotel();
        CalneDexActivity shop = (CalneDexActivity) screen().requireActivity();
        SystemClock.sleep(1_100);
        // A finger on the payment row's words (its Add new card button is the checkout's own card form).
        touch(checkout.findViewById(R.id.valueOneText));
        assertTrue(AppRun.await(() -> screen() instanceof PaymentMethodsNewFragment && screen().getView() != null, 10_000));
        View methods = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(methods, "Credit / debit card") != null, 10_000));
        // The radio is looked up in the parent of the "Credit / debit card" text, the row of that
        // method.
        touch(((View) AppRun.viewWithText(methods, "Credit / debit card").getParent()).findViewById(R.id.defaultRadio));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(methods, "Add new card") != null, 10_000));
        touch(AppRun.viewWithText(methods, "Add new card"));
        typeAndSaveTheCard(shop, "Sam Guest", "4111 1111 1111 1111");
        // Saved under the guest's shop session, the card is the card method's one row.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /pms/v1/card"), 10_000));
        View cardMethod = (View) AppRun.viewWithText(methods, "Credit / debit card").getParent();
        // One child in the method's list means exactly one saved card row is laid out.
        assertTrue(AppRun.texts(methods).toString(), AppRun.await(() -> ((RecyclerView) cardMethod.findViewById(R.id.methodsList)).getChildCount() == 1, 10_000));
        // The card was saved: the screen's state is idle, not an error.
        assertEquals(AddressUiState.IdleState.INSTANCE, ((PaymentMethodsNewFragment) screen()).getViewModel().getViewState().getValue());
        touch(AppRun.viewWithText(methods, "Done"));
        assertTrue(AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null
                && screen().requireView().findViewById(R.id.actionButton).isEnabled(), 10_000));
        SystemClock.sleep(1_100);
        touch(screen().requireView().findViewById(R.id.actionButton));
        assertTrue(backend.requests().toString(), AppRun.await(() -> screen() instanceof OrderSummaryFragment && screen().getView() != null, 15_000));
        // The order carries the masked form of the card typed in this test.
        assertEquals("411111******1111", model.getOrder().getData().getCardDetails().getMaskedCard());
    }

    /** The card form that the shop has just started: the card typed in, Save tapped once it turns on, its result handed back. */
    private static void typeAndSaveTheCard(CalneDexActivity shop, String holder, String number) {
        // peek waits without consuming, so the next line can still take the intent.
        assertTrue("the card form opens", AppRun.await(() -> shadowOf(shop).peekNextStartedActivityForResult() != null, 10_000));
        // Taking the intent removes it from the queue. The same intent builds the form and later
        // matches the result handed back.
        Intent payment = shadowOf(shop).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        // typed and fields are parallel: entry i of typed goes into field i, so the holder, the
        // number, the 09/30 expiry and the 123 code line up.
        String[] typed = {holder, number, "09/30", "123"};
        int[] fields = {R.id.editTextCardHolderName, R.id.editTextCardNumber, R.id.editTextExpiryDate, R.id.editTextCardCvv};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i]).findViewById(R.id.edCardElement)).setText(typed[i]);
        }
        // Save is found by its type in the form's window, not by an id.
        TokenizeButton save = AppRun.viewOfType(form.getWindow().getDecorView(), TokenizeButton.class);
        assertTrue("the typed card turns Save on", AppRun.await(() -> save.isShown() && save.isEnabled(), 5_000));
        AppRun.tap(save);
        // Waiting for isFinishing means the form has called finish after Save, with its result
        // set.
        assertTrue(AppRun.await(form::isFinishing, 15_000));
        // Robolectric does not route results back, so the form's result intent is delivered to the
        // shop with RESULT_OK, matched to the intent that started it.
        shadowOf(shop).receiveResult(payment, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    /**
     * Scrolls the view into sight, as a person scrolls to it, until the screen has settled (what arrives late above it
     * moves it no more, out of sight under the toolbar), then a finger tap on its middle.
     */
    private void touch(View view) {
        // at holds the view's window position. Its y starts at Integer.MIN_VALUE, so the first
        // round can never match and at least two rounds run.
        int[] at = {0, Integer.MIN_VALUE};
        assertTrue("the view settles in sight", AppRun.await(() -> {
            int was = at[1];
            // Each round asks the ancestors to bring the whole view on screen at once, then runs
            // 300 ms plus a second of looper time so late content can move it.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            AppRun.runFor(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            view.getLocationInWindow(at);
            // The view has settled when y equals the previous round's value. For example, y of
            // 600, then 420, then 420 stops at the third round.
            return at[1] == was;
        }, 15_000));
        AppRun.touch(view);
    }

    /** A guest (Sam Guest) with the watch in the bag: Checkout, "continue as guest", the guest form; the checkout's view. */
    private View checkoutAsGuest() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        // GuestPersonalDetails is one shared INSTANCE, so it is cleared before the guest form is
        // filled.
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        CalneDexWorker.INSTANCE.ensureInitialized();
        // The cart call below is made only after checkSession has produced a session id.
        SdkHolder.INSTANCE.checkSession();
        assertTrue("guest session", AppRun.await(() -> SdkHolder.INSTANCE.getSessionId() != null, 10_000));
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();

        open("com.dranotix.malls.features.calnedex.presentation.cart.CartFragment");
        View bag = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(bag, "Chronograph watch") != null, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(bag.findViewById(R.id.buttonCheckout));
        // The log-in sheet is searched for in the bag screen's parent fragment manager.
        FragmentManager sheets = screen().getParentFragmentManager();
        assertTrue("log-in sheet", AppRun.await(() -> sheet(sheets) != null && sheet(sheets).getView() != null, 5_000));
        SystemClock.sleep(1_100);
        AppRun.tap(sheet(sheets).requireView().findViewById(R.id.buttonGuest));
        assertTrue(AppRun.await(() -> screen() instanceof GuestInformationFragment && screen().getView() != null, 5_000));
        View form = screen().requireView();
        ((EditText) form.findViewById(R.id.editTextFirstName)).setText("Sam");
        ((EditText) form.findViewById(R.id.editTextLastName)).setText("Guest");
        ((EditText) form.findViewById(R.id.editTextEmail)).setText("guest@example.com");
        ((EditText) form.findViewById(R.id.phoneNumberEditText)).setText("501234567");
        assertTrue(AppRun.await(() -> form.findViewById(R.id.saveButton).isClickable(), 5_000));
        SystemClock.sleep(1_100);
        // A finger on Save, on the default screen: the form scrolls above it.
        touch(form.findViewById(R.id.saveButton));
        // Both the destination id and the fragment type must match before the checkout view is
        // returned.
        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.checkoutFragment
                && screen() instanceof CheckoutFragment && screen().getView() != null, 10_000));
        return screen().requireView();
    }

    /**
     * Home delivery: the guest adds the hotel's address on the address form; back on the checkout it shows, with the billing
     * section (a billing address is needed), until the guest bills to the same address. The checkout's view.
     */
    private View deliverToTheGuestsHotel() {
        SystemClock.sleep(1_100);
        // primaryButton on the checkout opens the address form for delivery.
        AppRun.tap(screen().requireView().findViewById(R.id.primaryButton));
        assertTrue(AppRun.await(() -> screen() instanceof AddEditAddressFragment && screen().getView() != null, 5_000));
        View address = screen().requireView();
        assertTrue("countries load", AppRun.await(() -> "United Arab Emirates".equals(((EditText) address.findViewById(R.id.editTextCountry)).getText().toString()), 10_000));
        ((EditText) address.findViewById(R.id.editTextAddressLabel)).setText("Hotel");
        ((EditText) address.findViewById(R.id.editTextCity)).setText("Dubai");
        ((EditText) address.findViewById(R.id.editTextArea)).setText("Deira");
        ((EditText) address.findViewById(R.id.editTextApartment)).setText("905");
        ((EditText) address.findViewById(R.id.editTextStreetName)).setText("Al Rigga Road");
        ((EditText) address.findViewById(R.id.editTextContactFullName)).setText("Sam Guest");
        ((EditText) address.findViewById(R.id.phoneNumberEditText)).setText("552223344");
        ((EditText) address.findViewById(R.id.editTextEmail)).setText("guest@example.com");
        assertTrue(AppRun.await(() -> address.findViewById(R.id.buttonAddressSave).isEnabled(), 5_000));
        AppRun.tap(address.findViewById(R.id.buttonAddressSave));
        // Unlike the villa's text, the expected card text for the hotel ends with the city.
        assertTrue(AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null
                && AppRun.viewWithText(screen().requireView(), "Hotel\n905, Al Rigga Road, Deira, Dubai") != null, 10_000));
        View checkout = screen().requireView();
        AppRun.runFor(300);
        // With only a delivery address, the billing section shows and its switch offers "Same as
        // delivery address".
        assertEquals("the billing section", View.VISIBLE, checkout.findViewById(R.id.leftContainer).getVisibility());
        assertEquals("Same as delivery address", String.valueOf(((CompoundButton) checkout.findViewById(R.id.enableSwitch)).getText()));
        // Turning the switch on must check it and hide the billing section. billToTheGuestsVilla
        // relies on this on-state.
        checkout.findViewById(R.id.enableSwitch).performClick();
        assertTrue(((CompoundButton) checkout.findViewById(R.id.enableSwitch)).isChecked());
        assertEquals(View.GONE, checkout.findViewById(R.id.leftContainer).getVisibility());
        return checkout;
    }

    /**
     * Returns the first TabbyPaymentBottomSheet among the host's child fragments, or null while
     * there is none, so callers can poll it.
     */
    private TabbyPaymentBottomSheet tabbySheet() {
        return (TabbyPaymentBottomSheet) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabbyPaymentBottomSheet).findFirst().orElse(null);
    }

    /**
     * Scans the manager's fragments and returns the first authentication dialog, or null while
     * none has been added.
     */
    private static AuthenticationDialogFragment sheet(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AuthenticationDialogFragment) {
                return (AuthenticationDialogFragment) fragment;
            }
        }
        return null;
    }

    /** A bag line at checkout shows its product, price and quantity; a tap on it opens the product's page. */
    @Test
    public void aCheckoutLineShowsTheItemAndOpensItsProduct() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
        // A quantity of 2 makes the line show "x2".
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 2, null)).blockingGet();
        View checkout = checkoutFromBag("Chronograph watch");
        assertTrue(AppRun.texts(checkout).toString(), AppRun.await(() -> AppRun.viewWithText(checkout, "Chronograph watch") != null
                && AppRun.viewWithText(checkout, "x2") != null, 10_000));
        TextView price = (TextView) AppRun.viewWithText(checkout, "AED 899");
        // The price's text colour must differ from backdrop(price), which is what the message
        // calls reading.
        assertNotEquals("the price reads", backdrop(price), price.getCurrentTextColor());
        AppRun.tap(AppRun.viewWithText(checkout, "Chronograph watch"));
        // Only the type of the opened screen is checked.
        assertTrue(AppRun.await(() -> screen() instanceof SMBUProductDetailsFragmentNew, 10_000));
    }
}
