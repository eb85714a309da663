/*
 * Walks from the first home category to a sub-category's store list and checks the list's SHARE
 * filter and its text search. Setup calls the container's showCategoryDetails with the first
 * category of the home data, which must be "Fashion". It then taps "Womenswear" and waits for a
 * StoreListFragment showing "URBAN THREADS", so every test starts on that store list. top and text
 * read the last fragment of the home container's child manager, so they always follow the screen
 * pushed most recently.
 */
package com.landerel.maf.screens.categorylist;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.data.usecases.categories.Category;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;
import com.landerel.maf.screens.storelist.StoreListFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A home category opens its sub-categories; a sub-category lists its stores, filtered by typed text. */
@RunWith(RobolectricTestRunner.class)
public class CategoryStoreListTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openFashion() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        // Asserting the name of index 0 makes a change in category order fail here, with a clear
        // message, rather than in a later wait.
        Category fashion = AppState.INSTANCE.getHomeContainer().getCategories().get(0);
        assertEquals("Fashion", fashion.getName());
        // What the home feed does when a category is picked.
        container().showCategoryDetails(fashion);
        assertTrue(AppRun.await(() -> top() instanceof CategoryListFragment && text("Womenswear") != null, 5_000));
        // Runs the main looper two seconds ahead before the tap, in the same way the other screen
        // tests wait before tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Womenswear"));
        assertTrue(AppRun.await(() -> top() instanceof StoreListFragment && text("URBAN THREADS") != null, 5_000));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private NavigationContainerFragment container() {
        return (NavigationContainerFragment) home.getSupportFragmentManager().findFragmentByTag("home_container");
    }

    private Fragment top() {
        // The last fragment in the child manager's list is taken as the visible screen. The result
        // is null when the stack is empty.
        List<Fragment> stack = container().getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private View text(String text) {
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    private void search(String query) {
        ((EditText) top().getView().findViewById(R.id.editTextSearch)).setText(query);
        // The search is not awaited. Running the app for half a second lets the filtered list
        // update before it is read.
        AppRun.runFor(500);
    }

    @Test
    public void theCategoryListsItsSubCategories() {
        // Back from the store list should leave the category list on top, headed "FASHION" and
        // listing "Menswear".
        home.onBackPressed();
        assertTrue(AppRun.await(() -> top() instanceof CategoryListFragment, 5_000));
        assertNotNull(text("FASHION"));
        assertNotNull(text("Menswear"));
    }

    @Test
    public void theShareFilterKeepsOnlyShareStores() {
        // Tapping the label turns on the SHARE filter. "URBAN THREADS" must still be shown
        // afterwards.
        AppRun.tap(text("SHARE"));
        assertNotNull("Urban Threads takes SHARE points", text("URBAN THREADS"));
        home.onBackPressed();
        assertTrue(AppRun.await(() -> top() instanceof CategoryListFragment, 5_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Menswear"));
        assertTrue(AppRun.await(() -> top() instanceof StoreListFragment && text("TAILOR ROW") != null, 5_000));
        AppRun.tap(text("SHARE"));
        // After the filter, "TAILOR ROW" must be gone and the empty-list text must be shown.
        assertTrue("Tailor Row takes no SHARE points", AppRun.await(() -> text("TAILOR ROW") == null && text("No results found") != null, 5_000));
        // Reset removes the filter, so "TAILOR ROW" shows again.
        AppRun.tap(text("Reset"));
        assertTrue(AppRun.await(() -> text("TAILOR ROW") != null, 5_000));
    }

    @Test
    public void typedTextFiltersTheStoresByNameIgnoringCase() {
        // The query has surrounding spaces and capitals, yet it must still match "URBAN THREADS".
        search("  URBAN ");
        assertNotNull(text("URBAN THREADS"));
        // "tail" matches no Womenswear store, so the empty-list text must appear.
        search("tail");
        assertNull(text("URBAN THREADS"));
        assertNotNull(text("No results found"));
        search("");
        assertNotNull("clearing the text shows every store again", text("URBAN THREADS"));
    }
}
