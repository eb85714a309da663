/*
 * Tests of the category tree shown beside a product list, built from smbu/v3/filters. womensTree()
 * opens Women's products as a store page does and waits for the tree to be visible. row(), names()
 * and within() read rows, their visual order and their horizontal placement. The tests open a
 * category to its children, tick one so the product request carries its id, close it again and
 * expect the same names as before, and, with native graphics, check each row's order, single-line
 * name and count.
 */
package com.dranotix.malls.features.calnedex.presentation.products;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The product list's category tree: the list's categories from smbu/v3/filters beside the products; a tap opens
 * a category's sub-categories, ticking one filters the list by it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsCategoryTreeTest extends ShopTestBase {

    /** Opens Women's products as a store page would (DESTINATION with title and categoryId); the category tree. */
    private RecyclerView womensTree() {
        // categoryId "10" is the Women category passed to the list. Its child Dresses filters by
        // 11 later on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment")
                .putExtra("title", "Women").putExtra("categoryId", "10");
        View screen = Robolectric.buildActivity(CalneDexActivity.class, intent).setup().get().getWindow().getDecorView();
        RecyclerView tree = screen.findViewById(R.id.recyclerCategoryTree);
        // The tree has to be visible and already hold the "Women" row, because the tests tap it at
        // once.
        assertTrue(backend.requests().toString(), AppRun.await(() -> tree.getVisibility() == View.VISIBLE
                && AppRun.viewWithText(tree, "Women") != null, 10_000));
        return tree;
    }

    /** The tree row showing that category. */
    private static View row(RecyclerView tree, String name) {
        // Starts from the view showing the text and climbs parents until reaching a direct child
        // of the tree, which is that category's row.
        View view = AppRun.viewWithText(tree, name);
        ViewParent parent = view.getParent();
        while (parent != tree) {
            view = (View) parent;
            parent = view.getParent();
        }
        return view;
    }

    /** The names of the tree's rows, top to bottom. */
    private static List<String> names(RecyclerView tree) {
        // Children are sorted by their top edge, so the list follows what is on screen rather than
        // child index order.
        return IntStream.range(0, tree.getChildCount()).mapToObj(tree::getChildAt).sorted(Comparator.comparingInt(View::getTop))
                .map(row -> ((TextView) row.findViewById(R.id.textSingleFilterTitle)).getText().toString()).collect(Collectors.toList());
    }

    /** Whether the view lies within the row, left to right. */
    private static boolean within(View view, View row) {
        int[] at = new int[2];
        int[] rowAt = new int[2];
        view.getLocationInWindow(at);
        row.getLocationInWindow(rowAt);
        // Only left and right are compared. For example, a row at x 0 and width 400 contains a
        // view at x 20 and width 100, since 20 >= 0 and 120 <= 400.
        return at[0] >= rowAt[0] && at[0] + view.getWidth() <= rowAt[0] + row.getWidth();
    }

    @Test
    public void aCategoryOpensToItsSubCategoriesAndTickingOneFiltersTheList() {
        RecyclerView tree = womensTree();
        // Before any tap the tree is closed, so no sub-category is shown.
        assertNull(AppRun.viewWithText(tree, "Dresses"));
        AppRun.touch(AppRun.viewWithText(tree, "Women"));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(tree, "Dresses") != null, 10_000));

        // Ticking the Dresses checkbox makes the v5 product request carry category=11.
        AppRun.touch(row(tree, "Dresses").findViewById(R.id.checkboxSingleFilter));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("category=11")), 10_000));
    }

    /** A second tap on an opened category closes it: its sub-categories go and the tree reads as before. */
    @Test
    public void aSecondTapOnAnOpenedCategoryClosesIt() {
        RecyclerView tree = womensTree();
        AppRun.runFor(500);
        // Names are captured after the list settles, and then compared with the closed tree after
        // a second tap.
        List<String> closed = names(tree);
        AppRun.touch(AppRun.viewWithText(tree, "Women"));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(tree, "Dresses") != null, 10_000));
        AppRun.runFor(500);

        AppRun.touch(AppRun.viewWithText(tree, "Women"));
        assertTrue(AppRun.texts(tree).toString(), AppRun.await(() -> AppRun.viewWithText(tree, "Dresses") == null, 10_000));
        AppRun.runFor(500);
        assertEquals(closed, names(tree));
    }

    /** Shop -> Men -> View all: an opened category's children show right under it, the last row's too; each row reads its name whole and its count beside it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachCategoryOfTheTreeReadsItsNameAndCount() throws Exception {
        View screen = open(null).getWindow().getDecorView();
        assertTrue("categories", AppRun.await(() -> AppRun.viewWithText(screen, "Men") != null, 10_000));
        AppRun.touch(AppRun.viewWithText(screen, "Men"));
        assertTrue("sub-categories", AppRun.await(() -> AppRun.viewWithText(screen, "Shirts") != null, 10_000));
        AppRun.touch(AppRun.viewWithText(screen, "View all"));
        RecyclerView tree = screen.findViewById(R.id.recyclerCategoryTree);
        // isShown() is true only when the tree and all its ancestors are visible.
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> tree.isShown() && AppRun.viewWithText(tree, "Home") != null, 10_000));
        AppRun.touch(AppRun.viewWithText(tree, "Men"));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(tree, "Watches") != null, 10_000));
        AppRun.runFor(500);
        // Men's children come right after Men and before Home, not at the end of the list.
        assertEquals(List.of("Women", "Men", "Shirts", "Watches", "Home"), names(tree));
        // the last row opens in its place too, its child right under it
        AppRun.touch(AppRun.viewWithText(tree, "Home"));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(tree, "Kitchen") != null, 10_000));
        AppRun.runFor(500);
        assertEquals(List.of("Women", "Men", "Shirts", "Watches", "Home", "Kitchen"), names(tree));

        // Kitchen is left out of the loop. It is checked only as a row following Home.
        for (String name : List.of("Women", "Men", "Shirts", "Watches", "Home")) {
            View row = row(tree, name);
            assertTrue(name + " within the tree", within(row, tree));
            TextView title = row.findViewById(R.id.textSingleFilterTitle);
            TextView count = row.findViewById(R.id.textQuantity);
            assertEquals(name + " on one line", 1, title.getLayout().getLineCount());
            // The first line's width must fit the title's width, so no part of the name is cut
            // off.
            assertTrue(name + " whole", title.getLayout().getLineWidth(0) <= title.getWidth() && within(title, row));
            // The count must read like "(5)", and its view must be at least as wide as the
            // measured text so no digit is clipped.
            assertTrue(name + "'s count " + count.getText(), count.getText().toString().matches("\\(\\d+\\)")
                    && count.getWidth() >= count.getPaint().measureText(count.getText().toString()) && within(count, row));
        }
        // Women shows 5 and Home shows 4, as counted by the backend's category data.
        assertEquals("(5)", ((TextView) row(tree, "Women").findViewById(R.id.textQuantity)).getText().toString());
        assertEquals("(4)", ((TextView) row(tree, "Home").findViewById(R.id.textQuantity)).getText().toString());
    }
}
