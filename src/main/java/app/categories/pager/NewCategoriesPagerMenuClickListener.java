/*
 * Routes a click on any view to the stored pager fragment's onOptionsItemSelected with the stored
 * menu item, so the click is handled the same way as choosing that item from the options menu.
 */
package app.categories.pager;

import android.view.MenuItem;
import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NewCategoriesPagerMenuClickListener implements android.view.View.OnClickListener {
    public NewCategoriesPagerMenuClickListener(com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment fragment, android.view.MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    /**
     * The clicked view is ignored; the outcome depends only on the fragment and item captured at
     * construction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment categoriesPagerFragmentVar = this.fragment;
        MenuItem menuItemVar = this.menuItem;
        int defaultValue = NewCategoriesPagerFragment.DEFAULT_VALUE;
        // Both references are checked before the call, so a null fragment or menu item throws here
        // rather than inside the fragment's menu handling.
        Intrinsics.checkNotNullParameter(categoriesPagerFragmentVar, "this$0");
        Intrinsics.checkNotNullExpressionValue(menuItemVar, "menuItem");
        categoriesPagerFragmentVar.onOptionsItemSelected(menuItemVar);
    }

    /**
     * One listener instance serves exactly one fragment and item pair; neither can be changed
     * after construction.
     */
    public final com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment fragment;
    public final android.view.MenuItem menuItem;
}
