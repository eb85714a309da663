/*
 * Dismiss callback that clears the fragment's stored dialog reference whenever the dialog closes,
 * by any route, so the field does not keep pointing at a dismissed dialog.
 */
package app.home.fragment;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;

    public DialogDismissListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.dialog = null;
    }
}
