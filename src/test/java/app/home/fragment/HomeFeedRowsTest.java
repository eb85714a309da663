package app.home.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.malls.Mall;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;
import com.landerel.maf.screens.categorylist.CategoryListFragment;
import com.landerel.maf.screens.events.MallEventsFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.onboarding.OnboardingActivity;
import com.landerel.maf.screens.profile.ProfileFragment;
import com.landerel.maf.screens.storelist.StoreListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import app.trends.search.TrendsSearchFragment;
import i.a0.a.g.n.shoppinginfo.ShoppingOnlineInfoSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed's rows of the default mall (ccm) and their taps: the shop-online and trends rows
 * (the feed's own adapter, below the home list), the online-shops row, the category banners, the top bar's profile
 * button, and the retry row shown when the home content can't be loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedRowsTest extends HomeTestBase {

    /** The view with that id on the home screen, once the feed has bound it. */
    private View feedView(int id) {
        View[] found = {null};
        assertTrue(AppRun.await(() -> top() instanceof HomeFragment && (found[0] = top().requireView().findViewById(id)) != null, 10_000));
        idle();
        return found[0];
    }

    /** The first view under the root that takes taps. */
    private static View tappable(View root) {
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the first row of the list with that id. */
    private void tapFirstRow(int listId) {
        RecyclerView list = (RecyclerView) feedView(listId);
        assertTrue(AppRun.await(() -> list.getChildCount() > 0, 5_000));
        tappable(list.getChildAt(0)).performClick();
    }

    /** A store of the feed opens on the map tab (HomeNavigator.showStoreDetailPage). */
    private boolean storeOpenedOnTheMap() {
        return home.getSelectedTabId() == R.id.map;
    }

    @Test
    public void shopOnlineInfoOpensTheInfoSheet() {
        feedView(R.id.imageInfo).performClick();
        Fragment feed = top();
        assertTrue(AppRun.await(() -> feed.getChildFragmentManager().findFragmentByTag("ShoppingOnlineInfoSheet") instanceof ShoppingOnlineInfoSheet, 5_000));
        DialogFragment sheet = (DialogFragment) feed.getChildFragmentManager().findFragmentByTag("ShoppingOnlineInfoSheet");
        assertTrue(AppRun.await(() -> sheet.getView() != null, 5_000));
        idle();
        sheet.requireView().findViewById(R.id.buttonClose).performClick();
        assertTrue("closed", AppRun.await(() -> feed.getChildFragmentManager().findFragmentByTag("ShoppingOnlineInfoSheet") == null, 5_000));
    }

    @Test
    public void shopOnlineShowAllListsTheOnlineStores() {
        feedView(R.id.buttonShowAll).performClick();
        assertTrue(AppRun.await(() -> top() instanceof StoreListFragment, 5_000));
    }

    @Test
    public void anOnlineShopOpensItsStore() {
        tapFirstRow(R.id.recyclerStores);
        assertTrue(AppRun.await(this::storeOpenedOnTheMap, 10_000));
    }

    @Test
    public void exploreTrendsOpensTheTrendsSearch() {
        feedView(R.id.buttonExplore).performClick();
        assertTrue(AppRun.await(() -> top() instanceof TrendsSearchFragment, 10_000));
    }

    @Test
    public void trendsInfoOpensTheTrendsWalkthrough() {
        View info = feedView(R.id.iconTrendsInfo);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // only the walkthrough is looked at
        }
        info.performClick();
        Intent walkthrough = shadowOf(home).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), walkthrough.getComponent().getClassName());
        assertEquals(2, walkthrough.getIntExtra("KEY_ONBOARDING_TYPE", -1));
    }

    @Test
    public void aTrendsStoreOpensItsStore() {
        tapFirstRow(R.id.recyclerTrends);
        assertTrue(AppRun.await(this::storeOpenedOnTheMap, 10_000));
    }

    /** The online-shops row of the home list: "discover brands" lists the online stores (ExploreShopClickListener). */
    @Test
    public void discoverBrandsListsTheOnlineStores() {
        feedView(R.id.discoverBrands).performClick();
        assertTrue(AppRun.await(() -> top() instanceof StoreListFragment, 5_000));
    }

    /** A category banner opens that category (BannerClickListener). */
    @Test
    public void aCategoryBannerOpensTheCategory() {
        RecyclerView list = (RecyclerView) feedView(R.id.recyclerHome);
        View banner = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.textTitle);
            if (title != null && "Fashion".contentEquals(title.getText()) && list.getChildAt(i).hasOnClickListeners()) {
                banner = list.getChildAt(i);
            }
        }
        assertNotNull(banner);
        banner.performClick();
        assertTrue(AppRun.await(() -> top() instanceof CategoryListFragment, 5_000));
        assertEquals("Fashion", ((CategoryListFragment) top()).rootCategory.getName());
    }

    /** The mall's unique selling points show in a row above the feed (BannerAdapter). */
    @Test
    public void theMallsSellingPointsAreShown() {
        View row = feedView(R.id.recyclerHomeUsp);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(row, "Free parking") != null, 5_000));
    }

    /** A service cell follows its link (HolderBindClickListener): Events opens the mall's events. */
    @Test
    public void aServiceCellFollowsItsLink() {
        feedView(R.id.recyclerServices);
        AppRun.tap(AppRun.viewWithText(top().requireView(), "Events"));
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment, 5_000));
    }

    /** "Show all" of what's happening lists the mall's events (HomeSectionClickListener). */
    @Test
    public void showAllEventsListsTheEvents() {
        feedView(R.id.showEventsBtn).performClick();
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment, 5_000));
    }

    /** Signed out, the profile button asks to log in; signed in, it opens the profile. */
    @Test
    public void profileAsksToLogInThenOpensTheProfile() {
        feedView(R.id.textHomeProfile).performClick();
        assertTrue(AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog") instanceof AuthenticationDialogFragment, 5_000));
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog")).dismiss();
        logIn();
        feedView(R.id.textHomeProfile).performClick();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment, 5_000));
    }

    /**
     * Without home content the feed loads it again; when that fails it is one retry row, whose button loads it again.
     */
    @Test
    public void aFailedHomeLoadShowsRetryWhichLoadsTheFeed() throws Exception {
        AppRun.closeHomes();
        Mall mall = AppState.INSTANCE.getACTIVE_MALL();
        Field id = Mall.class.getDeclaredField("id");
        id.setAccessible(true);
        String mallId = mall.getId();
        id.set(mall, "nomall");
        AppState.INSTANCE.setHomeContainer(null);
        home = AppRun.openHome(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View retry = feedView(R.id.buttonHomeRetry);
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("nomall/home")));

        id.set(mall, mallId);
        retry.performClick();
        assertTrue("the feed shows", AppRun.await(() -> AppRun.viewWithText(top().requireView(), "Explore the mall") != null, 10_000));
    }
}
