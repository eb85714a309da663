/*
 * Runs the personal stylist screens end to end under Robolectric against a StandInBackend. Each
 * test starts a fresh backend, opens the home screen for the default mall and shows the category
 * named "Shopping". Then `openLanding` taps its "Personal stylist" tile and builds StylistActivity
 * from the intent that tap started. The tests check the landing's texts, the FAQ list's layout and
 * open/close behaviour, and the packages stored in the Room database. They also check the sheets
 * and the stylist list reached from the landing, with `sheetIn` finding resumed dialogs.
 */
package com.dranotix.malls.features.stylist;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import io.reactivex.schedulers.Schedulers;
import app.start.AppRun;
import com.dranotix.malls.features.stylist.data.database.StylistDataBase;
import com.dranotix.malls.features.stylist.data.model.Package;
import com.dranotix.malls.features.stylist.presentation.StylistActivity;
import com.dranotix.malls.features.stylist.presentation.landing.StylistLandingFragment;
import com.dranotix.malls.features.stylist.presentation.stylistslist.StylistsListFragment;
import com.landerel.maf.data.usecases.categories.Category;
import com.landerel.maf.screens.categorylist.CategoryListFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;
import standin.StandInBackend;
import stylist.details.StylistDetailsBottomSheet;
import stylist.list.adapters.PackageViewHolder;
import stylist.packagedetails.PackageDetailsBottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopping category's "Personal stylist" tile (the mall's personal_stylist_enabled
 * flag is on) opens the stylist landing: intro, packages, featured stylists and FAQs,
 * the packages kept in the stylist database; a package's details, all stylists and a featured stylist's bio open from it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalStylistTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openTheShoppingCategory() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Drops the mall the AppState singleton may keep from an earlier test, so the launch
        // starts from the default mall.
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        Category shopping = null;
        // Keeps the last category named "Shopping". If none matches, null is passed to
        // `showCategoryDetails`.
        for (Category category : AppState.INSTANCE.getHomeContainer().getCategories()) {
            if ("Shopping".equals(category.getName())) {
                shopping = category;
            }
        }
        container().showCategoryDetails(shopping);
        assertTrue(AppRun.await(() -> top() instanceof CategoryListFragment && top().getView() != null, 5_000));
        // Advances the main looper by two seconds so work posted while the category screen settles
        // has run before a test taps its tiles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private NavigationContainerFragment container() {
        // Casts without checking, so a different fragment under "home_container" throws
        // ClassCastException here.
        return (NavigationContainerFragment) home.getSupportFragmentManager().findFragmentByTag("home_container");
    }

    private Fragment top() {
        List<Fragment> stack = container().getChildFragmentManager().getFragments();
        // The last child fragment is taken as the one on top. An empty stack returns null.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private StylistLandingFragment openLanding() {
        AppRun.tap(AppRun.viewWithText(top().requireView(), "Personal stylist"));
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from it here and taken through `setup()`.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tile opens the stylist screens", intent);
        StylistActivity stylist = Robolectric.buildActivity(StylistActivity.class, intent).setup().get();
        FragmentManager screens = stylist.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        // Waits up to 5,000 ms for the landing to be the primary navigation fragment with its view
        // created.
        assertTrue(AppRun.await(() -> screens.getPrimaryNavigationFragment() instanceof StylistLandingFragment
                && screens.getPrimaryNavigationFragment().getView() != null, 5_000));
        return (StylistLandingFragment) screens.getPrimaryNavigationFragment();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTileOpensTheLandingWithPackagesStylistsAndFaqs() throws IOException {
        StylistLandingFragment landing = openLanding();
        // Waits until both a featured stylist and an FAQ question appear, since both come from
        // backend calls. The failure message lists the requests made.
        assertTrue("asked: " + backend.requests(), AppRun.await(() -> AppRun.texts(landing.requireView()).contains("Lina Haddad")
                && AppRun.texts(landing.requireView()).contains("Can I cancel?"), 5_000));
        List<String> texts = AppRun.texts(landing.requireView());
        assertTrue(texts.toString(), texts.contains("Shop with a stylist who knows every store."));
        assertTrue(texts.toString(), texts.contains("Wardrobe refresh"));
        // The FAQs' questions show one under another inside the FAQ list, and a finger on each opens its answer.
        RecyclerView faqs = landing.requireView().findViewById(R.id.recyclerFaqs);
        View first = AppRun.viewWithText(faqs, "How long is a session?");
        View second = AppRun.viewWithText(faqs, "Can I cancel?");
        // Each array receives the view's window position as x then y, so index 1 is the top edge.
        int[] list = new int[2];
        int[] above = new int[2];
        int[] below = new int[2];
        faqs.getLocationInWindow(list);
        first.getLocationInWindow(above);
        second.getLocationInWindow(below);
        // For example, a first question at y = 100 and 60 pixels high requires the second to start
        // at y ≥ 160, and the second's bottom must not pass the list's bottom.
        assertTrue("one under another", below[1] >= above[1] + first.getHeight());
        assertTrue("both in the list's box", below[1] + second.getHeight() <= list[1] + faqs.getHeight());
        // The first answer shows from the start; a finger on the other question opens its answer and closes the first, and back.
        TextView firstAnswer = ((View) first.getParent()).findViewById(R.id.textTitle);
        TextView secondAnswer = ((View) second.getParent()).findViewById(R.id.textTitle);
        // Gives pending layout and animation work a second before answers are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("One or two hours, by package.", firstAnswer.getText().toString());
        assertEquals("Up to 24 hours before the session.", secondAnswer.getText().toString());
        assertTrue(opened(firstAnswer) && !opened(secondAnswer));
        // Taps the second question, then the first. After each tap the tapped question's answer
        // must be open and the other's closed.
        for (View question : new View[]{second, first}) {
            // Asks for the question's whole rectangle on screen, immediately, before the touch, so
            // the tapped question is scrolled into view.
            question.requestRectangleOnScreen(new Rect(0, 0, question.getWidth(), question.getHeight()), true);
            AppRun.touch(question);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue("a tap on the question opens its answer", opened(question == first ? firstAnswer : secondAnswer));
            assertTrue("and closes the other", !opened(question == first ? secondAnswer : firstAnswer));
        }
        // Writes an image of the whole window to target/stylist-faqs.png.
        AppRun.screenshot(landing.requireActivity().getWindow().getDecorView(), null, new File("target/stylist-faqs.png"));
    }

    private static boolean opened(TextView answer) {
        // An answer counts as open only when it may show at least one line and has a laid-out
        // height above zero.
        return answer.getMaxLines() > 0 && answer.getHeight() > 0;
    }

    @Test
    public void theLandingsPackagesAreKeptInTheStylistDatabase() {
        openLanding();
        // Opens its own Room handle on the database file "mall.db" to read what the landing
        // stored.
        StylistDataBase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), StylistDataBase.class, "mall.db").build();
        // Each query runs on the io scheduler and blocks for its result. The wait lasts until
        // exactly two packages are stored.
        assertTrue(AppRun.await(() -> db.packageDao().getAllPackages().subscribeOn(Schedulers.io()).blockingGet().size() == 2, 5_000));
        Package occasion = null;
        // Keeps the last package whose id is "pkg-2". If none matches, the next line throws
        // NullPointerException.
        for (Package p : db.packageDao().getAllPackages().subscribeOn(Schedulers.io()).blockingGet()) {
            if ("pkg-2".equals(p.getPackageId())) {
                occasion = p;
            }
        }
        assertEquals("Occasion look", occasion.getPackageTitle());
        assertEquals(1, occasion.getDurationInHours());
    }

    private static DialogFragment sheetIn(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            // A dialog fragment still listed but not resumed, or without a view, is passed over,
            // and null means no sheet is up.
            if (fragment instanceof DialogFragment && fragment.getView() != null && fragment.isResumed()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** A package's details open from its row on the landing. */
    @Test
    public void aPackagesDetailsOpenFromItsRow() {
        StylistLandingFragment landing = openLanding();
        RecyclerView packages = landing.getViewBinding().packagesListLayout.sessionTimesList;
        // Waits until the second package row has a bound view holder, since rows exist only after
        // the adapter has data and laid them out.
        assertTrue(AppRun.await(() -> packages.findViewHolderForAdapterPosition(1) != null, 5_000));
        // The tap goes to the row's package image, not to the row's root view.
        AppRun.tap(((PackageViewHolder) packages.findViewHolderForAdapterPosition(1)).getBinding().packageImage);
        // The details sheet is shown by the landing's parent fragment manager, so it is looked up
        // there.
        assertTrue(AppRun.await(() -> sheetIn(landing.getParentFragmentManager()) instanceof PackageDetailsBottomSheet, 5_000));
        List<String> texts = AppRun.texts(sheetIn(landing.getParentFragmentManager()).requireView());
        assertTrue(texts.toString(), texts.contains("Occasion look"));
        assertTrue(texts.toString(), texts.contains("One look for one event."));
        assertTrue("the sheet's button has words: " + texts, texts.contains("Choose your stylist"));
    }

    /** A featured stylist's bio opens from the landing. */
    @Test
    public void aFeaturedStylistsBioOpensFromTheLanding() {
        StylistLandingFragment landing = openLanding();
        RecyclerView featured = landing.getViewBinding().featuredStylistLayout.featuredStylistsList;
        // Waits for the first featured stylist row to be bound before tapping its whole item view.
        assertTrue(AppRun.await(() -> featured.findViewHolderForAdapterPosition(0) != null, 5_000));
        AppRun.tap(featured.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(AppRun.await(() -> sheetIn(landing.getParentFragmentManager()) instanceof StylistDetailsBottomSheet, 5_000));
        List<String> texts = AppRun.texts(sheetIn(landing.getParentFragmentManager()).requireView());
        assertTrue(texts.toString(), texts.contains("Lina Haddad"));
        assertTrue(texts.toString(), texts.contains("Lina Haddad styles womenswear looks."));
        assertTrue(texts.toString(), texts.contains("Womenswear"));
    }

    /** "View all stylists" lists the mall's stylists. */
    @Test
    public void viewAllListsTheMallsStylists() {
        StylistLandingFragment landing = openLanding();
        // The landing's parent manager is the navigation host's, whose primary fragment becomes
        // the stylists list after the tap.
        FragmentManager screens = landing.getParentFragmentManager();
        // The "View all stylists" text appears only once data has loaded, so the test waits for it
        // before tapping.
        assertTrue(AppRun.await(() -> AppRun.viewWithText(landing.requireView(), "View all stylists") != null, 5_000));
        AppRun.tap(AppRun.viewWithText(landing.requireView(), "View all stylists"));
        // Waits until the list screen is in front and shows one stylist, then checks that the
        // other is listed too.
        assertTrue(AppRun.await(() -> screens.getPrimaryNavigationFragment() instanceof StylistsListFragment
                && AppRun.texts(screens.getPrimaryNavigationFragment().requireView()).contains("Omar Said"), 5_000));
        assertTrue(AppRun.texts(screens.getPrimaryNavigationFragment().requireView()).contains("Lina Haddad"));
    }
}
