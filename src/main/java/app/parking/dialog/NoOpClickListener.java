/*
 * Supplies one shared dialog click listener for buttons whose press needs no handling, so no new
 * listener object is created per dialog.
 */
package app.parking.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The click has no effect.
    }
}
