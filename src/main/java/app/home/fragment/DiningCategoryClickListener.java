/*
 * Click handler for a categories row: it finds the Dining category and reports the whole category
 * list and its index to the adapter's listener.
 */
package app.home.fragment;

import android.view.View;

import app.home.feed.CategoriesSection;
import app.home.feed.HomeItem;
import com.landerel.maf.data.usecases.categories.Category;

public final class DiningCategoryClickListener implements View.OnClickListener {
    public final HomeItem item;
    public final HomePageAdapter adapter;

    public DiningCategoryClickListener(HomeItem homeItem, HomePageAdapter homePageAdapter) {
        this.item = homeItem;
        this.adapter = homePageAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The item must be a CategoriesSection or this cast throws ClassCastException.
        java.util.ArrayList<Category> categories = ((CategoriesSection) this.item).getCategories();
        for (int i = 0; i < categories.size(); i++) {
            // Exact, case-sensitive match; with no Dining entry no call is made, and each matching
            // entry calls once with its own index.
            if ("Dining".equals(categories.get(i).getName())) {
                this.adapter.getListener().onFindRestaurantsClicked(categories, i);
            }
        }
    }
}
