/*
 * Robolectric tests for the new-style store details fragment: each test finds one store in the
 * search results, opens it through the home container's showNewStoreDetails method called by
 * reflection, and checks what its header, image slider, rows, sheets and dialogs show or do, often
 * against the backend's recorded requests. Because frames are paused, the main looper advances
 * only when a test idles it; await() and frames() move the clock 16 ms at a time. The helpers
 * top(), page(), text() and sheet() read the current top fragment, its view binding, a view by its
 * text and a shown child dialog, so they are only meaningful after open() has returned.
 */
package com.landerel.maf.screens.store.newstoredetail;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import app.store.detail2.OpeningHoursSheet;
import app.store.detail2.PhoneDialogFragment;
import app.store.detail2.StoreDescriptionSheet;
import app.store.detail2.StoreDetailPresenter;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.eventdetails.EventOfferDetailsFragment;
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new-style store details page, opened by its host method NavigationContainerFragment.showNewStoreDetails
 * on the home tab, shows the store from the stand-in backend and runs its header and rows' actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every row of the page
public class NewStoreDetailsTest extends HomeTestBase {

    /**
     * Frames wait for the clock: the page's image slider runs its story bars for as long as it shows, which
     * frames drawn at once (Robolectric's default) would never leave.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Moves the clock a frame at a time (letting the app's background threads work) until the condition holds. */
    private static boolean await(BooleanSupplier condition) {
        // At most 500 frames of 16 ms, about 8 s of looper time, each followed by 10 ms of
        // AppRun.runFor; the condition is checked right after each frame, so a condition already
        // true returns after one frame.
        for (int frame = 0; frame < 500; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return true;
            }
            AppRun.runFor(10);
        }
        return false;
    }

    /** Opens the store's new-style page the way the home tab's container opens it, once the store is refreshed. */
    private NewStoreDetailFragment open(String id) throws Exception {
        // The search results may still be null at first; get() on the stream then fails the test
        // with NoSuchElementException when no Store has the requested id.
        assertTrue(await(() -> AppState.INSTANCE.getSearchResults().getValue() != null));
        Store store = (Store) AppState.INSTANCE.getSearchResults().getValue().stream()
                .filter(item -> item instanceof Store && id.equals(((Store) item).getId())).findFirst().get();
        Fragment container = home.getSupportFragmentManager().findFragmentByTag("home_container");
        // Looked up by its exact parameter types (Store, Integer) and made accessible whatever its
        // access level; invoke boxes R.id.home to the Integer parameter.
        Method host = NavigationContainerFragment.class.getDeclaredMethod("showNewStoreDetails", Store.class, Integer.class);
        host.setAccessible(true);
        host.invoke(container, store, R.id.home);
        // Ready means the page is on top with a view, the backend has seen a request for this
        // store's id, the progress view is GONE, and every adapter item has a laid-out child,
        // which the tall screen qualifier makes possible.
        assertTrue(await(() -> top() instanceof NewStoreDetailFragment && top().getView() != null
                && backend.requests().stream().anyMatch(r -> r.contains("/stores/" + id))
                && page().progress.getVisibility() == View.GONE
                && page().recyclerView.getChildCount() == page().recyclerView.getAdapter().getItemCount()));
        return (NewStoreDetailFragment) top();
    }

    /**
     * Reads the fragment's viewBinding field directly; the cast fails if another fragment is on
     * top.
     */
    private app.databinding.FragmentNewStoreDetailBinding page() {
        return ((NewStoreDetailFragment) top()).viewBinding;
    }

    private View text(String text) {
        return AppRun.viewWithText(top().requireView(), text);
    }

    /**
     * A dialog counts only once its view exists, so one added but not yet created is reported as
     * absent; returns null when none of the page's child fragments matches.
     */
    private DialogFragment sheet(Class<? extends DialogFragment> type) {
        for (Fragment fragment : top().getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void theHostMethodOpensThePageWithTheStoresHeaderRowsAndDescription() throws Exception {
        open("201");
        assertEquals("Urban Threads", page().textStoreName.getText().toString());
        assertNotNull(text("Level 1"));
        assertNotNull(AppRun.texts(top().requireView()).toString(), text("Urban Threads on Level 1 of Mirdif Mall."));
        // The store's offer (from its extended properties) and its products get rows, once they have loaded; each
        // load lays the rows out again and starts the slider over, so it is watched once both are in.
        assertTrue(await(() -> top().requireView().findViewById(R.id.offerTitle) != null && text("Linen midi dress") != null));
        // The image slider shows the store's four gallery images, the first one again at the end.
        androidx.viewpager2.widget.ViewPager2 pager = top().requireView().findViewById(R.id.viewPagerNewStoreDetail);
        assertEquals(5, pager.getAdapter().getItemCount());
        // Left open, the slider moves on to the next image every 8 s; a finger swipe to the next image stays there.
        int first = pager.getCurrentItem();
        // 12 s is 750 frames: the slider's 8 s advance falls inside it and a second one, at 16 s,
        // does not, so the page moves exactly one item.
        frames(12_000);
        assertEquals(first + 1, pager.getCurrentItem());
        swipeLeft(pager);
        frames(2_000);
        // 2 s is far below the 8 s interval, so the step counted here comes from the swipe, not
        // from the timer.
        assertEquals(first + 2, pager.getCurrentItem());
    }

    /**
     * millis / 16 rounds down, so frames(16) is one frame and frames(1_000) is 62 frames, about
     * 992 ms.
     */
    private static void frames(int millis) {
        for (int frame = 0; frame < millis / 16; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** A finger swipe from right to left across the view, a step a frame. */
    private static void swipeLeft(View view) {
        long start = SystemClock.uptimeMillis();
        // Along the vertical middle, from 80% to 20% of the width; on a 1000-pixel-wide view that
        // is 800 to 200.
        float y = view.getHeight() / 2f, from = view.getWidth() * 0.8f, to = view.getWidth() * 0.2f;
        // Every event of the gesture carries the same down time, start, while its event time
        // follows the clock moved by frames().
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            frames(16);
            // Move k puts the finger at from + (to - from) * k / 10, so the tenth move reaches to,
            // where the up event lifts it.
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void aHeartOnTheProductsRowLeavesTheSlidersImagesAsTheyWere() throws Exception {
        // Signing in before opening lets the heart send its wishlist request, which the test waits
        // for.
        logIn();
        open("201");
        assertTrue(await(() -> text("Linen midi dress") != null));
        androidx.viewpager2.widget.ViewPager2 pager = top().requireView().findViewById(R.id.viewPagerNewStoreDetail);
        assertEquals(5, pager.getAdapter().getItemCount());
        // The heart's answer lays the page's rows out again, the slider's row with them.
        AppRun.tap(top().requireView().findViewById(R.id.badgeImage));
        // On failure the message lists every recorded request.
        assertTrue(backend.requests().toString(), await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("POST /smbu/v1/wishlist"))));
        frames(1_000);
        // Looked up again so the count comes from the slider laid out after the heart's answer,
        // not from the reference found before.
        pager = top().requireView().findViewById(R.id.viewPagerNewStoreDetail);
        assertEquals(5, pager.getAdapter().getItemCount());
    }

    @Test
    public void readMoreOpensTheWholeDescriptionInASheet() throws Exception {
        open("201");
        AppRun.tap(top().requireView().findViewById(R.id.textReadMore));
        assertTrue(await(() -> sheet(StoreDescriptionSheet.class) != null));
        assertNotNull(AppRun.viewWithText(sheet(StoreDescriptionSheet.class).requireView(), "Urban Threads on Level 1 of Mirdif Mall."));
    }

    @Test
    public void theNavigateRowShowsTheStoreOnTheMapTab() throws Exception {
        open("201");
        // The row's parking button opens the active mall's place in a maps app.
        AppRun.tap(AppRun.viewWithText(top().requireView(), top().getString(R.string.store_parking)));
        Intent maps = shadowOf(home).getNextStartedActivity();
        // Expects a geo: URI whose q= query names the mall; the message shows the URI when it does
        // not match.
        assertTrue(maps.getData().toString(), maps.getData().toString().startsWith("geo:") && maps.getData().toString().contains("q=Mirdif"));
        AppRun.tap(AppRun.viewWithText(top().requireView(), "Navigate"));
        // Navigate switches the home activity's bottom navigation to its map item.
        assertTrue(await(() -> ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).getSelectedItemId() == R.id.map));
    }

    @Test
    public void theProductsRowListsTheShopUnitsProductsAndTheOfferRowOpensTheOffer() throws Exception {
        open("201");
        assertTrue(backend.requests().toString(), await(() -> text("Linen midi dress") != null));
        // The page is store 201, yet the products request is expected to carry store_id=501.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("store_id=501")));

        assertTrue(await(() -> text("At Urban Threads") != null));
        // The offer row's button reads "Read more" and pushes the offer details fragment.
        assertEquals("Read more", ((TextView) top().requireView().findViewById(R.id.btnSign)).getText().toString());
        AppRun.tap(top().requireView().findViewById(R.id.btnSign));
        assertTrue(await(() -> top() instanceof EventOfferDetailsFragment));
    }

    @Test
    public void theStatusRowOpensTheOpeningHoursOfTheWeek() throws Exception {
        // Store 207's week is expected as seven rows, with Sunday open 10:00 - 24:00.
        open("207");
        AppRun.tap(top().requireView().findViewById(R.id.btn));
        assertTrue(await(() -> sheet(OpeningHoursSheet.class) != null));
        RecyclerView days = sheet(OpeningHoursSheet.class).requireView().findViewById(R.id.recyclerOpeningHours);
        assertEquals(7, days.getAdapter().getItemCount());
        assertTrue(await(() -> AppRun.viewWithText(days, "Sunday") != null));
        assertNotNull(AppRun.viewWithText(days, "10:00 - 24:00"));
    }

    @Test
    public void theOpeningHoursMarkTodayOnAPhoneInAnotherLanguage() throws Exception {
        // Locale.setDefault changes the locale for the whole JVM, so the old one is restored in
        // finally or later tests would run in French.
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.FRENCH);
        try {
            open("207");
            AppRun.tap(top().requireView().findViewById(R.id.btn));
            assertTrue(await(() -> sheet(OpeningHoursSheet.class) != null));
            RecyclerView days = sheet(OpeningHoursSheet.class).requireView().findViewById(R.id.recyclerOpeningHours);
            // Today's weekday name in English, such as "Sunday" on a Sunday; the list must show it
            // although the default locale is French, and that entry's text color must match the
            // marking color below.
            String today = new java.text.SimpleDateFormat("EEEE", java.util.Locale.ENGLISH).format(new java.util.Date());
            assertTrue(await(() -> AppRun.viewWithText(days, today) != null));
            assertEquals(android.graphics.Color.parseColor("#CE993E"), ((TextView) AppRun.viewWithText(days, today)).getCurrentTextColor());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void theFavouriteTogglesOnAndOffForTheSignedInUser() throws Exception {
        logIn();
        open("202");
        // The icon is shown for the signed-in user, and store 202 starts out unselected.
        ImageView favourite = page().imageFavorite;
        assertTrue(favourite.isShown());
        assertFalse(favourite.isSelected());
        AppRun.tap(favourite);
        assertTrue(await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("POST /malls/ccm/user/favorites"))));
        // The icon is selected by the time the POST is recorded; the presenter's store flag is
        // awaited separately.
        assertTrue(favourite.isSelected());
        StoreDetailPresenter presenter = ((NewStoreDetailFragment) top()).presenter;
        assertTrue(await(() -> presenter.getStore().isFavorite()));

        // The second tap sends a DELETE, after which both the store flag and the icon turn back.
        AppRun.tap(favourite);
        assertTrue(await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /malls/ccm/user/favorites"))));
        assertTrue(await(() -> !presenter.getStore().isFavorite()));
        assertFalse(favourite.isSelected());
    }

    @Test
    public void theCallButtonOpensThePhoneDialogWhichDialsTheStore() throws Exception {
        open("201");
        AppRun.tap(page().buttonCall);
        assertTrue(await(() -> sheet(PhoneDialogFragment.class) != null));
        DialogFragment dialog = sheet(PhoneDialogFragment.class);
        // The dialog's text and the dial URI below both hold the store's number with its spaces
        // kept.
        assertNotNull(AppRun.viewWithText(dialog.requireView(), "Call +971 4 000 0201"));
        AppRun.tap(dialog.requireView().findViewById(R.id.callBtn));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971 4 000 0201", dial.getData().toString());
        // After the call button starts the dialer the dialog is dismissed, so sheet() finds none
        // again.
        assertTrue(await(() -> sheet(PhoneDialogFragment.class) == null));
    }

    @Test
    public void aFailedProductsLoadKeepsTheStoresRowsAndEndsTheProgress() throws Exception {
        NewStoreDetailFragment page = open("201");
        // the first products load and the offers have added their rows
        assertTrue(await(() -> text("Linen midi dress") != null && page.requireView().findViewById(R.id.offerTitle) != null));
        // Row count once the first products and the offer are in, compared after the failing
        // reload.
        int rows = page.viewBinding.recyclerView.getAdapter().getItemCount();
        // With the backend closed, the next products request fails.
        backend.close();
        page.presenter.loadProducts();
        // The progress view shows at once, before the main looper runs again, and must end GONE
        // even though the load fails.
        assertEquals(View.VISIBLE, page().progress.getVisibility());
        assertTrue(await(() -> page().progress.getVisibility() == View.GONE));
        // The failed load neither drops nor adds rows, and the description stays on the page.
        assertEquals(rows, page.viewBinding.recyclerView.getAdapter().getItemCount());
        assertNotNull(text("Urban Threads on Level 1 of Mirdif Mall."));
    }
}
