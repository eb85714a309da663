/*
 * Wishlist dialog button handler: it closes the dialog and then clears the fragment's
 * wishlistDialogShowing flag, so that the fragment no longer treats a dialog as open.
 */
package app.productdetails.options;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragment;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final SMBProductDetailsFragment fragment;

    public CancelDialogClickListener(final SMBProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        fragment.wishlistDialogShowing = false;
    }
}
