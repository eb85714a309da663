/*
 * Exercises gift cards end to end through taps. openGiftCards goes from More to Gift cards and
 * waits for the pager page showing a given description, shownPage finds that page by scroll
 * position, and buy touches its Buy gift card and returns the started intent. Three flows share
 * these helpers: buying in the default "ccm" mall, switching mall from More, and relaunching from
 * the launcher with no default mall. In the last two, pick walks the splash screen's permission
 * dialog, mall list and default-mall sheet, then opens the home screen that follows. The test
 * checks that the new mall's cards were requested and that the old card is gone.
 */
package com.landerel.maf.screens.giftcard;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.injection.AppState;
import app.mall.picker.SetDefaultMallDialog;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.homescreen.map.permissionsDialog.PermissionsDialog;
import com.landerel.maf.screens.midaren.MallListDialogFragment;
import com.landerel.maf.screens.splashscreen.SplashScreenActivity;
import com.landerel.maf.screens.webview.WebViewActivity;
import i.a0.a.g.n.more.MoreFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More -> Gift cards shows the mall's cards in a pager, a card's Buy gift card opens its page, and after a mall switch, or a mall picked at start, the cards are that mall's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftCardsTest extends HomeTestBase {

    /** The visible view reading that text in the first shown fragment of that type, or null. */
    private static View text(FragmentActivity screen, Class<? extends Fragment> type, String text) {
        // Returns null when no such fragment is shown or its view is not created yet, so callers
        // can poll it inside AppRun.await.
        Fragment fragment = AppRun.shown(screen.getSupportFragmentManager(), type);
        return fragment == null || fragment.getView() == null ? null : AppRun.viewWithText(fragment.getView(), text);
    }

    /** The page the gift cards pager shows. */
    private static View shownPage(HomeActivity screen) {
        ViewPager pager = AppRun.shown(screen.getSupportFragmentManager(), GiftCardsFragment.class).requireView().findViewById(R.id.viewPagerGiftCards);
        // A ViewPager keeps neighbouring pages as children too. The shown page is the child whose
        // left edge equals the pager's horizontal scroll; with pages 1080 pixels wide and scrollX
        // 1080, that is the child at left 1080.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Null while no child is aligned, for example mid-scroll or before layout.
        return null;
    }

    /** More -> Gift cards, tapped as a person does, until the shown card reads that description. */
    static void openGiftCards(HomeActivity screen, String description) {
        AppRun.touch(screen.findViewById(R.id.more));
        // Each touch waits first for its target. The last wait looks for the description on the
        // shown page only, so a neighbouring page's card cannot satisfy it.
        assertTrue(AppRun.await(() -> text(screen, MoreFragment.class, "Gift cards") != null, 5_000));
        AppRun.touch(text(screen, MoreFragment.class, "Gift cards"));
        assertTrue(AppRun.await(() -> shownPage(screen) != null && AppRun.viewWithText(shownPage(screen), description) != null, 5_000));
    }

    /** Scrolls the shown card to its Buy gift card and touches it; the page that opens. */
    private static Intent buy(HomeActivity screen) {
        View buy = shownPage(screen).findViewById(R.id.buttonBuyGiftCard);
        // The button can sit below the page's visible area, so the page is scrolled to the
        // button's bottom and given 200 ms before the touch.
        shownPage(screen).scrollTo(0, buy.getBottom());
        AppRun.runFor(200);
        AppRun.touch(buy);
        // getNextStartedActivity removes the intent it returns, so each buy call sees only the
        // intent its own touch started.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** On a splash screen with no default mall: the permission step, that mall in the picker, that answer to the default-mall sheet. */
    private static HomeActivity pick(FragmentActivity splash, String mall, int answer) {
        // The steps must run in this order: continue on the permission dialog, the mall's row and
        // then the list's continue button, then the default-mall sheet. answer is the id of the
        // sheet button to touch, such as buttonSetAsDefault or buttonLater.
        assertTrue(AppRun.await(() -> AppRun.shown(splash.getSupportFragmentManager(), PermissionsDialog.class) != null, 10_000));
        AppRun.touch(AppRun.shown(splash.getSupportFragmentManager(), PermissionsDialog.class).requireView().findViewById(R.id.buttonContinue));
        assertTrue(AppRun.await(() -> text(splash, MallListDialogFragment.class, mall) != null, 5_000));
        AppRun.touch(text(splash, MallListDialogFragment.class, mall));
        AppRun.touch(AppRun.shown(splash.getSupportFragmentManager(), MallListDialogFragment.class).requireView().findViewById(R.id.buttonContinue));
        assertTrue(AppRun.await(() -> AppRun.shown(splash.getSupportFragmentManager(), SetDefaultMallDialog.class) != null, 5_000));
        AppRun.touch(AppRun.shown(splash.getSupportFragmentManager(), SetDefaultMallDialog.class).requireView().findViewById(answer));
        // peek waits without taking the intent, which the next line takes to open the home screen.
        assertTrue(AppRun.await(() -> shadowOf(splash).peekNextStartedActivity() != null, 10_000));
        return AppRun.openHome(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theMallsCardsShowAndBuyGiftCardOpensTheCardsPage() throws Exception {
        openGiftCards(home, "Mall gift card, spend it anywhere in Mirdif Mall.");
        // The cards are fetched for "ccm" and kept in AppState, two of them. The first card's buy
        // opens WebViewActivity at its "ccm" page, titled with the card's name.
        assertTrue(backend.requests().contains("GET /malls/ccm/giftcards"));
        assertEquals(2, AppState.INSTANCE.getGiftCards().getValue().size());
        Intent web = buy(home);
        // Saves a screenshot of the whole window under target/screenshots before the intent is
        // checked.
        AppRun.screenshot(home.getWindow().getDecorView(), null, new File("target/screenshots/gift-cards.png"));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://giftcards.mall.example/ccm/1", web.getStringExtra(WebViewActivity.EXTRA_WEBVIEW_URL));
        assertEquals("Mall gift card", web.getStringExtra(WebViewActivity.EXTRA_WEBVIEW_TITLE));
    }

    @Test
    public void afterSwitchingToSharjahMallTheCardsAreSharjahMalls() throws Exception {
        openGiftCards(home, "Mall gift card, spend it anywhere in Mirdif Mall.");
        // Back from gift cards returns to More, where Switch mall starts the splash screen again.
        AppRun.touch(AppRun.shown(home.getSupportFragmentManager(), GiftCardsFragment.class).requireView().findViewById(R.id.imageTopBarBack));
        assertTrue(AppRun.await(() -> text(home, MoreFragment.class, "Switch mall") != null, 5_000));
        AppRun.touch(text(home, MoreFragment.class, "Switch mall"));

        // The splash screen again: no default mall now, so the permission step, then the picker.
        HomeActivity sharjah = pick(Robolectric.buildActivity(SplashScreenActivity.class, shadowOf(home).getNextStartedActivity()).setup().get(),
                "Sharjah Mall", R.id.buttonSetAsDefault);
        openGiftCards(sharjah, "Mall gift card, spend it anywhere in Sharjah Mall.");
        assertTrue(backend.requests().contains("GET /malls/ccs/giftcards"));
        // Checked again after three seconds of run time, so Mirdif cards arriving late would still
        // fail the assertions.
        AppRun.runFor(3_000);
        assertTrue(AppRun.viewWithText(shownPage(sharjah), "Mall gift card, spend it anywhere in Sharjah Mall.") != null);
        assertNull(AppRun.viewWithText(AppRun.shown(sharjah.getSupportFragmentManager(), GiftCardsFragment.class).requireView(),
                "Mall gift card, spend it anywhere in Mirdif Mall."));
    }

    @Test
    public void afterPickingDeiraMallAtStartForLaterTheCardsAreDeiraMalls() throws Exception {
        openGiftCards(home, "Mall gift card, spend it anywhere in Mirdif Mall.");
        // The app is left (its process stays) and started again from its launcher with no default mall.
        AppRun.closeHomes();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the preferred branch id makes the splash screen ask for a mall again, while the
        // application object and AppState stay as they were.
        new AppPreferencesManager(app).setPreferredBranchId(null);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Deira is answered with buttonLater rather than buttonSetAsDefault.
        HomeActivity deira = pick((FragmentActivity) Robolectric.buildActivity(AppRun.launcherClass(launcher), launcher).setup().get(),
                "Deira Mall", R.id.buttonLater);
        openGiftCards(deira, "Mall gift card, spend it anywhere in Deira Mall.");
        assertTrue(backend.requests().contains("GET /malls/ccd/giftcards"));
        AppRun.runFor(3_000);
        assertNull(AppRun.viewWithText(AppRun.shown(deira.getSupportFragmentManager(), GiftCardsFragment.class).requireView(),
                "Mall gift card, spend it anywhere in Mirdif Mall."));
        // The buy link follows the mall: the first card now opens the "ccd" page.
        assertEquals("https://giftcards.mall.example/ccd/1", buy(deira).getStringExtra(WebViewActivity.EXTRA_WEBVIEW_URL));
    }
}
