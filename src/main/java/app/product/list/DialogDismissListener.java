/*
 * Clears the list fragment's activeDialog reference whenever the dialog is dismissed, whatever
 * closed it, so the fragment stops holding the closed dialog.
 */
package app.product.list;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ProductsListFragment fragment;

    @java.lang.Override()
    public final void onDismiss(DialogInterface dialog) {
        fragment.activeDialog = null;
    }
    
    public DialogDismissListener(ProductsListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
