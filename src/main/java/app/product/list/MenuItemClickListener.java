/*
 * Forwards a view click to the products list fragment's onOptionsItemSelected with a fixed menu
 * item, so a custom view triggers the same handling as choosing that menu entry.
 */
package app.product.list;

import android.view.MenuItem;
import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

public final class MenuItemClickListener implements View.OnClickListener {
    public final ProductsListFragment fragment;
    public final MenuItem menuItem;

    @java.lang.Override()
    public final void onClick(View view) {
        fragment.onOptionsItemSelected(menuItem);
    }
    
    public MenuItemClickListener(ProductsListFragment fragment, MenuItem menuItem) {
        super();
        this.fragment = fragment;
        this.menuItem = menuItem;
    }
}
