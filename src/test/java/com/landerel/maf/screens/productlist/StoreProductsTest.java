/*
 * Drives the store-products flow under Robolectric on top of HomeTestBase, which supplies home,
 * backend, top() and the Robolectric helpers. Setup waits for the home search results, picks the
 * store with id "206" and opens its detail screen. The test then taps the Products row, checks
 * that the store's categories were requested, opens one product and taps Buy now. It expects the
 * web view activity to start with the product's shop address. Every step waits for the top
 * fragment to change before it touches that fragment's views.
 */
package com.landerel.maf.screens.productlist;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.productdetails.ProductDetailsFragment;
import com.landerel.maf.screens.productlist.container.ProductListContainerFragment;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;
import com.landerel.maf.screens.webview.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store's "Products" row lists its products by category; one opens its details and the store's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every row of the store's details
public class StoreProductsTest extends HomeTestBase {

    @Before
    public void openStore() throws Exception {
        // The lookup below calls getValue() and get() without checks, so it would throw if it ran
        // before the asynchronously loaded search results arrive.
        assertTrue(AppRun.await(() -> AppState.INSTANCE.getSearchResults().getValue() != null, 10_000));
        // Gadget Hub sells its products in the store only (no online shop).
        Store store = (Store) AppState.INSTANCE.getSearchResults().getValue().stream()
                .filter(item -> item instanceof Store && "206".equals(((Store) item).getId())).findFirst().get();
        // The store screen goes into the home's R.id.home container.
        home.openStoreDetailFragment(R.id.home, store);
        // Both parts matter: the fragment can be on top before its view or the Products row
        // exists, and text() returns null in either case.
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment && text("Products") != null, 10_000));
        // Advances the main looper by two seconds, so main-thread tasks posted while the screen
        // opened run before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Returns null instead of throwing when there is no top fragment or it has no view yet, so it
     * can sit inside await conditions.
     */
    private View text(String text) {
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    @Test
    public void theProductsRowListsTheStoresProductsAndOneOpensItsDetailsAndTheStorePage() {
        AppRun.tap(text("Products"));
        assertTrue(AppRun.await(() -> top() instanceof ProductListContainerFragment && text("Gadget 1") != null, 10_000));
        // The list must have come from store 206's categories endpoint. A prefix match is used, so
        // any query string is ignored.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /malls/ccm/stores/206/categories")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Gadget 1"));
        assertTrue(AppRun.await(() -> top() instanceof ProductDetailsFragment && top().getView() != null, 10_000));
        // The details title shows the product in capitals, while the list row showed "Gadget 1".
        assertEquals("GADGET 1", ((TextView) top().getView().findViewById(R.id.textProductTitle)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().getView().findViewById(R.id.buttonBuyNow));
        // getNextStartedActivity removes the intent it returns. The page address is only checked
        // somewhere in the extras' text, under whatever key the app uses.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("https://shop.mall.example/20121"));
    }
}
