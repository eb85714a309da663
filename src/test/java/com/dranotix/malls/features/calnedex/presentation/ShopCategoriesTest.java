package com.dranotix.malls.features.calnedex.presentation;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job C1: the online shop opens on its categories screen, loaded from the shop backend (smbu/v1/categories). */
@RunWith(RobolectricTestRunner.class)
public class ShopCategoriesTest {

    /** One backend for the class: the shop SDK's client keeps the base URL it was first built with. */
    private static StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = StandInBackend.start();
        }
        AppRun.pointAt(backend);
        System.setProperty("citycenter.smbu.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.close();
            backend = null;
        }
    }

    @Test
    public void theShopOpensOnTheCategoriesListedByTheBackend() {
        // No DESTINATION extra: the shop starts on its categories screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class);
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.newCategoriesFragment, host.getNavController().getCurrentDestination().getId());
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof NewCategoriesFragment);

        View view = screen.requireView();
        assertTrue("categories load", AppRun.await(() -> AppRun.viewWithText(view, "Women") != null, 10_000));
        assertNotNull(AppRun.viewWithText(view, "Men"));
        assertNotNull("title", AppRun.viewWithText(view, "Shop online"));
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /smbu/v1/categories"));
    }

    @Test
    public void theLegacyCategoriesDestinationOpensTheNewCategoriesScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.categories.CategoriesFragment");
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.newCategoriesFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NewCategoriesFragment);
    }
}
