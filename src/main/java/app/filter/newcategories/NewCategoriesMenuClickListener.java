/*
 * Forwards a click on any view to the stored new-categories fragment's onOptionsItemSelected with
 * the stored menu item, so the click is handled just like choosing that item from the options
 * menu.
 */
package app.filter.newcategories;

import android.view.MenuItem;
import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NewCategoriesMenuClickListener implements android.view.View.OnClickListener {
    public NewCategoriesMenuClickListener(com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment fragment, android.view.MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    /**
     * The view argument is unused; the outcome depends only on the fragment and item captured at
     * construction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment newCategoryFragmentVar = this.fragment;
        MenuItem menuItemVar = this.menuItem;
        // A null fragment or menu item throws here, before the fragment's menu handling is
        // entered.
        Intrinsics.checkNotNullParameter(newCategoryFragmentVar, "this$0");
        Intrinsics.checkNotNullExpressionValue(menuItemVar, "menuItem");
        newCategoryFragmentVar.onOptionsItemSelected(menuItemVar);
    }

    /**
     * Both fields are final, so each listener stays tied to one fragment and one menu item.
     */
    public final com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment fragment;
    public final android.view.MenuItem menuItem;
}
