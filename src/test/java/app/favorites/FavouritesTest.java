package app.favorites;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.home.fragment.HomeFragment;
import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.eventdetails.EventOfferDetailsFragment;
import com.landerel.maf.screens.events.MallEventsFragment;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;
import com.landerel.maf.data.usecases.stores.Store;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job D13 (with F2's favourite button): a signed-in user favours an event or a store, finds it in Favourites (opened from the
 * profile) and removes it there through the row's favourite image and the confirming dialog. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends HomeTestBase {

    @Before
    public void signIn() throws Exception {
        AuthenticationManager accounts = AppRun.accounts();
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
    }

    @Test
    public void aFavouredEventIsListedInFavouritesAndCanBeRemovedThere() {
        home.navigateToDeepLink("moe://events", "service");
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && top().getView() != null
                && top().getView().findViewById(R.id.textReadMore) != null, 5_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().getView().findViewById(R.id.textReadMore));
        assertTrue(AppRun.await(() -> top() instanceof EventOfferDetailsFragment && top().getView() != null
                && top().getView().findViewById(R.id.imageFavorite) != null, 5_000));
        String title = ((TextView) top().getView().findViewById(R.id.textSubTitle)).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().getView().findViewById(R.id.imageFavorite));
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /malls/ccm/user/favorites"), 5_000));

        openFavouritesFromTheProfile();
        removeInFavourites(title);
    }

    /** A store page's heart adds the store; Profile -> Favourites lists it, and its row's heart removes it. */
    @Test
    public void aStoreTheHeartAddedIsListedInFavouritesAndCanBeRemovedThere() {
        Store store = AppState.INSTANCE.getHomeContainer().getStoresCarousel().get(0);
        home.openStoreDetailFragment(R.id.home, store);
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment && top().getView() != null
                && top().requireView().findViewById(R.id.imageFavorite).isShown(), 5_000));
        AppRun.touch(top().requireView().findViewById(R.id.imageFavorite));
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /malls/ccm/user/favorites"), 5_000));

        openFavouritesFromTheProfile();
        removeInFavourites(store.getName());
    }

    /** Back to the home feed, its profile button, then the profile's Favourites, scrolled into sight and touched. */
    private void openFavouritesFromTheProfile() {
        for (int i = 0; i < 5 && !(top() instanceof HomeFragment); i++) {
            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(AppRun.await(() -> top() instanceof HomeFragment && top().getView() != null, 5_000));
        AppRun.openProfileEntry(home, R.id.buttonFavorites);
    }

    /** Favourites lists the title; its row's heart, confirmed, takes it out of the list and off the server. */
    private void removeInFavourites(String title) {
        assertTrue(AppRun.await(() -> top() instanceof FavoritesFragment && top().getView() != null
                && AppRun.viewWithText(top().getView(), title) != null, 5_000));
        View row = (View) AppRun.viewWithText(top().getView(), title).getParent();
        AppRun.touch(row.findViewById(R.id.imageFavorite));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppRun.viewWithText(top().getView(), title));
        assertTrue(AppRun.await(() -> backend.requests().contains("DELETE /malls/ccm/user/favorites"), 5_000));
    }
}
