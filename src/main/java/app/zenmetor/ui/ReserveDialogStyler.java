/*
 * Styles an alert dialog once it is shown. The positive and negative buttons get their colours,
 * capitals, spacing and size, and the platform message view gets its colour and size. As an
 * OnShowListener, it runs after the buttons and the message view have been created. It works on
 * the stored dialog.
 */
package app.zenmetor.ui;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belongi.citycenter.R;

public final class ReserveDialogStyler  implements DialogInterface.OnShowListener{

    public final AlertDialog dialog;

    public ReserveDialogStyler (AlertDialog alertDialog) {
        dialog = alertDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        {
            // Positive button: gold, all caps, 0.04 em letter spacing, 14 sp. There is no null
            // check, so the dialog needs a positive button.
            Button buttonPos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Context context = buttonPos.getContext();
            buttonPos.setTextColor(context.getResources().getColor(R.color.gold));
            buttonPos.setAllCaps(true);

            buttonPos.setLetterSpacing(0.04F);
            buttonPos.setTextSize(COMPLEX_UNIT_SP, 14.0F);

            // The negative button uses the same caps, spacing and size with the cancel colour. It
            // is not null-checked, so it must be present too.
            Button buttonNeg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Context context2 = buttonNeg.getContext();
            buttonNeg.setTextColor(context2.getResources().getColor(R.color.confirmation_dialog_cancel_color));
            buttonNeg.setAllCaps(true);
            buttonNeg.setLetterSpacing(0.04F);
            buttonNeg.setTextSize(COMPLEX_UNIT_SP, 14.0F);

            // Id of the platform's built-in dialog message view
            final int msgId = dialog.getContext().getResources().getIdentifier("message", "id", "android");
            // The message view is fetched separately for its colour and for its size. Both fetches
            // are null-checked, so a dialog without a message keeps its default text styling.
            TextView message = dialog.findViewById(msgId);
            if (message != null) {
                message.setTextColor(dialog.getContext().getResources().getColor(R.color.confirmation_dialog_title_color));
            }
            TextView messageText = dialog.findViewById(msgId);
            if (messageText != null) {
                messageText.setTextSize(COMPLEX_UNIT_SP, 16.0F);
            }
        }
    }

}
