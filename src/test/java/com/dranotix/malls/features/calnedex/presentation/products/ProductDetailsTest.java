/*
 * Tests that reach the new product details page the way a shopper does: from the shop's start
 * through the Women category and "View all" to the first product tile, which opens
 * SMBUProductDetailsFragmentNew. Unlike the other shop tests, this class starts and closes its own
 * backend around each test, points the app and the auth domain property at it, and resets the
 * authentication status and the SDK client id afterwards. canvasSneakers() performs the navigation
 * and returns the window's decor view once the details toolbar shows. The tests check the product
 * and options requests, that adding to the bag leaves the view model idle, and the wishlist heart
 * for an account logged in through AuthenticationManager.
 */
package com.dranotix.malls.features.calnedex.presentation.products;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;
import com.landerel.maf.common.CustomApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.auth.AuthenticationStatus;
import app.auth.events.RxBus;
import app.start.AppRun;
import app.states.AddressUiState;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the shop's start: categories -> Women -> "View all" -> a product tile opens the product's details
 * (smbu/v2/product/{id} with its options, tracking and store policy).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    /**
     * A new backend is started for each test and closed in stopBackend().
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Sets the system property citycenter.auth0.domain to the backend's base URL, so login
        // requests go to this backend.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        // Pushing an AuthenticationStatus with null starts each test signed out.
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
    }

    @After
    public void stopBackend() {
        // Signs out again and clears the client id and the property, so no state carries into the
        // next test.
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        SdkHolder.INSTANCE.setClientId(null);
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    /** With a mall chosen at the app's start, opens the shop, the Women category's products and the "Canvas sneakers" tile. */
    private CalneDexActivity shop;

    /**
     * All waits in this helper use the same decor view, so list, tile and details are searched in
     * one tree.
     */
    private View canvasSneakers() throws Exception {
        AppRun.launchWithDefaultMall("ccm");
        shop = Robolectric.buildActivity(CalneDexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)).setup().get();
        View screen = shop.getWindow().getDecorView();
        assertTrue("categories", AppRun.await(() -> AppRun.viewWithText(screen, "Women") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(screen, "Women"));
        assertTrue("sub-categories", AppRun.await(() -> AppRun.viewWithText(screen, "Dresses") != null, 10_000));
        // Running the main looper two seconds forward lets delayed work on the category screen
        // finish before "View all" is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen, "View all"));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "Canvas sneakers") != null, 10_000));
        RecyclerView products = screen.findViewById(R.id.recyclerProducts);
        // Adapter position 0 is taken as the "Canvas sneakers" tile, which the wait above only
        // proves is somewhere in the list.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The details toolbar id is what marks that the details page has opened.
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> screen.findViewById(R.id.mafToolbarProductDetails) != null, 10_000));
        return screen;
    }

    @Test
    public void aProductTileOpensTheProductsDetails() throws Exception {
        View screen = canvasSneakers();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.matches("GET /smbu/v[12]/product/7005.*")), 10_000));
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Canvas sneakers") != null, 10_000));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v3/product/7005/options")));
    }

    @Test
    public void aPickedSizeGoesIntoTheBag() throws Exception {
        View screen = canvasSneakers();
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "M") != null, 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen, "M"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The fragment is captured before the tap, because its toolbar leaves the screen after the
        // product is added.
        SMBUProductDetailsFragmentNew details = FragmentManager.findFragment(screen.findViewById(R.id.mafToolbarProductDetails));
        AppRun.tap(AppRun.viewWithText(screen, "Add to bag"));
        assertTrue(backend.requests().toString() + AppRun.texts(screen), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/cart"), 10_000));
        // The details page closing is the sign that adding succeeded.
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> screen.findViewById(R.id.mafToolbarProductDetails) == null, 10_000));
        // The product, added, leaves the details idle, not in their error state.
        assertTrue(String.valueOf(details.getViewModel().loadingState.getValue()),
                AppRun.await(() -> details.getViewModel().loadingState.getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
    }

    @Test
    public void theHeartAddsTheProductToTheWishlistAndAsksBeforeRemovingIt() throws Exception {
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        // blockingFirst() waits for the first value the login returns, which has to be true before
        // the shop opens.
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        View screen = canvasSneakers();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "Add to bag") != null, 10_000));
        SMBUProductDetailsFragmentNew details = FragmentManager.findFragment(screen.findViewById(R.id.mafToolbarProductDetails));
        // The page first asks whether the product is on the wishlist (it is not).
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v1/wishlist")), 10_000));
        AppRun.runFor(500);
        // Half a second after the wishlist GET, the flag has to read false for a product not yet
        // on the wishlist.
        assertFalse(details.getViewModel().isInWishlist.getValue());

        shadowOf(shop).clickMenuItem(R.id.action_wishlist);
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/wishlist"), 10_000));
        assertTrue(AppRun.await(() -> Boolean.TRUE.equals(details.getViewModel().isInWishlist.getValue()), 10_000));

        shadowOf(shop).clickMenuItem(R.id.action_wishlist);
        // Every shown dialog is searched, not only the latest, and any showing AlertDialog counts
        // as the removal question.
        assertTrue(backend.requests().toString() + ShadowDialog.getShownDialogs(), AppRun.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()), 10_000));
        AlertDialog ask = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().get();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes the item by product id, 7005, in the DELETE path.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("DELETE /smbu/v1/wishlist/7005"), 10_000));
    }
}
