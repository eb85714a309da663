/*
 * Drives the checkout's pay-later sheet (TabbyPaymentBottomSheet) inside a CalneDexActivity under
 * Robolectric, talking to a StandInBackend started before each test and closed after it. openSheet
 * navigates to the sheet with a checkout token, as the checkout does. A fragment-result listener
 * catches what the sheet reports under TABBY_PAYMENT into the shared result field. Tests then tap
 * an option and build the activity the sheet started from its captured intent. They fire that
 * activity's WebView client events by hand and check the result and the backend's request log. The
 * last test builds a SpotiiHandler directly to check which broadcasts its receiver takes.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout.tabby;

import java.util.concurrent.atomic.AtomicReference;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.checkout.navigation.tabby.TabbyResultStatus;
import app.start.AppRun;
import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.quaritro.mafpay.data.exception.MafPayError;
import com.quaritro.mafpay.domain.model.BuyNowPayLater;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.SpotiiAvailability;
import com.quaritro.mafpay.handlers.SpotiiHandler;
import com.quaritro.mafpay.network.CheckoutCallback;
import com.quaritro.mafpay.presentation.spotti.SpottiCheckOutActivity;
import com.quaritro.mafpay.presentation.tabby.TabbyWebViewActivity;
import com.quaritro.mafpay.presentation.tamara.TamaraCheckOutActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MafPay's pay-later picker (BuyNowPayLaterView): the checkout's "pay later" sheet lists the checkout's
 * Tabby, Tamara and Spotii options; a finished Spotii or Tamara checkout is handed back to the checkout as TABBY_PAYMENT.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLaterSheetTest {

    /**
     * Fresh for each test; its requests() log lets a test check which payment endpoints the flow
     * called.
     */
    private StandInBackend backend;
    /**
     * Set by openSheet and read through shadowOf(shop) for started activities, so openSheet must
     * run before openSpotii or any intent capture.
     */
    private CalneDexActivity shop;
    /**
     * The last TabbyDetails delivered under TABBY_PAYMENT; it stays null until the sheet reports,
     * which is what the awaits poll for, and JUnit's new instance per test starts it empty each
     * time.
     */
    private final AtomicReference<TabbyDetails> result = new AtomicReference<>();

    /**
     * Runs before every test, so the backend and the payment base URL property are in place before
     * openSheet builds the activity.
     */
    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
    }

    /**
     * JUnit runs this after each test whether it passed or failed, so every test's backend is
     * closed.
     */
    @After
    public void stopBackend() {
        backend.close();
    }

    /** Opens the sheet the way the checkout does (CheckoutToTabbyPaymentAction) and waits for the checkout's options. */
    private View openSheet(String checkoutToken) {
        // setup() takes the activity through create, start and resume, so the nav host fragment
        // can be looked up on the next line.
        shop = Robolectric.buildActivity(CalneDexActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)).setup().get();
        NavHostFragment host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Registered on the nav host's child fragment manager, which holds the sheet, and before
        // navigating, so no result is sent before anyone listens.
        host.getChildFragmentManager().setFragmentResultListener("TABBY_PAYMENT", shop,
                (key, bundle) -> result.set(bundle.getParcelable("TABBY_RESULT")));
        Bundle args = new Bundle();
        // The sheet loads its options for the checkout named by this token.
        args.putString("checkoutToken", checkoutToken);
        host.getNavController().navigate(R.id.tabbyPaymentBottomSheet, args);
        // Navigation commits the fragment later, so this waits until the sheet is attached and has
        // a view.
        assertTrue(AppRun.await(() -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabbyPaymentBottomSheet && f.getView() != null), 10_000));
        Fragment sheet = host.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TabbyPaymentBottomSheet).findFirst().get();
        View view = sheet.requireView();
        // The options come from the backend: the sheet is ready only once the progress bar is no
        // longer visible and the options view is, within 15 seconds.
        assertTrue("options load", AppRun.await(() -> view.findViewById(R.id.loadingProgressBar).getVisibility() != View.VISIBLE
                && view.findViewById(R.id.tabbyView).getVisibility() == View.VISIBLE, 15_000));
        return view;
    }

    @Test
    public void theSheetListsTheCheckoutsPayLaterOptionsAndAFinishedSpotiiCheckoutIsPaid() {
        View sheet = openSheet("chk-demo-1");
        // Each option's label must be on the sheet; a null from viewWithText fails the test.
        assertNotNull(AppRun.viewWithText(sheet, "Pay in 4 instalments"));
        assertNotNull(AppRun.viewWithText(sheet, "Pay in 3 instalments"));
        assertNotNull(AppRun.viewWithText(sheet, "Pay with Spotii"));

        SpottiCheckOutActivity spotii = openSpotii(sheet);
        // Spotii's page sends the customer back to the callback once the instalment plan is accepted.
        WebView page = spotii.findViewById(R.id.webView);
        // The callback address carries the checkout id the sheet handed the Spotii activity in its
        // CHECKOUT_ID extra.
        String callback = "https://www.payment-callback.example/response-callback?checkoutId=" + spotii.getIntent().getStringExtra("CHECKOUT_ID");
        page.loadUrl(callback);
        // A Robolectric WebView fetches nothing, so the client's onPageStarted is called by hand
        // with the callback address, as a real load would call it.
        shadowOf(page).getWebViewClient().onPageStarted(page, callback, null);

        // The result reaches the listener asynchronously, so the test polls for it instead of
        // checking at once.
        assertTrue("paid", AppRun.await(() -> result.get() != null, 15_000));
        assertEquals(TabbyResultStatus.SUCCESS, result.get().getStatus());
        // On success the details are a BuyNowPayLater carrying the very token the sheet was opened
        // with.
        assertEquals("chk-demo-1", ((BuyNowPayLater) result.get().getDetails()).getCheckoutToken());
        // Logged requests start with method and path, so this proves completion went through the
        // backend's resume-spotii endpoint.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /mafpay/resume-spotii")));
    }

    /** Taps "Pay with Spotii" and opens the Spotii page the sheet starts. */
    private SpottiCheckOutActivity openSpotii(View sheet) {
        // Opening Spotii needs openSheet first, since the started intent is read from shop.
        AppRun.tap(AppRun.viewWithText(sheet, "Pay with Spotii"));
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity pops one intent per call and returns null until the sheet starts
        // one; updateAndGet keeps the first non-null intent and stops asking once it has it.
        assertTrue(AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(shop).getNextStartedActivity()) != null, 15_000));
        assertEquals(SpottiCheckOutActivity.class.getName(), started.get().getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the activity is built from the
        // captured intent to get the same extras.
        return Robolectric.buildActivity(SpottiCheckOutActivity.class, started.get()).setup().get();
    }

    /** A Spotii page that cannot be reached is a failed payment, not a paid one. */
    @Test
    public void aSpotiiPageThatCannotBeReachedIsAFailedPayment() {
        WebView page = openSpotii(openSheet("chk-demo-1")).findViewById(R.id.webView);
        // A host-lookup error on the last loaded URL is the page failing to load; the result must
        // come back as ERROR.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", shadowOf(page).getLastLoadedUrl());
        assertTrue(AppRun.await(() -> result.get() != null, 15_000));
        assertEquals(TabbyResultStatus.ERROR, result.get().getStatus());
    }

    @Test
    public void belowTheProvidersInstalmentLimitsTheCustomerIsNotEligible() {
        // With chk-small-1, tapping either provider's button shows its not-eligible message.
        View sheet = openSheet("chk-small-1");
        // Each option's button sits in its own container, so its id is looked up inside that
        // container.
        AppRun.tap(sheet.findViewById(R.id.tabbyPayInstallments).findViewById(R.id.btnProductSubmit));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(sheet, "You are not eligible for Tabby") != null, 15_000));
        AppRun.tap(sheet.findViewById(R.id.tamaraPayInstallments).findViewById(R.id.button));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(sheet, "You are not eligible for Tamara") != null, 15_000));
        // result holds only the last delivery; after both refusals it must be an ERROR whose
        // details are a MafPayError with code 606.
        assertEquals("the checkout hears of the refusal", TabbyResultStatus.ERROR, result.get().getStatus());
        assertEquals("606", ((MafPayError) result.get().getDetails()).getErrorCode());
    }

    /** The information mark beside Tabby's instalments opens Tabby's page about them, in the app's language; Close leaves it. */
    @Test
    public void theInformationMarkOpensTabbysPageAboutTheProduct() {
        View sheet = openSheet("chk-demo-1");
        // imgInfo is looked up inside the Tabby installments container, beside that option's
        // button.
        AppRun.tap(sheet.findViewById(R.id.tabbyPayInstallments).findViewById(R.id.imgInfo));
        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue(AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(shop).getNextStartedActivity()) != null, 15_000));
        assertEquals(TabbyWebViewActivity.class.getName(), started.get().getComponent().getClassName());
        TabbyWebViewActivity info = Robolectric.buildActivity(TabbyWebViewActivity.class, started.get()).setup().get();
        WebView page = info.findViewById(R.id.webview);
        // The page address ends in the language segment en, the app's language in this test.
        assertEquals("https://checkout.tabby.ai/promos/checkout-page/installments/en/", shadowOf(page).getLastLoadedUrl());
        // Firing onPageFinished by hand is what makes the activity hide its loading bar.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("the page is shown", View.GONE, info.findViewById(R.id.loadingProgressBar).getVisibility());
        AppRun.tap(info.findViewById(R.id.btnClose));
        // Close finishes the activity itself rather than moving inside it.
        assertTrue(info.isFinishing());
    }

    @Test
    public void aFinishedTamaraCheckoutIsPaid() {
        View sheet = openSheet("chk-demo-1");
        // Tamara's button has the id button in its container, unlike Tabby's btnProductSubmit.
        AppRun.tap(sheet.findViewById(R.id.tamaraPayInstallments).findViewById(R.id.button));
        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue(AppRun.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(shop).getNextStartedActivity()) != null, 15_000));
        assertEquals(TamaraCheckOutActivity.class.getName(), started.get().getComponent().getClassName());
        TamaraCheckOutActivity tamara = Robolectric.buildActivity(TamaraCheckOutActivity.class, started.get()).setup().get();
        // The gateway's Tamara checkout page; it sends the customer back to the merchant's success address once the plan is accepted.
        WebView page = tamara.findViewById(R.id.webView);
        // The checkout page is served by the backend under mafpay/tamara with the checkout token
        // appended.
        assertEquals(backend.baseUrl() + "mafpay/tamara/chk-demo-1", shadowOf(page).getLastLoadedUrl());
        String back = "https://www.payment-callback.example/tamara/success?checkoutToken=chk-demo-1";
        page.loadUrl(back);
        // As with Spotii, onPageStarted is fired by hand with the success address.
        shadowOf(page).getWebViewClient().onPageStarted(page, back, null);

        // Checked without a wait, so the activity must finish inside onPageStarted itself.
        assertTrue(tamara.isFinishing());
        assertTrue("paid", AppRun.await(() -> result.get() != null, 15_000));
        assertEquals(TabbyResultStatus.SUCCESS, result.get().getStatus());
        assertEquals("chk-demo-1", ((BuyNowPayLater) result.get().getDetails()).getCheckoutToken());
        // Tamara's success goes through POST checkout/processing on the backend, not Spotii's
        // resume call.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /mafpay/checkout/processing")));
    }

    /**
     * On a device below API 33 (the SDK level set back to 32) the Spotii result receiver takes the app's own
     * "complete" broadcast, not one another installed app sends on the same action.
     */
    @Test
    public void belowApi33ASpotiiCompletionFromAnotherAppIsNotTaken() throws Exception {
        // belowApi33BesideAnotherApp runs the block with the SDK level set back to 32 and hands it
        // a second app that can send broadcasts.
        Application app = RuntimeEnvironment.getApplication();
        AppRun.belowApi33BesideAnotherApp(otherApp -> {
            AtomicReference<Boolean> complete = new AtomicReference<>();
            // Building the handler sets up its result receiver; only onComplete records anything,
            // so complete stays null unless a COMPLETE broadcast is taken.
            new SpotiiHandler(app, Environment.SANDBOX, new SpotiiAvailability(100, "spotii-1", "spotii-token-1", "AED", null, null, null, null, null, null),
                    new CheckoutCallback<Boolean>() {
                        @Override
                        public void onComplete(Boolean result) {
                            complete.set(result);
                        }

                        @Override
                        public void onError(MafPayError error) {
                        }

                        @Override
                        public void onClose() {
                        }
                    });
            // The other app aims the same action and COMPLETE=true at this app's package; the
            // receiver must ignore it.
            otherApp.sendBroadcast(new Intent(SpotiiHandler.SPOTTI_INTENT_FILTER).setPackage(app.getPackageName()).putExtra("COMPLETE", true));
            // Broadcasts are delivered on the main looper, so it is idled before each check.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(complete.get());
            // The same broadcast sent by the app itself must reach onComplete with true.
            app.sendBroadcast(new Intent(SpotiiHandler.SPOTTI_INTENT_FILTER).putExtra("COMPLETE", true));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Boolean.TRUE, complete.get());
        });
    }
}
