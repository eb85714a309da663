package app.favorites;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.home.fragment.HomeFragment;
import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.eventdetails.EventOfferDetailsFragment;
import com.landerel.maf.screens.events.MallEventsFragment;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;
import com.landerel.maf.data.usecases.stores.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With the favourite button, a signed-in user favours an event or a store, finds it in Favourites (opened from the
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
        String title = ((TextView) top().getView().findViewById(R.id.recyclerEventDetails).findViewById(R.id.textTitle)).getText().toString();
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

    /** Two stores and an event favoured give the All tab both kinds; once a store is removed there, the row that was
     * below it still opens its own store. */
    @Test
    public void afterARemovalInTheAllTabTheNextRowOpensItsOwnStore() throws Exception {
        favour("store", "201");
        favour("store", "202");
        favour("event", "271");
        openFavouritesFromTheProfile();
        assertTrue(AppRun.await(() -> allTab() != null && AppRun.viewWithText(allTab(), "Tailor Row") != null
                && AppRun.viewWithText(allTab(), "Urban Threads") != null, 5_000));
        View removed = (View) AppRun.viewWithText(allTab(), "Urban Threads").getParent();
        AppRun.touch(removed.findViewById(R.id.imageFavorite));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppRun.viewWithText(allTab(), "Urban Threads"));

        AppRun.touch(AppRun.viewWithText(allTab(), "Tailor Row"));
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment, 5_000));
        assertEquals("Tailor Row", ((StoreDetailFullScreenFragment) top()).presenter.getStore().getName());
    }

    /** Favours an item of the default mall for the signed-in user straight at the stand-in backend. */
    private void favour(String type, String id) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "malls/ccm/user/favorites").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "Bearer " + backend.credentialsFor("sam@example.com", "app").get("access_token").getAsString());
        try (OutputStream body = post.getOutputStream()) {
            body.write(("{\"favoriteType\":\"" + type + "\",\"favoriteId\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    /** The page of the All tab (the list of every kind), once it is shown. */
    private View allTab() {
        for (Fragment page : top().getChildFragmentManager().getFragments()) {
            if (page instanceof FavoritesTabFragment && ((FavoritesTabFragment) page).tab == null && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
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
