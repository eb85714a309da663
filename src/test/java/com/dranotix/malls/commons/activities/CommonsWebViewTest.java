/*
 * Builds WebViewActivity with a URL extra and a title extra, then checks the page is asked for,
 * the title is shown and the progress view stays visible until the client reports the page
 * finished. It then calls the client's shouldOverrideUrlLoading directly: an https link loads in
 * the same web view, while tel:, mailto: and app-store links leave as started activities, read
 * back in order from the activity's shadow. The back button finishes the activity.
 */
package com.dranotix.malls.commons.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The commons web view shows the page of its URL extra under its title; its client keeps web links inside. */
@RunWith(RobolectricTestRunner.class)
public class CommonsWebViewTest {

    /**
     * A main-frame GET request with a user gesture; only the URL differs between the requests the
     * test sends.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void thePageLoadsUnderItsTitleWebLinksStayAndOtherAppsLinksLeave() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("EXTRA_WEBVIEW_URL", "https://mall.example/terms").putExtra("EXTRA_WEBVIEW_TITLE", "Terms");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity screen = controller.get();
        WebView web = screen.findViewById(R.id.web_view);
        View progress = screen.findViewById(R.id.web_view_progress_loading);
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so no page is
        // fetched; the test only sees which URL was asked for.
        assertEquals("https://mall.example/terms", shadowOf(web).getLastLoadedUrl());
        assertEquals("Terms", ((TextView) screen.findViewById(R.id.web_activity_title)).getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The shadow holds the client the activity installed, so the test can drive page callbacks
        // by hand.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "https://mall.example/terms");
        assertEquals(View.GONE, progress.getVisibility());
        // A web link loads in place, with progress until it finishes.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://mall.example/privacy")));
        assertEquals("https://mall.example/privacy", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // tel:, mailto: and store links go to the apps that handle them.
        assertTrue(client.shouldOverrideUrlLoading(web, request("tel:+97140000000")));
        // getNextStartedActivity removes the intent it returns, so each outside link is checked
        // against its own intent, in order.
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
        client.shouldOverrideUrlLoading(web, request("mailto:care@mall.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(screen).getNextStartedActivity().getAction());
        client.shouldOverrideUrlLoading(web, request("https://play.google.com/store/apps/details?id=com.example"));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The web view still holds the last web page: none of the outside links loaded into it.
        assertEquals("https://mall.example/privacy", shadowOf(web).getLastLoadedUrl());

        screen.findViewById(R.id.top_bar_back).performClick();
        assertTrue(screen.isFinishing());
        // The activity is taken through pause, stop and destroy inside the test instead of being
        // left alive.
        controller.pause().stop().destroy();
    }
}
