package com.landerel.maf.screens.homescreen;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.announcements.ui.AnnouncementsFragment;
import app.favorites.FavoritesFragment;
import app.notification.click.NotificationsFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.events.MallEventsFragment;
import com.landerel.maf.screens.valvolix.ValvoLixFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs F1, F4, F5, F6, D13 from a deep link: the mall's content links open their screens on the home stack. */
@RunWith(RobolectricTestRunner.class)
public class ContentDeepLinkTest extends HomeTestBase {

    private View text(String text) {
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    @Test
    public void eventsAndOffersLinksOpenTheMallsEventsAndOffers() {
        home.navigateToDeepLink("moe://events", "service");
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && text("Food Truck Nights") != null, 5_000));
        home.navigateToDeepLink("moe://offers", "service");
        assertTrue(AppRun.await(() -> top() instanceof ValvoLixFragment && text("DINING") != null, 5_000));
    }

    @Test
    public void theNotificationsLinkOpensTheInboxLoadedPageByPage() {
        home.navigateToDeepLink("moe://notifications", "more");
        assertTrue(AppRun.await(() -> top() instanceof NotificationsFragment && text("Mirdif Mall update 25") != null, 5_000));
        assertTrue(backend.requests().contains("GET /malls/ccm/notifications?page=1"));
    }

    @Test
    public void announcementsAndFavouritesLinksOpenTheirScreens() {
        home.navigateToDeepLink("moe://announcements?id=ccm-ann-2", "more");
        // The list scrolls to the linked announcement, the second of the mall's two.
        assertTrue(AppRun.await(() -> top() instanceof AnnouncementsFragment && text("New parking payment") != null, 5_000));
        home.navigateToDeepLink("moe://favorites", "more");
        assertTrue(AppRun.await(() -> top() instanceof FavoritesFragment, 5_000));
        assertNotNull(text("Favourites"));
    }
}
