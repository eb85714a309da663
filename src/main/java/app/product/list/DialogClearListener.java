/*
 * Dialog button handler that clears the list fragment's activeDialog reference, then dismisses the
 * dialog.
 */
package app.product.list;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

public final class DialogClearListener implements DialogInterface.OnClickListener {
    public final ProductsListFragment fragment;

    @java.lang.Override()
    public final void onClick(DialogInterface dialog, int which) {
        // DialogDismissListener clears the same field on dismiss, so either path leaves it null.
        fragment.activeDialog = null;
        dialog.dismiss();
    }
    
    public DialogClearListener(ProductsListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
