/*
 * Robolectric tests that start a backend, open the home screen for mall "ccm", open the first
 * store of the home stores carousel in the full-screen details fragment, and then check where its
 * gallery tile and catalogues row lead. Each test reads the top fragment of the home container's
 * child stack through top() and finds views by their shown text through text(). Setup waits until
 * the details show the catalogues row and idles the main looper before any test taps. Teardown
 * closes every home activity and the backend, so each test starts from a new launch.
 */
package com.landerel.maf.screens.store;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import app.start.AppRun;
import app.store.gallery.StoreGalleryImagesFragment;
import app.store.pdfcatalogues.StorePdfCataloguesFragment;
import com.landerel.maf.screens.common.FullscreenImageActivity;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From a store's details, the "+N" gallery tile opens all its images and the catalogues row opens its PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every row of the details list
public class StoreGalleryAndCataloguesTest {

    /**
     * Started anew before each test and closed after it; setup points the app at it before
     * launching.
     */
    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openStore() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Clears the selected mall kept in the static AppState.INSTANCE, so an earlier test's
        // choice cannot win over the default mall passed to the launch.
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        // The image URLs and PDF address checked below belong to this first carousel store, shown
        // in the home tab's container R.id.home.
        home.openStoreDetailFragment(R.id.home, AppState.INSTANCE.getHomeContainer().getStoresCarousel().get(0));
        // Waits up to 5 s for the details to be on top with the catalogues row laid out, then
        // idles two seconds of looper time so queued main-thread work runs before a test taps.
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment && text("Catalogues") != null, 5_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private Fragment top() {
        // Fragments pushed into the container tagged "home_container" live in its child fragment
        // manager, and the last one listed is the screen on top; an empty stack gives null, which
        // fails every instanceof check in the awaits.
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private View text(String text) {
        // Returns null while the top fragment has no view yet, so a polling await sees "not found"
        // instead of failing.
        View view = top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    /**
     * Depth-first search for the first WebView, the view itself included; returns null when the
     * tree holds none, as before the catalogues fragment has inflated its layout.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theMoreImagesTileOpensTheStoresGallery() {
        // Four images: two thumbnails, then a "+2" tile for the other two.
        assertTrue(AppRun.await(() -> text("+2") != null, 5_000));
        AppRun.tap(text("+2"));
        // Tapping the tile pushes the gallery fragment; passing needs it on top with its view
        // created.
        assertTrue(AppRun.await(() -> top() instanceof StoreGalleryImagesFragment && top().getView() != null, 5_000));
    }

    /** An image of the gallery opens full screen; its close button closes the page. */
    @Test
    public void aGalleryImageOpensFullScreenAndItsCloseButtonClosesIt() {
        assertTrue(AppRun.await(() -> text("+2") != null, 5_000));
        AppRun.tap(text("+2"));
        // Waits until the gallery's list has laid out at least one image, then idles so the items
        // are in place before one is tapped.
        assertTrue(AppRun.await(() -> top() instanceof StoreGalleryImagesFragment && top().getView() != null
                && ((ViewGroup) top().getView().findViewById(R.id.recyclerStoreImages)).getChildCount() > 0, 5_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Child index 1 is the second image, whose URL ends in "201-g2.jpg" as checked below.
        AppRun.tap(((ViewGroup) top().getView().findViewById(R.id.recyclerStoreImages)).getChildAt(1));
        // The image opens as a new activity, not a pushed fragment, so its intent is read from the
        // home activity's started intents.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(FullscreenImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://images.mall.example/ccm/stores/201-g2.jpg", opened.getStringExtra("KEY_IMAGE_URL"));

        // Built from the very intent the tap started, so it receives the same KEY_IMAGE_URL extra.
        FullscreenImageActivity image = Robolectric.buildActivity(FullscreenImageActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(image.findViewById(R.id.buttonCancel));
        // The cancel button calls finish, which isFinishing then reports.
        assertTrue(image.isFinishing());
    }

    @Test
    public void theCataloguesRowShowsThePdfThroughTheDocumentViewer() {
        AppRun.tap(text("Catalogues"));
        assertTrue(AppRun.await(() -> top() instanceof StorePdfCataloguesFragment && top().getView() != null
                && webView(top().getView()) != null && shadowOf(webView(top().getView())).getLastLoadedUrl() != null, 5_000));
        // The PDF address is passed URL-encoded as the viewer's url parameter: ':' becomes %3A and
        // each '/' becomes %2F.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Ffiles.mall.example%2Fccm%2Fstores%2F201-lookbook.pdf",
                shadowOf(webView(top().getView())).getLastLoadedUrl());
    }
}
