/*
 * Stateless dialog button handler, shared through INSTANCE, that dismisses whichever dialog was
 * clicked, no matter which button fired it.
 */
package app.wishlist.ui;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
