/*
 * Forwards a click on any view to the stored sub-categories fragment's onOptionsItemSelected with
 * the stored menu item, so the click is handled like a selection of that item from the options
 * menu.
 */
package app.categories.sub;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategoriesMenuClickListener implements android.view.View.OnClickListener
{
    public SubCategoriesMenuClickListener(com.dranotix.malls.features.calnedex.presentation.categories.subcategories.SubCategoriesFragment fragment, android.view.MenuItem menuItem)
    {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    /**
     * The view argument is never read; only the captured fragment and item matter.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view)
    {
        com.dranotix.malls.features.calnedex.presentation.categories.subcategories.SubCategoriesFragment fragment = this.fragment;
        android.view.MenuItem menuItem = this.menuItem;
        int defaultFlag = com.dranotix.malls.features.calnedex.presentation.categories.subcategories.SubCategoriesFragment.DEFAULT_FLAG;
        // A null fragment or menu item throws here, before the fragment is called.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
        fragment.onOptionsItemSelected(menuItem);

    }

    /**
     * Set once in the constructor and final, so the listener always acts on the same pair.
     */
    public final com.dranotix.malls.features.calnedex.presentation.categories.subcategories.SubCategoriesFragment fragment;
    public final android.view.MenuItem menuItem;
}
