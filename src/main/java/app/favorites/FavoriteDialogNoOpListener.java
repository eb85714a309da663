/*
 * Supplies one shared dialog click listener that ignores every button press, so callers can reuse
 * INSTANCE instead of creating a new one.
 */
package app.favorites;

import android.content.DialogInterface;

public final class FavoriteDialogNoOpListener implements DialogInterface.OnClickListener {
    public static final FavoriteDialogNoOpListener INSTANCE = new FavoriteDialogNoOpListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do; the dialog closes itself.
    }
}
