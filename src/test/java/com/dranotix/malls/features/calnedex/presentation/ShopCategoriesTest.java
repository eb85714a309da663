package com.dranotix.malls.features.calnedex.presentation;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.cart.CartFragment;
import com.dranotix.malls.features.calnedex.presentation.cart.DialogRemoveItem;
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment;
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment;
import com.dranotix.malls.features.calnedex.data.model.CartBadge;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.auth.AuthenticationStatus;
import app.categories.pager.CategoriesPagerViewModel;
import app.filter.newcategories.NewCategoriesViewModel;
import app.states.AddressUiState;
import app.auth.events.RxBus;
import app.injection.AppState;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import app.start.AppRun;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online shop (CalneDexActivity): its categories screen (smbu/v1/categories) and the bag (smbu/v1/cart). */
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
    }

    @After
    public void closeHome() {
        AppRun.closeHomes();
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.close();
            backend = null;
        }
    }

    /** From the app's start: the home feed's explore-the-online-shop button (below the feed, scrolled to) opens the shop on its categories. */
    @Test
    public void theShopOpensOnTheCategoriesListedByTheBackend() throws Exception {
        AppState.INSTANCE.setSelectedMall(null);
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        assertTrue(AppRun.await(() -> AppRun.homeTop(home) != null && AppRun.homeTop(home).getView() != null
                && AppRun.homeTop(home).requireView().findViewById(R.id.buttonCalneDexShopExplore) != null, 10_000));
        TextView explore = AppRun.homeTop(home).requireView().findViewById(R.id.buttonCalneDexShopExplore);
        assertEquals("Explore the online shop", explore.getText().toString());
        // The feed's rows above it still fill in as their content arrives, the shop's "New in" row last (it pushes the
        // button down): scrolled to once they have, and touched once it stays put from one look to the next.
        int[] before = {-1};
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            explore.requestRectangleOnScreen(new Rect(0, 0, explore.getWidth(), explore.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            int[] at = new int[2];
            explore.getLocationInWindow(at);
            boolean still = at[1] == before[0];
            before[0] = at[1];
            return still && AppRun.viewWithText(AppRun.homeTop(home).requireView(), "New in") != null
                    && at[1] + explore.getHeight() <= home.findViewById(R.id.bottomNavigation).getTop();
        }, 10_000));
        AppRun.touch(explore);
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        Intent intent = shadowOf(home).getNextStartedActivity();
        AppRun.closeHomes();
        assertEquals(CalneDexActivity.class.getName(), intent.getComponent().getClassName());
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
        // Loaded, the categories leave the screen idle, not in its error state.
        NewCategoriesViewModel model = ((NewCategoriesFragment) screen).getViewModel();
        assertTrue(String.valueOf(model.getUiState().getValue()), AppRun.await(() -> model.getUiState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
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

    /** The category tabs opened by their DESTINATION name load the categories themselves; loaded, they leave the screen idle. */
    @Test
    public void theCategoryTabsLoadedByThemselvesLeaveTheScreenIdle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment");
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof NewCategoriesPagerFragment);
        assertTrue("categories load", AppRun.await(() -> AppRun.viewWithText(screen.requireView(), "Women") != null, 10_000));
        CategoriesPagerViewModel model = ((NewCategoriesPagerFragment) screen).getViewModel();
        assertTrue(String.valueOf(model.getUiState().getValue()), AppRun.await(() -> model.getUiState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
    }

    /** The bag opens by its DESTINATION name; a guest (session from smbu/v1/sessions) with nothing in it sees the empty bag. */
    @Test
    public void aGuestWithNothingInTheBagSeesTheEmptyBag() {
        newGuestSession();
        View view = openTheBag();
        View empty = AppRun.viewWithText(view, "Your bag is empty. Start shopping");
        assertNotNull(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.recyclerCart).getVisibility());
        assertEquals(0, CartBadge.getCount());
        assertFalse("nothing to check out", view.findViewById(R.id.buttonCheckout).isEnabled());
    }

    /** From the shop's start: the bag icon of the categories screen opens the bag, which lists its line under its store. */
    @Test
    public void aGuestBagListsItsLinesByStore() {
        newGuestSession();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();

        View view = openTheBag(new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class), true);
        assertTrue(AppRun.texts(view).toString(), AppRun.await(() -> AppRun.viewWithText(view, "Chronograph watch") != null, 10_000));
        assertNotNull("store row", AppRun.viewWithText(view, "Gadget Hub"));
        assertNotNull(AppRun.texts(view).toString(), AppRun.viewWithText(view, "AED 899"));
        assertEquals(View.GONE, view.findViewById(R.id.textEmptyBag).getVisibility());
        assertTrue(view.findViewById(R.id.buttonCheckout).isEnabled());
        assertEquals(1, CartBadge.getCount());

        // A guest who hasn't given their details isn't taken to checkout: the bag reloads and stays.
        long loads = backend.requests().stream().filter("GET /smbu/v1/cart"::equals).count();
        AppRun.tap(view.findViewById(R.id.buttonCheckout));
        assertTrue(AppRun.await(() -> backend.requests().stream().filter("GET /smbu/v1/cart"::equals).count() > loads, 10_000));
        AppRun.runFor(300);
        assertEquals(R.id.cartFragment, NavHostFragment.findNavController(FragmentManager.findFragment(view)).getCurrentDestination().getId());
    }

    /** A line reads the size chosen for it, so two sizes of one product are two lines told apart. */
    @Test
    public void eachLineShowsItsChosenSize() {
        newGuestSession();
        // As the product page sends them: option id to the chosen value's id (size S, L of Canvas sneakers, L of Linen midi dress).
        ApiFacade.INSTANCE.addToCart(new CartRequest("7005", 1, new HashMap<>(Map.of("1", "70050")))).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7005", 1, new HashMap<>(Map.of("1", "70052")))).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7001", 1, new HashMap<>(Map.of("1", "70012")))).blockingGet();
        View view = openTheBag();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Canvas sneakers") != null, 10_000));
        RecyclerView lines = view.findViewById(R.id.recyclerCart);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            lines.scrollToPosition(i);
            AppRun.runFor(200);
            View line = lines.findViewHolderForAdapterPosition(i).itemView;
            TextView name = line.findViewById(R.id.nameText);
            TextView size = line.findViewById(R.id.sizeText);
            if (name != null) {
                assertTrue("size shown", size.isShown() && size.getWidth() > 0);
                shown.add(name.getText() + " / " + size.getText().toString().replaceAll("\\s+", " "));
                assertEquals("no colour chosen", View.GONE, line.findViewById(R.id.colorText).getVisibility());
            }
        }
        assertEquals(List.of("Canvas sneakers / SIZE: S", "Canvas sneakers / SIZE: L", "Linen midi dress / SIZE: L"), shown);
    }

    /**
     * A line's "+" sets its quantity (PUT smbu/v1/cart/{id}), the bag showing it and its total, up to the line's maximum,
     * where the bag says so; its remove button takes it out by its cart id (DELETE smbu/v1/cart/{id}), each line left under its
     * own store; removing the last line empties the bag.
     */
    @Test
    public void removingTheOnlyLineEmptiesTheBag() {
        newGuestSession();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7010", 1, null)).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7011", 1, null)).blockingGet();
        View view = openTheBag();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Field watch") != null, 10_000));
        RecyclerView lines = view.findViewById(R.id.recyclerCart);

        AppRun.tap(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonIncrement));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("PUT /smbu/v1/cart/"))
                && AppRun.viewWithText(view, "AED 998") != null, 10_000));
        assertEquals("2", ((TextView) lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quantityText)).getText().toString());
        long puts = backend.requests().stream().filter(r -> r.startsWith("PUT /smbu/v1/cart/")).count();
        AppRun.tap(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonIncrement));
        AppRun.runFor(500);
        assertEquals("Sorry, you have reached the maximum quantity",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString());
        assertEquals(puts, backend.requests().stream().filter(r -> r.startsWith("PUT /smbu/v1/cart/")).count());

        AppRun.tap(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonRemove));
        assertTrue(backend.requests().toString(), AppRun.await(() -> AppRun.viewWithText(view, "Field watch") == null, 10_000));
        assertEquals("Casa Living", ((TextView) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Chef knife", ((TextView) lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nameText)).getText().toString());
        // As a person looks at the shorter bag before the next tap: its count reply lands first.
        AppRun.runFor(500);

        AppRun.tap(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonRemove));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Your bag is empty. Start shopping") != null, 10_000));
        // The badge follows once the shop's count has come back.
        assertTrue("badge " + CartBadge.getCount(), AppRun.await(() -> CartBadge.getCount() == 0, 5_000));
    }

    /** The empty bag's "start shopping" link takes the shopper to the shop's categories. */
    @Test
    public void theEmptyBagsShopLinkOpensTheCategories() {
        newGuestSession();
        View view = openTheBag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(view, "Your bag is empty. Start shopping"));
        AppRun.runFor(300);
        NavHostFragment host = (NavHostFragment) FragmentManager.findFragment(view).getParentFragment();
        assertEquals(R.id.newCategoriesFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NewCategoriesFragment);
    }

    /** "-" on a line of quantity 1 asks through the remove dialog, which names the line; its Remove button deletes it (DELETE smbu/v1/cart/{id}), Cancel keeps it. */
    @Test
    public void theRemoveDialogRemovesTheLineOnlyOnRemove() {
        newGuestSession();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        View view = openTheBag();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Chronograph watch") != null, 10_000));
        CartFragment bag = (CartFragment) FragmentManager.findFragment(view);
        NavHostFragment host = (NavHostFragment) bag.getParentFragment();
        long deletes = backend.requests().stream().filter(r -> r.startsWith("DELETE /smbu/v1/cart/")).count();

        DialogRemoveItem dialog = openRemoveDialog(bag, host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(dialog.requireView().findViewById(R.id.buttonClose));
        AppRun.runFor(500);
        assertEquals(R.id.cartFragment, host.getNavController().getCurrentDestination().getId());
        assertEquals(deletes, backend.requests().stream().filter(r -> r.startsWith("DELETE /smbu/v1/cart/")).count());

        dialog = openRemoveDialog(bag, host);
        assertNotNull(AppRun.viewWithText(dialog.requireView(), "Chronograph watch"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(dialog.requireView().findViewById(R.id.buttonRemoveItem));
        assertTrue(backend.requests().toString(), AppRun.await(
                () -> backend.requests().stream().filter(r -> r.startsWith("DELETE /smbu/v1/cart/")).count() > deletes, 10_000));
        assertEquals(R.id.cartFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Your bag is empty. Start shopping") != null, 10_000));
    }

    /** "-" on the bag's first line, of quantity 1, opens the remove dialog over the bag. */
    private static DialogRemoveItem openRemoveDialog(CartFragment bag, NavHostFragment host) {
        RecyclerView lines = bag.requireView().findViewById(R.id.recyclerCart);
        AppRun.tap(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonDecrement));
        AppRun.runFor(300);
        assertEquals(R.id.dialogRemoveItem, host.getNavController().getCurrentDestination().getId());
        return (DialogRemoveItem) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogRemoveItem).findFirst().get();
    }

    /**
     * A new guest: nobody signed in (an earlier test's log-in lives on in the app's auth status) and no guest details given,
     * then the app's own session call (POST smbu/v1/sessions), whose id the shop client then sends.
     */
    private static void newGuestSession() {
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        CalneDexWorker.INSTANCE.ensureInitialized();
        SdkHolder.INSTANCE.setSessionId(null);
        SdkHolder.INSTANCE.checkSession();
        assertTrue("guest session", AppRun.await(() -> SdkHolder.INSTANCE.getSessionId() != null, 10_000));
    }

    /** Opens the shop on its bag, as the DESTINATION extra names it. */
    private static View openTheBag() {
        return openTheBag(new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.cart.CartFragment"), false);
    }

    /** Opens the shop with this intent (tapping the bag icon of its first screen when asked) and waits for the bag's first load. */
    private static View openTheBag(Intent intent, boolean tapBagIcon) {
        int before = (int) backend.requests().stream().filter("GET /smbu/v1/cart"::equals).count();
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (tapBagIcon) {
            AppRun.tap((View) shop.findViewById(R.id.cart_badge).getParent());
            AppRun.runFor(200);
        }
        assertEquals(R.id.cartFragment, host.getNavController().getCurrentDestination().getId());
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof CartFragment);
        assertTrue(backend.requests().toString(), AppRun.await(
                () -> backend.requests().stream().filter("GET /smbu/v1/cart"::equals).count() > before, 10_000));
        AppRun.runFor(500);
        return screen.requireView();
    }
}
