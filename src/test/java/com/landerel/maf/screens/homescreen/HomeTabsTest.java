/*
 * Drives the home screen's tabs and what each opens, checking the fragments on each tab's own
 * container. stack and top read a container's child fragment stack by its tag ("home_container",
 * "services_container" or "more_container"), and shows checks a fragment's view for a text, either
 * exactly or as a substring. tap lets the main looper run for two seconds before each tap. Tests
 * cover the header slider, the contact dialog, the Services tab with log-in, back navigation and
 * link-only screens, recreation, service pages, More, and search.
 */
package com.landerel.maf.screens.homescreen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belongi.citycenter.R;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.announcements.ui.AnnouncementsFragment;
import app.campaign.details.CampaignDetailsFragment;
import app.notification.click.NotificationsFragment;
import app.home.fragment.HomeFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;
import com.landerel.maf.screens.brimevio.BrimeVioFragment;
import com.landerel.maf.screens.homescreen.service.ServiceFragment;
import com.landerel.maf.screens.searchscreen.SearchFragment;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;
import com.landerel.maf.screens.servicedetails.ServiceDetailFragment;
import com.landerel.maf.screens.splashscreen.SplashScreenActivity;
import com.landerel.maf.screens.valvolix.ValvoLixFragment;
import com.landerel.maf.screens.webview.WebViewActivity;
import i.a0.a.g.n.more.MoreFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home header slider, the contact dialog, the Services (with the screens only a link opens) and More tabs, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends HomeTestBase {

    private List<Fragment> stack(String tab) {
        // Null if no fragment carries that tag; top treats that like an empty stack.
        Fragment container = home.getSupportFragmentManager().findFragmentByTag(tab);
        return container == null ? null : container.getChildFragmentManager().getFragments();
    }

    private Fragment top(String tab) {
        List<Fragment> stack = stack(tab);
        // The last fragment on the child stack is the one on top. Returns null for a missing
        // container or an empty stack.
        return stack == null || stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private static boolean shows(Fragment fragment, String text) {
        View view = fragment == null ? null : fragment.getView();
        return view != null && AppRun.viewWithText(view, text) != null;
    }

    private Fragment sheet() {
        // The log-in sheet is an AuthenticationDialogFragment on the activity's own fragment
        // manager, not on a tab's.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AuthenticationDialogFragment).findFirst().orElse(null);
    }

    private void tap(View view) {
        // Running the main looper for two seconds first lets earlier navigation complete, so the
        // tap lands on the screen now shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(view);
    }

    private void tapText(Fragment fragment, String text) {
        tap(AppRun.viewWithText(fragment.requireView(), text));
    }

    @Test
    public void theHeaderSliderShowsTheCarouselInItsOrderAndOpensAPage() {
        assertTrue(AppRun.await(() -> top("home_container") instanceof HomeFragment
                && top("home_container").requireView().findViewById(R.id.viewPagerHomeHeader).getVisibility() == View.VISIBLE, 5_000));
        ViewPager2 slider = top("home_container").requireView().findViewById(R.id.viewPagerHomeHeader);
        // Mirdif's carousel: the campaign (no carousel order, so 0) first, then stores, offers, events and product categories by order.
        assertEquals(13, slider.getAdapter().getItemCount());
        assertTrue(AppRun.await(() -> AppRun.viewWithText(slider, "Mirdif Mall winter sale") != null, 5_000));

        // Discover on the campaign slide opens its details on the home tab's stack.
        tap(AppRun.viewWithText(slider, "Discover"));
        assertTrue("the campaign opens", AppRun.await(() -> top("home_container") instanceof CampaignDetailsFragment
                && shows(top("home_container"), "Up to 50% off"), 5_000));
    }

    @Test
    public void theContactButtonListsTheMallsNumbersAndDialsOne() {
        assertTrue(AppRun.await(() -> top("home_container") instanceof HomeFragment, 5_000));
        tap(top("home_container").requireView().findViewById(R.id.textHomeContactUs));
        // The contact list is a plain Dialog, found as the latest one shown; 300 ms of run time
        // lets its rows bind.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        AppRun.runFor(300);
        View list = dialog.getWindow().getDecorView();
        assertNotNull(AppRun.viewWithText(list, "Customer service"));
        tap(AppRun.viewWithText(list, "Security"));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping a row starts ACTION_DIAL with that row's tel: number.
        assertEquals("tel:+97140000999", dial.getData().toString());
    }

    @Test
    public void theServicesTabListsTheEnabledServicesAndOpensOne() throws Exception {
        tap(home.findViewById(R.id.services));
        assertTrue(AppRun.await(() -> top("services_container") instanceof ServiceFragment
                && shows(top("services_container"), "Gift cards"), 5_000));
        Fragment services = top("services_container");
        assertTrue(shows(services, "Parking"));
        assertTrue("a guest is offered to log in", shows(services, "Log in or register"));
        // A browser is installed first because the log-in button starts an activity for a hosted
        // page, which signInOnHostedPage then completes for the given account.
        AppRun.installBrowser();
        tapText(services, "Log in or register");
        assertTrue(AppRun.await(() -> sheet() != null && sheet().getView() != null, 5_000));
        tap(sheet().requireView().findViewById(R.id.buttonLogIn));
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        assertTrue(AppRun.signInOnHostedPage(AppRun.hostedPage(shadowOf(home).getNextStartedActivity()), "alex@example.com"));
        // After sign-in the user's name replaces the guest row, and the services list must start
        // below that row.
        assertTrue("the user's row", AppRun.await(() -> shows(services, "Alex Sample") && !shows(services, "Log in or register"), 10_000));
        AppRun.runFor(300);
        assertTrue("the list starts below the row", services.requireView().findViewById(R.id.textUserName).getBottom()
                <= services.requireView().findViewById(R.id.recyclerServices).getTop());
        // Opening the Services tab hides the home container rather than leaving it visible
        // underneath.
        assertFalse("the home tab is hidden", home.getSupportFragmentManager().findFragmentByTag("home_container").isVisible());

        tapText(services, "Events");
        // Any new top fragment counts as the events screen opening on the services stack; back
        // must then return the same ServiceFragment instance.
        assertTrue("the events open in the services tab", AppRun.await(() -> top("services_container") != services, 5_000));

        home.onBackPressed();
        AppRun.runFor(700);
        assertEquals(services, top("services_container"));
        // The screens that no other screen leads to are rows of their own, each opening its screen here.
        String[][] rows = {{"Offers", "DINING"}, {"Getting here", "Before you arrive"},
                {"Announcements", "Extended opening hours"}, {"Notifications", "Mirdif Mall update 25"}};
        Class<?>[] screens = {ValvoLixFragment.class, BrimeVioFragment.class, AnnouncementsFragment.class, NotificationsFragment.class};
        for (int i = 0; i < rows.length; i++) {
            String[] row = rows[i];
            Class<?> screen = screens[i];
            // Each row's screen must land on the services stack and show its text, and back must
            // return to the same ServiceFragment.
            AppRun.openService(home, row[0]);
            assertTrue(row[0], AppRun.await(() -> screen.isInstance(top("services_container")) && shows(top("services_container"), row[1]), 5_000));
            AppRun.runFor(700); // the next page that the shown list asks for arrives while its screen is there
            home.onBackPressed();
            AppRun.runFor(700);
            assertEquals(services, top("services_container"));
        }
        // Back on the tab's first screen switches to the home tab and does not finish the
        // activity.
        home.onBackPressed();
        AppRun.runFor(300);
        assertEquals("back on the tab's first screen goes home", R.id.home, home.getSelectedTabId());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home_container").isVisible());
        assertFalse(home.isFinishing());
    }

    /** Made again (turned) on the Services tab, the home screen stays on that tab, and back there goes to the home tab. */
    @Test
    public void aRecreatedHomeScreenKeepsItsTab() {
        // A separate controller-built activity lets the test call recreate; it replaces the base
        // class's home for this test.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        home = screen.get();
        tap(home.findViewById(R.id.services));
        assertTrue(AppRun.await(() -> top("services_container") instanceof ServiceFragment, 5_000));
        screen.recreate();
        // recreate makes a new activity instance, so home is read from the controller again before
        // the checks.
        home = screen.get();
        assertEquals(R.id.services, home.getSelectedTabId());
        home.onBackPressed();
        AppRun.runFor(300);
        assertEquals(R.id.home, home.getSelectedTabId());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home_container").isVisible());
        // The controller-built activity is paused, stopped and destroyed by the test itself.
        screen.pause().stop().destroy();
    }

    @Test
    public void aServicePageShowsTheMallsContentAndItsCallToAction() {
        AppRun.openService(home, "Lost and found");
        // The body text is matched as a substring, and the title is expected in upper case.
        assertTrue(AppRun.await(() -> top("services_container") instanceof ServiceDetailFragment
                && shows(top("services_container"), "Visit customer service on the ground floor.", true), 5_000));
        assertTrue(shows(top("services_container"), "LOST AND FOUND"));
        tapText(top("services_container"), "Call us");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Call us on the service page starts ACTION_DIAL with the mall's number.
        assertEquals("tel:+97140000000", dial.getData().toString());
    }

    /**
     * Substring form of shows: any text in the view that contains the given text matches.
     */
    private static boolean shows(Fragment fragment, String text, boolean contains) {
        View view = fragment == null ? null : fragment.getView();
        return view != null && AppRun.texts(view).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void anUnknownServicePageClosesItself() {
        // The home stack size is recorded before following a link to an unknown service page;
        // after one second the stack must be back to that size.
        int base = stack("home_container").size();
        home.navigateToDeepLink("/service/404?title=Gone", "gone");
        AppRun.runFor(1_000);
        assertEquals(base, stack("home_container").size());
    }

    @Test
    public void theMoreTabListsMoreServicesAndLegalPagesAndSwitchesMall() {
        tap(home.findViewById(R.id.more));
        assertTrue(AppRun.await(() -> top("more_container") instanceof MoreFragment
                && shows(top("more_container"), "Terms and conditions"), 5_000));
        Fragment more = top("more_container");
        assertTrue(shows(more, "Gift cards"));
        assertTrue(shows(more, "Legal"));
        // More also shows the app version and, inside a longer text, the current mall's name.
        assertTrue(shows(more, "Version 10.90.7"));
        assertTrue(shows(more, "Mirdif Mall", true));

        tapText(more, "Terms and conditions");
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        // Switch mall starts the splash screen, clears the stored default mall and finishes home.
        tapText(more, "Switch mall");
        Intent splash = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertNull("the default mall is forgotten", new AppPreferencesManager(home.getApplication()).getPreferredBranchId());
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void searchListsTheMallsStoresFindsByNameAndOpensAStore() {
        assertTrue(AppRun.await(() -> top("home_container") instanceof HomeFragment, 5_000));
        tap(top("home_container").requireView().findViewById(R.id.textHomeSearch));
        assertTrue("the search screen opens with the mall's stores", AppRun.await(() -> top("home_container") instanceof SearchFragment
                && shows(top("home_container"), "Tailor Row"), 5_000));
        Fragment search = top("home_container");
        tapText(search, "SHARE");
        // The SHARE chip toggles: the first tap keeps only stores with the SHARE note, and the
        // second brings every store back.
        assertTrue("the SHARE filter keeps only SHARE stores", AppRun.await(() -> shows(search, "Earn and spend SHARE points at this store")
                && shows(search, "Spice Route") && !shows(search, "Tailor Row"), 5_000));
        tapText(search, "SHARE");
        assertTrue(AppRun.await(() -> shows(search, "Tailor Row") && !shows(search, "Earn and spend SHARE points at this store"), 5_000));
        ((EditText) search.requireView().findViewById(R.id.editTextSearch)).setText("urban");
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.contains("/search?q=urban")), 5_000));
        assertTrue("only the matching store is left", AppRun.await(() -> shows(search, "Urban Threads") && !shows(search, "Tailor Row"), 5_000));

        // Tapping the store row opens its full-screen details on top of the home stack.
        tapText(search, "Urban Threads");
        assertTrue("the store opens on top", AppRun.await(() -> top("home_container") instanceof StoreDetailFullScreenFragment
                && shows(top("home_container"), "Urban Threads"), 5_000));
    }
}
