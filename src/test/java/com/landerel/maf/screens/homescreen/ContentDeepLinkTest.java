package com.landerel.maf.screens.homescreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.announcements.ui.AnnouncementsFragment;
import app.favorites.FavoritesFragment;
import app.home.fragment.HomeFragment;
import app.notification.click.NotificationsFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.events.MallEventsFragment;
import com.landerel.maf.screens.valvolix.ValvoLixFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** From a deep link: the mall's content links open their screens on the home stack. */
@RunWith(RobolectricTestRunner.class)
public class ContentDeepLinkTest extends HomeTestBase {

    private View text(String text) {
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    /** The texts of the page the offers pager shows (its FragmentPagerAdapter's page of the current item). */
    private List<String> shownPage(ViewPager pager) {
        Fragment page = top().getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerOffers + ":" + pager.getCurrentItem());
        return page == null || page.getView() == null ? new ArrayList<>() : AppRun.texts(page.getView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1200dp") // a tall screen lays out every offer of the ALL tab
    public void eventsAndOffersLinksOpenTheMallsEventsAndOffers() throws Exception {
        assertTrue(AppRun.await(() -> top() instanceof HomeFragment && text("Free parking") != null, 10_000));
        home.navigateToDeepLink("moe://offers", "service");
        assertTrue(AppRun.await(() -> top() instanceof ValvoLixFragment && text("DINING") != null, 5_000));
        ViewPager pager = top().requireView().findViewById(R.id.viewPagerOffers);
        String[][] tabs = {{"ALL", "20% off new season", "Free dessert with any main", "Trade in your old phone"},
                {"SHOPPING", "20% off new season"}, {"DINING", "Free dessert with any main"}, {"ENTERTAINMENT", "Trade in your old phone"}};
        List<String> all = Arrays.asList(tabs[0]).subList(1, 4);
        for (String[] tab : tabs) {
            ((View) text(tab[0]).getParent()).performClick(); // the tab
            List<String> offers = Arrays.asList(tab).subList(1, tab.length);
            // The tab's offers, and no other.
            assertTrue(tab[0] + shownPage(pager), AppRun.await(() -> shownPage(pager).containsAll(offers)
                    && shownPage(pager).stream().filter(all::contains).distinct().count() == offers.size(), 5_000));
        }
        // The screen's title once (a tab's page shows no title bar of its own), and the tab labels read whole.
        assertEquals(1, Collections.frequency(AppRun.texts(top().requireView()), "Offers"));
        assertEquals(1, ((TextView) text("ENTERTAINMENT")).getLineCount());
        // The offers screen alone is drawn over the home feed (target/offers-over-home.png), and it takes the taps.
        View screen = home.findViewById(R.id.layoutHomeContainer);
        AppRun.screenshot(screen, null, new File("target/offers-over-home.png"));
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap alone = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        top().requireView().draw(new Canvas(alone));
        assertTrue(drawn.sameAs(alone));
        assertTrue(top().requireView().isClickable());

        home.navigateToDeepLink("moe://events", "service");
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && text("Food Truck Nights") != null, 5_000));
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
