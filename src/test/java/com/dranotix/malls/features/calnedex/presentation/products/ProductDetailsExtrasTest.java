/*
 * Tests of the product page opened the way the main app opens it: an intent to CalneDexActivity
 * whose "DESTINATION" extra names the SMBProductDetailsFragmentNew class, along with "product_id"
 * and "store_id". product() picks the "ccm" mall at app start, builds the activity, sets the
 * inherited host field and waits for the product name. Through it the tests cover picking a size
 * and its v3 options request, the store's return policy and delivery estimate under a fixed
 * backend clock, the full-screen image, the notify-me dialog for a guest and for a signed-in
 * shopper, and a Parcel round trip of NotifyMeDialogModel. pickSoldOutSize() and dialog() hold the
 * waits that the notify-me tests share.
 */
package com.dranotix.malls.features.calnedex.presentation.products;

import android.content.Intent;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.helper.NotifyMeDialogModel;
import com.landerel.maf.screens.common.FullscreenImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.landerel.maf.screens.webview.WebViewActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product page's extras: choosing a size, the store policy and delivery estimate and the full-screen
 * image and asking to be told when an out-of-stock product is back, with the page opened as the main app opens it (NavigationRouter's DESTINATION with product and store).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsExtrasTest extends ShopTestBase {

    /**
     * Kept so tests can inspect the activities it starts and the dialogs it shows.
     */
    private CalneDexActivity shop;

    /** With a mall chosen at the app's start, opens that product's page in the shop. */
    private View product(String productId, String name) throws Exception {
        // The default mall must be chosen before the activity is built, since the shop reads it
        // when it opens.
        AppRun.launchWithDefaultMall("ccm");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragmentNew")
                .putExtra("product_id", productId)
                .putExtra("store_id", "501");
        // setup() takes the activity through create, start and resume, so the navigation host and
        // the first destination exist by the next line.
        shop = Robolectric.buildActivity(CalneDexActivity.class, intent).setup().get();
        // host is the field inherited from ShopTestBase; setting it points that shared code at
        // this activity's navigation host.
        host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The decor view holds the toolbar and the fragment's views, so one search covers the
        // whole page. Dialogs have windows of their own.
        View screen = shop.getWindow().getDecorView();
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, name) != null, 10_000));
        return screen;
    }

    @Test
    public void pickingASizeAsksForThatChoicesStockAndShowsIt() throws Exception {
        View screen = product("7005", "Canvas sneakers");
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "M") != null, 10_000));
        // The page is given time to settle once "M" is visible, before the tap.
        AppRun.runFor(500);
        AppRun.tap(AppRun.viewWithText(screen, "M"));
        // The stock request for a choice goes to the v3 options path of product 7005 with the
        // choice id 70051 somewhere in it, so the test matches a prefix and a substring instead of
        // a whole string.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v3/product/7005/options") && r.contains("70051")), 10_000));
        TextView label = screen.findViewById(R.id.textSizeLabel);
        // contentEquals compares the label's CharSequence, styled or not, with "M".
        assertTrue(String.valueOf(label.getText()), AppRun.await(() -> "M".contentEquals(label.getText()), 10_000));
    }

    @Test
    public void thePageShowsTheStoresReturnPolicyAndTheDeliveryEstimate() throws Exception {
        // 17:00 UTC: three hours before the shop's 20:00 cut-off.
        backend.setClock(Clock.fixed(Instant.parse("2026-12-15T17:00:00Z"), ZoneOffset.UTC));
        View screen = product("7005", "Canvas sneakers");
        // The summary line comes from the policy of store 501, sent in the intent.
        assertTrue(backend.requests().toString(), AppRun.await(() -> AppRun.viewWithText(screen, "14 days return policy") != null, 10_000));
        // The policy's full text appears only after tapping the "RETURN POLICY" header.
        AppRun.tap(AppRun.viewWithText(screen, "RETURN POLICY"));
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Unused items in original packaging.") != null, 10_000));
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Estimated delivery: Today") != null, 10_000));
        // The countdown's length changes with the clock, so only its fixed start and end are
        // checked.
        assertTrue(AppRun.texts(screen).toString(), AppRun.texts(screen).stream().anyMatch(t -> t.startsWith("Order in ") && t.endsWith(" to get it today")));
    }

    @Test
    public void tappingAnImageShowsItFullScreen() throws Exception {
        View screen = product("7005", "Canvas sneakers");
        assertTrue(AppRun.await(() -> screen.findViewById(R.id.imageProductSlide) != null, 10_000));
        screen.findViewById(R.id.imageProductSlide).performClick();
        // peekNextStartedActivity() leaves the intent queued, so getNextStartedActivity() on the
        // next line still returns it.
        assertTrue(AppRun.await(() -> shadowOf(shop).peekNextStartedActivity() != null, 10_000));
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(FullscreenImageActivity.class.getName(), next.getComponent().getClassName());
        // The extra only has to start with the product's image path, so any of its images passes.
        assertTrue(next.getStringExtra("KEY_IMAGE_URL"), next.getStringExtra("KEY_IMAGE_URL").startsWith("https://images.mall.example/shop/7005"));
        // Building the full-screen activity from the captured intent checks that the intent it is
        // given is enough to start it.
        assertNotNull(Robolectric.buildActivity(FullscreenImageActivity.class, next).setup().get());
    }

    /** The dialog on top, once one shows. */
    private View dialog() {
        // Each call waits again, so dialog() also finds a dialog that replaces an earlier one, as
        // with "Request received".
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Every size of the Wrap dress is sold out: picking one turns "Add to bag" into "Notify me when available". */
    private void pickSoldOutSize(View screen) {
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "M") != null, 10_000));
        AppRun.runFor(500);
        AppRun.tap(AppRun.viewWithText(screen, "M"));
        // 70031 is the choice id for size M of product 7003. Every size of this product is sold
        // out, so the stock answer turns the button into "Notify me when available".
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v3/product/7003/options") && r.contains("70031")), 10_000));
    }

    /**
     * Matches the exact request line, so a POST to any other path does not count.
     */
    private boolean notifyMePosted() {
        return backend.requests().contains("POST /smbu/v1/product/notifyme");
    }

    @Test
    public void aGuestLeavesAnEmailToBeToldWhenAnOutOfStockProductIsBack() throws Exception {
        View screen = product("7003", "Wrap dress");
        pickSoldOutSize(screen);
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Notify me when available") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(screen, "Notify me when available"));
        View ask = dialog();
        // A guest gets an e-mail field, with the hint "E-mail address".
        assertEquals("E-mail address", String.valueOf(((TextInputLayout) ask.findViewById(R.id.inputLayout)).getHint()));

        // The terms at the end of the text open in the app's web page screen.
        TextView body = (TextView) AppRun.viewWithText(ask, RuntimeEnvironment.getApplication().getString(R.string.calnedex_notify_me_out_of_stock_message_guest));
        ClickableSpan[] links = ((Spanned) body.getText()).getSpans(0, body.getText().length(), ClickableSpan.class);
        // The first clickable span is called directly, as a tap on the terms link would, and it
        // has to start WebViewActivity.
        links[0].onClick(body);
        Intent terms = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());

        // Not an e-mail address: the field says so and nothing is sent.
        ((TextView) ask.findViewById(R.id.et2)).setText("sam@");
        AppRun.tap(AppRun.viewWithText(ask, "CONFIRM"));
        AppRun.runFor(300);
        assertNotNull(((TextInputLayout) ask.findViewById(R.id.inputLayout)).getError());
        assertFalse(notifyMePosted());

        ((TextView) ask.findViewById(R.id.et2)).setText("sam@example.com");
        AppRun.tap(AppRun.viewWithText(ask, "CONFIRM"));
        assertTrue(backend.requests().toString(), AppRun.await(this::notifyMePosted, 10_000));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(dialog(), "Request received") != null, 10_000));
    }

    @Test
    public void aSignedInShopperIsToldAtTheirAccountsEmail() throws Exception {
        signIn();
        View screen = product("7003", "Wrap dress");
        pickSoldOutSize(screen);
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Notify me when available") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(screen, "Notify me when available"));
        View ask = dialog();
        // A signed-in shopper gets no e-mail field, and the message names the account's address
        // instead.
        assertEquals("no e-mail field", View.GONE, ask.findViewById(R.id.inputLayout).getVisibility());
        assertTrue(AppRun.texts(ask).toString(), AppRun.texts(ask).stream().anyMatch(t -> t.contains("by email to sam@example.com")));
        AppRun.tap(AppRun.viewWithText(ask, "CONFIRM"));
        assertTrue(backend.requests().toString(), AppRun.await(this::notifyMePosted, 10_000));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(dialog(), "Request received") != null, 10_000));
    }

    @Test
    public void theNotifyMeDialogsModelComesBackFromAParcel() {
        // Arguments are positional: the body is a SpannableStringBuilder and the positive action
        // is "CONFIRM". The nulls are the parts this check leaves empty.
        NotifyMeDialogModel model = new NotifyMeDialogModel("Notify me", null, new SpannableStringBuilder("Back soon"),
                "E-mail address", null, "CONFIRM", null, true);
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the read position at the end, so it is rewound to 0 before CREATOR reads
        // the data back.
        parcel.setDataPosition(0);
        NotifyMeDialogModel restored = NotifyMeDialogModel.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel has read it. The restored body is
        // compared as a String, so spans do not matter.
        parcel.recycle();
        assertEquals("Back soon", String.valueOf(restored.getBody()));
        assertEquals("CONFIRM", restored.getPositiveAction());
    }
}
