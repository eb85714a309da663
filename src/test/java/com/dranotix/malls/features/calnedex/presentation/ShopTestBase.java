package com.dranotix.malls.features.calnedex.presentation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.addresses.AddEditAddressRequest;
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import app.addresses.service.AddressesService;
import app.auth.AuthenticationStatus;
import app.auth.events.RxBus;
import app.injection.AppState;
import app.start.AppRun;
import io.reactivex.schedulers.Schedulers;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up shared by the tests that open the shop (CalneDexActivity) against the stand-in backend, with the log-in
 * service pointed at it too: nobody signed in at the start and after the test (the opened shop closed first), the shop host opened as
 * NavigationRouter opens it (the DESTINATION extra), its current screen, and signing the sample user in.
 */
public abstract class ShopTestBase {

    protected StandInBackend backend;
    protected NavHostFragment host;
    private ActivityController<CalneDexActivity> opened;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        // A test class run earlier in the same JVM may have left someone signed in.
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        // Nor a mall active (the mall's remote-config flags, such as Tabby at checkout, follow it): none, as after
        // a fresh start.
        AppState.ACTIVE_MALL = null;
    }

    @After
    public void stopBackend() {
        // The opened shop is closed first: its calls still under way would otherwise answer after the sign-out,
        // into the next test.
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        AppRun.closeHomes();
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        SdkHolder.INSTANCE.setClientId(null);
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    /** Signs the sample user in through the app's own authentication manager. */
    protected void signIn() {
        AppRun.installBrowser();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.appComponent().authenticationManager.get().login("sam@example.com", "Passw0rd!").blockingFirst());
    }

    /**
     * Saves a second address, "Office" (12, Baniyas Road), for the signed-in user through the app's address service,
     * off the main looper (the API's token interceptor waits on it).
     */
    protected void saveOfficeAddress() {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        AtomicBoolean added = new AtomicBoolean();
        app.appComponent().mallRetrofitCore.get().create(AddressesService.class)
                .addAddress(new AddEditAddressRequest("Office", "Deira", null, "Dubai", "971", "AE", "sam@example.com", null,
                        "Sam Example", "12", false, false, "501234567", "Baniyas Road", "00000"))
                .subscribeOn(Schedulers.io()).subscribe((r, e) -> added.set(e == null));
        assertTrue(AppRun.await(added::get, 10_000));
    }

    /** Opens the shop at that destination (its start screen when null). */
    protected CalneDexActivity open(String destination) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class);
        if (destination != null) {
            intent.putExtra("DESTINATION", destination);
        }
        return start(intent);
    }

    /**
     * Opens the shop as a signed-in user does from the app's start (default mall ccm): the home screen's profile
     * button, then the profile's entry with that id, scrolled into sight and touched; the shop starts as the profile asks.
     */
    protected CalneDexActivity openFromProfile(int entry) throws Exception {
        AppRun.closeHomes();
        AppState.INSTANCE.setSelectedMall(null);
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        AppRun.openProfileEntry(home, entry);
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The home's starts are also kept among the started-for-result ones, where the shop's own starts are read: set aside.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // the shop's starts come after these
        }
        assertEquals(CalneDexActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    private CalneDexActivity start(Intent intent) {
        opened = Robolectric.buildActivity(CalneDexActivity.class, intent).setup();
        CalneDexActivity shop = opened.get();
        host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return shop;
    }

    /** The shop's current screen. */
    protected Fragment screen() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Whether the current screen shows that text. */
    protected boolean shown(String text) {
        return screen() != null && screen().getView() != null && AppRun.viewWithText(screen().requireView(), text) != null;
    }

    /** Opens the bag, waits for that line, taps Checkout and waits for the checkout screen; the checkout's view. */
    protected View checkoutFromBag(String line) {
        open("com.dranotix.malls.features.calnedex.presentation.cart.CartFragment");
        View bag = screen().requireView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(bag, line) != null, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(bag.findViewById(R.id.buttonCheckout));
        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.checkoutFragment
                && screen() instanceof CheckoutFragment && screen().getView() != null, 10_000));
        return screen().requireView();
    }

    /** The colour that a view's words sit on: the plain colour of the nearest of it and its parents that paints one, else the page's white. */
    protected static int backdrop(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        return Color.WHITE;
    }
}
