/*
 * Each test opens TabbyCheckoutActivity with the checkout URL as the extra "extra.url" and takes
 * the WebView it puts directly under the content root. One test sends "authorized" through the
 * page's tabbyMobileSDK JS interface. It then checks that the activity finishes with RESULT_OK and
 * a TabbyResult with status AUTHORIZED. The other test calls the web chrome client's
 * onShowFileChooser, answers the file-picking intent the activity started with one content URI,
 * and checks that the page's callback receives exactly that URI and is then cleared.
 */
package tabby.ui;

import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ai.tabby.android.data.TabbyResult;
import ai.tabby.android.internal.ui.TabbyCheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import tabby.ui.webview.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tabby's checkout web view (the Tabby SDK's copied internals under tabby/, shown by the SDK's checkout screen): the page's
 * answer through the JS bridge ends the screen with that result, and a file the page asks for is handed back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class TabbyCheckoutTest {

    private static final String PAGE = "http://127.0.0.1:9/tabby/checkout?sessionId=tabby-session-1";

    private ActivityController<TabbyCheckoutActivity> screen;
    private WebView page;

    @Before
    public void openCheckout() {
        // The activity reads the page address from the "extra.url" extra; this test sets no other
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabbyCheckoutActivity.class).putExtra("extra.url", PAGE);
        screen = Robolectric.buildActivity(TabbyCheckoutActivity.class, intent).setup();
        // This assumes the web view is the first child of android.R.id.content, that is, set as
        // the content view with no wrapping layout.
        page = (WebView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void close() {
        // The screen is destroyed after each test so the next one starts from a new activity.
        screen.destroy();
    }

    @Test
    public void thePagesAuthorizationEndsTheCheckoutWithIt() {
        ((JsBridge) shadowOf(page).getJavascriptInterface("tabbyMobileSDK")).postMessage("authorized");

        ShadowActivity checkout = shadowOf(screen.get());
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, checkout.getResultCode());
        // The result intent carries the TabbyResult as a parcelable under "extra.tabbyResult".
        TabbyResult result = checkout.getResultIntent().getParcelableExtra("extra.tabbyResult");
        assertEquals(TabbyResult.Status.AUTHORIZED, result.getStatus());
    }

    @Test
    public void aFileThePageAsksForIsHandedBackOnce() {
        AtomicReference<Uri[]> handed = new AtomicReference<>();
        // handed::set stands in for the page's file callback, so whatever the activity passes back
        // lands in handed.
        page.getWebChromeClient().onShowFileChooser(page, handed::set, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            // The activity is expected to launch this intent, an image-only ACTION_GET_CONTENT,
            // for a result.
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        ShadowActivity checkout = shadowOf(screen.get());
        Intent chooser = checkout.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());

        // receiveResult delivers the picked URI to the activity as if the picker had returned it
        // with RESULT_OK.
        checkout.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents/id-card.png")));
        assertEquals(1, handed.get().length);
        assertEquals("content://documents/id-card.png", handed.get()[0].toString());
        // After the one delivery the activity's stored callback is null, so a later result cannot
        // call the page's callback again.
        assertEquals(null, screen.get().getFilePathCallback());
    }
}
