package com.dranotix.malls.features.calnedex.presentation.products;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The product list's category tree (C7): the list's categories from smbu/v3/filters beside the products; a tap opens
 * a category's sub-categories, ticking one filters the list by it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsCategoryTreeTest extends ShopTestBase {

    /** Opens Women's products as a store page would (DESTINATION with title and categoryId); the category tree. */
    private RecyclerView womensTree() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment")
                .putExtra("title", "Women").putExtra("categoryId", "10");
        View screen = Robolectric.buildActivity(CalneDexActivity.class, intent).setup().get().getWindow().getDecorView();
        RecyclerView tree = screen.findViewById(R.id.recyclerCategoryTree);
        assertTrue(backend.requests().toString(), AppRun.await(() -> tree.getVisibility() == View.VISIBLE
                && AppRun.viewWithText(tree, "Women") != null, 10_000));
        return tree;
    }

    /** The tree row showing that category. */
    private static View row(RecyclerView tree, String name) {
        View view = AppRun.viewWithText(tree, name);
        ViewParent parent = view.getParent();
        while (parent != tree) {
            view = (View) parent;
            parent = view.getParent();
        }
        return view;
    }

    @Test
    public void aCategoryOpensToItsSubCategoriesAndTickingOneFiltersTheList() {
        RecyclerView tree = womensTree();
        assertNull(AppRun.viewWithText(tree, "Dresses"));
        AppRun.tap(AppRun.viewWithText(tree, "Women"));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(tree, "Dresses") != null, 10_000));

        row(tree, "Dresses").findViewById(R.id.checkboxSingleFilter).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("category=11")), 10_000));
    }
}
