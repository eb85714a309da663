package com.dranotix.malls.features.calnedex.presentation.storeproducts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.productlist.container.ProductListContainerFragment;
import com.landerel.maf.screens.productlist.item.ProductListFragment;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.injection.AppState;
import app.listing.clicks.ProductListAdapter;
import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With the online shop on for the mall (smbu_online_enabled, on in the defaults), the page of a store that has a shop unit
 * (Urban Threads, unit 501) shows a strip of the products that unit sells online; a product opens its page in the
 * shop, "View full collection" opens the store's products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every row of the store's page
public class StoreProductsStripTest extends ShopTestBase {

    private HomeActivity home;
    private boolean shopOnline;

    @Before
    public void openHome() throws Exception {
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        assertTrue(AppRun.await(() -> AppState.INSTANCE.getSearchResults().getValue() != null, 10_000));
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, @Nullable Bundle state) {
                if (fragment instanceof StoreDetailFullScreenFragment && !shopOnline) {
                    AppRun.remoteFlag("smbu_online_enabled", "{\"ccm\":false}");
                }
            }
        }, true);
    }

    @After
    public void closeHome() {
        AppRun.closeHomes();
    }

    /**
     * Opens the store's page from the home tab; without shopOnline the mall's flag is off by the time the page reads it
     * (the page's own set-up loads the config defaults again, so the flag is set once the page is created).
     */
    private void openStore(String id, boolean shopOnline) {
        Store store = (Store) AppState.INSTANCE.getSearchResults().getValue().stream()
                .filter(item -> item instanceof Store && id.equals(((Store) item).getId())).findFirst().get();
        this.shopOnline = shopOnline;
        home.openStoreDetailFragment(R.id.home, store);
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment && text("Call store") != null, 10_000));
    }

    private Fragment top() {
        return AppRun.homeTop(home);
    }

    private View text(String text) {
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    private boolean productsAsked() {
        return backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("store_id"));
    }

    @Test
    public void theStorePageShowsTheProductsOfItsShopUnitAndOpensTheFullCollection() {
        openStore("201", true);
        assertTrue(backend.requests().toString(), AppRun.await(() -> text("Linen midi dress") != null, 10_000));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.contains("store_id=501")));
        StoreProductsLayout strip = top().requireView().findViewById(R.id.productsRecycler);
        List<String> names = new ArrayList<>();
        for (ProductData product : ((ProductListAdapter) strip.getAdapter()).getProducts()) {
            names.add(product.getName());
            assertEquals(product.getName(), Long.valueOf(501), product.getStoreId());
        }
        assertEquals(7, names.size());
        assertTrue(names.toString(), names.contains("Linen shirt"));
        View row = ((RecyclerView) strip.findViewById(R.id.productsRecyclerView)).getChildAt(0);
        assertTrue("the product's name is under its store's", row.findViewById(R.id.productStoreText).getBottom() <= row.findViewById(R.id.productNameText).getTop());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the 1 s guard between taps
        AppRun.tap(((RecyclerView) strip.findViewById(R.id.productsRecyclerView)).getChildAt(0));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(CalneDexActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(((ProductListAdapter) strip.getAdapter()).getProducts().get(0).getId()), details.getStringExtra("product_id"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().requireView().findViewById(R.id.layoutViewFullCollection));
        assertTrue(AppRun.await(() -> top() instanceof ProductListContainerFragment, 10_000));
        // The collection's lists load before the screen closes: a load cut off by the close fails undelivered.
        assertTrue(backend.requests().toString(), AppRun.await(this::collectionLoaded, 10_000));
    }

    /** Whether each list of the store's full collection shows its products with no page still loading. */
    private boolean collectionLoaded() {
        List<Fragment> lists = top().getChildFragmentManager().getFragments();
        for (Fragment list : lists) {
            RecyclerView products = list.getView() == null ? null : list.getView().findViewById(R.id.recyclerProducts);
            if (!(list instanceof ProductListFragment) || products == null
                    || list.getView().findViewById(R.id.progressLoading).getVisibility() == View.VISIBLE) {
                return false;
            }
            app.stores.productlist.item.ProductListAdapter adapter = (app.stores.productlist.item.ProductListAdapter) products.getAdapter();
            if (adapter.getCurrentList() == null || adapter.getCurrentList().isEmpty() || adapter.getHasLoadingFooter()) {
                return false;
            }
        }
        return !lists.isEmpty();
    }

    @Test
    public void noStripWithoutTheMallsOnlineShopOrWithoutAShopUnit() {
        openStore("201", false);
        AppRun.runFor(1_500);
        assertFalse(backend.requests().toString(), productsAsked());
        assertNull(top().requireView().findViewById(R.id.productsRecycler));

        openStore("202", true);
        AppRun.runFor(1_500);
        assertFalse(backend.requests().toString(), productsAsked());
        assertNull(top().requireView().findViewById(R.id.productsRecycler));
    }
}
