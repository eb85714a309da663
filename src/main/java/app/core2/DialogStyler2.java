/*
 * Applies the same show-time styling as DialogStyler1 to the held AlertDialog: a purply, bold,
 * all-caps positive button and a bold title. ErrorDialogWithResource installs this listener.
 */
package app.core2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.belongi.citycenter.R;

public final class DialogStyler2 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogStyler2(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        // There is no null check on the held dialog, so a null dialog fails at this getButton
        // call.
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(button.getContext().getResources().getColor(R.color.purply));
        button.setAllCaps(true);
        button.setTypeface(null, Typeface.BOLD);
        ((TextView) alertDialog.findViewById(alertDialog.getContext().getResources().getIdentifier("alertTitle", "id", "android")))
                .setTypeface(null, Typeface.BOLD);
    }
}
