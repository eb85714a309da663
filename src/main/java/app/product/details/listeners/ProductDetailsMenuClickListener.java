/*
 * Forwards a view click to the details fragment's onOptionsItemSelected with a fixed menu item, so
 * a custom action view acts like choosing that menu entry.
 */
package app.product.details.listeners;

import android.view.MenuItem;
import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;

public final class ProductDetailsMenuClickListener implements View.OnClickListener {
    public final SMBUProductDetailsFragmentNew fragment;
    public final MenuItem menuItem;

    @java.lang.Override()
    public final void onClick(View view) {
        // The boolean result of onOptionsItemSelected is ignored.
        fragment.onOptionsItemSelected(menuItem);
    }
    
    public ProductDetailsMenuClickListener(SMBUProductDetailsFragmentNew fragment, MenuItem menuItem) {
        super();
        this.fragment = fragment;
        this.menuItem = menuItem;
    }
}
