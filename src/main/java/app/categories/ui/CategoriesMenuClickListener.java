/*
 * Sends a click on any view to the stored categories fragment's onOptionsItemSelected with the
 * stored menu item, so clicking behaves like choosing that item from the options menu.
 */
package app.categories.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesMenuClickListener implements android.view.View.OnClickListener
{
    public CategoriesMenuClickListener(com.dranotix.malls.features.calnedex.presentation.categories.CategoriesFragment fragment, android.view.MenuItem menuItem)
    {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    /**
     * The clicked view is ignored; the result depends on the pair captured at construction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view)
    {
        com.dranotix.malls.features.calnedex.presentation.categories.CategoriesFragment fragment = this.fragment;
        android.view.MenuItem menuItem = this.menuItem;
        int placeholder = com.dranotix.malls.features.calnedex.presentation.categories.CategoriesFragment.placeholder;
        // A null fragment or menu item throws here rather than in the fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
        fragment.onOptionsItemSelected(menuItem);

    }

    /**
     * Final fields, so each listener stays bound to one fragment and one item.
     */
    public final com.dranotix.malls.features.calnedex.presentation.categories.CategoriesFragment fragment;
    public final android.view.MenuItem menuItem;
    
}
