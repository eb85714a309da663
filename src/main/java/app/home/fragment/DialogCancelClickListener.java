/*
 * Dialog button handler that clears the fragment's stored dialog reference and then dismisses the
 * dialog.
 */
package app.home.fragment;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public DialogCancelClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The fragment field is reset to null so it no longer points at the closing dialog.
        this.fragment.dialog = null;
        dialogInterface.dismiss();
    }
}
