/*
 * Routes a plain view click to the fragment's onOptionsItemSelected, using the menu item captured
 * at construction. The click then runs the same path as selecting that item, and the boolean
 * result is ignored.
 */
package app.productdetails.options;

import android.view.MenuItem;
import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragment;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItem menuItem;
    public final SMBProductDetailsFragment fragment;

    public MenuItemClickListener(final SMBProductDetailsFragment fragment, final MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(final View view) {
        fragment.onOptionsItemSelected(menuItem);
    }
}
