/*
 * Feeds deep links to HomeActivity.navigateToDeepLink and checks what gets started, through
 * Robolectric's record of started activities. Each test gets a new backend and a home screen for
 * the "ccm" default mall, and both are closed afterwards. A web link starts WebViewActivity, which
 * the first test then builds to see the URL loaded and the title shown. An external link starts an
 * implicit ACTION_VIEW intent, and unknown or incomplete links start nothing.
 */
package com.landerel.maf.screens.homescreen;

import android.content.Intent;
import android.webkit.WebView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.webview.WebViewActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A deep link followed from the home screen opens what it names; an unknown one does nothing. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        Intent intent = AppRun.launchWithDefaultMall("ccm");
        // A null intent here means the app never got as far as home, reported by name rather than
        // as a later NullPointerException.
        assertNotNull("the app reaches home", intent);
        home = AppRun.openHome(intent);
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    @Test
    public void aWebLinkOpensItsUrlInTheInAppBrowser() {
        home.navigateToDeepLink("moe://web?url=https%3A%2F%2Fshop.example%2Fsale%3Fid%3D7&title=Winter%20sale", "service");

        Intent web = shadowOf(home).getNextStartedActivity();
        assertNotNull("a page opens", web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example/sale?id=7", web.getStringExtra(WebViewActivity.EXTRA_WEBVIEW_URL));

        // Building the activity from the recorded intent checks the receiving side: the WebView's
        // last loaded URL and the title text on screen.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("https://shop.example/sale?id=7", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertNotNull("the link's title is shown", AppRun.viewWithText(page.getWindow().getDecorView(), "Winter sale"));
    }

    @Test
    public void anExternalWebLinkIsHandedToAnotherApp() {
        home.navigateToDeepLink("moe://external_web?url=https%3A%2F%2Fride.example%2Fbook", "service");

        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://ride.example/book", view.getDataString());
        // No component means an implicit intent, which is left to the system to resolve to another
        // app.
        assertNull(view.getComponent());
    }

    @Test
    public void anUnknownLinkOrAWebLinkWithoutUrlDoesNothing() {
        home.navigateToDeepLink("moe://no_such_screen?id=4", "service");
        home.navigateToDeepLink("moe://web?title=Sale", "service");
        // A null link is passed too. None of the three may start an activity or finish the home
        // screen.
        home.navigateToDeepLink(null, "service");

        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(false, home.isFinishing());
    }
}
