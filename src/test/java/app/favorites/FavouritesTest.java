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

import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.eventdetails.EventOfferDetailsFragment;
import com.landerel.maf.screens.events.MallEventsFragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job D13 (with F2's favourite button): a signed-in user favours an event, finds it in Favourites and removes it there
 * through the row's favourite image and the confirming dialog. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends HomeTestBase {

    @Before
    public void signIn() throws Exception {
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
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

        home.navigateToDeepLink("moe://favorites", "more");
        assertTrue(AppRun.await(() -> top() instanceof FavoritesFragment && top().getView() != null
                && AppRun.viewWithText(top().getView(), title) != null, 5_000));
        View row = (View) AppRun.viewWithText(top().getView(), title).getParent();
        row.findViewById(R.id.imageFavorite).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppRun.viewWithText(top().getView(), title));
        assertTrue(AppRun.await(() -> backend.requests().contains("DELETE /malls/ccm/user/favorites"), 5_000));
    }
}
