/*
 * Opens the in-app browser from the home screen and checks its title, its loading indicator and
 * how its WebViewClient handles links. Before each test, openPage starts the backend, resets the
 * selected mall, opens home, asks it for a web page and builds the browser activity from the
 * intent it started; stopBackend afterwards closes the homes and the backend. Robolectric's
 * WebView loads nothing, so the tests call the client's callbacks themselves with a finished-page
 * event and with synthetic link taps.
 */
package com.landerel.maf.screens.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import app.injection.AppState;
import app.loading.dialog.LoadingDialogFragment;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page opened from home shows in the in-app browser; phone, mail and store links go to other apps. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private StandInBackend backend;
    private WebViewActivity page;
    private WebView webView;

    @Before
    public void openPage() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // AppState is a process-wide singleton, so the mall is cleared before home is launched
        // with a default.
        AppState.INSTANCE.setSelectedMall(null);
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccd"));
        home.openWebActivity("Parking rates", "https://mall.example/parking", "sn_parking");
        Intent intent = shadowOf(home).getNextStartedActivity();
        page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = page.findViewById(R.id.webView);
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    /**
     * Builds a request like the one a tapped link reports: main frame, GET, with a user gesture
     * and no headers; only the URL varies.
     */
    private static WebResourceRequest tapOn(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * The indicator counts as showing while a LoadingDialogFragment sits in the activity's
     * fragment manager.
     */
    private boolean loading() {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoadingDialogFragment) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void thePageLoadsWithItsTitleAndTheLoadingIndicatorGoesWhenItFinishes() {
        assertEquals("https://mall.example/parking", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(AppRun.viewWithText(page.getWindow().getDecorView(), "Parking rates"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The indicator is added after the page is built, so the clock runs briefly before it is
        // checked.
        AppRun.runFor(100);
        assertTrue("loading shows", loading());

        // Robolectric never finishes a load, so the finished callback is invoked by hand with the
        // same URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://mall.example/parking");
        AppRun.runFor(100);
        assertFalse("loading is gone", loading());
    }

    @Test
    public void anOrdinaryLinkStaysInTheBrowserWhilePhoneMailAndStoreLinksGoToOtherApps() {
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Returning true means the client handled the link by loading it into this same WebView,
        // and no other app is started.
        assertTrue(client.shouldOverrideUrlLoading(webView, tapOn("https://mall.example/parking/levels")));
        assertEquals("https://mall.example/parking/levels", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());

        // For these links the return value is not checked; each must start an outside activity
        // with the matching action and the same URI.
        client.shouldOverrideUrlLoading(webView, tapOn("tel:+97140000000"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+97140000000", dial.getDataString());

        client.shouldOverrideUrlLoading(webView, tapOn("mailto:care@mall.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());

        client.shouldOverrideUrlLoading(webView, tapOn("https://play.google.com/store/apps/details?id=com.ride"));
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ride", store.getDataString());
        // The last loaded URL is still the ordinary link, so the store link was never loaded in
        // the browser.
        assertEquals("https://mall.example/parking/levels", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theBackArrowClosesThePage() {
        // Taps within a second of the last accepted one are ignored; the test clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With the clock now two seconds past start, this tap is accepted and must finish the
        // activity.
        page.findViewById(R.id.imageTopBarBack).performClick();
        assertTrue(page.isFinishing());
    }
}
