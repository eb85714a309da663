/*
 * Clears the fragment's wishlistDialogShowing flag whenever the dialog this listener is set on is
 * dismissed, by a button, back press or any other route.
 */
package app.productdetails.options;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragment;

public final class DetailsDismissListener implements DialogInterface.OnDismissListener {
    public final SMBProductDetailsFragment fragment;

    public DetailsDismissListener(final SMBProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        fragment.wishlistDialogShowing = false;
    }
}
