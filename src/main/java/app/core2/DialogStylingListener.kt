/*
 * Restyles an AlertDialog from its show listener. The positive and negative buttons get the
 * confirmation button color, the button typeface and all caps. The title gets the button typeface,
 * and the message gets its own typeface and color. The dialog's own reference is used for the
 * lookups, not the DialogInterface argument.
 */
package app.core2

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belongi.citycenter.R

class DialogStylingListener(
    private val dialog: AlertDialog,
    private val buttonTypeface: Typeface,
    private val messageTypeface: Typeface
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        with(dialog) {
            getButton(DialogInterface.BUTTON_POSITIVE).apply {
                setTextColor(ContextCompat.getColor(context, R.color.confirmation_dialog_button))
                typeface = buttonTypeface
                isAllCaps = true
            }

            getButton(DialogInterface.BUTTON_NEGATIVE).apply {
                setTextColor(ContextCompat.getColor(context, R.color.confirmation_dialog_button))
                typeface = buttonTypeface
                isAllCaps = true
            }

            // The title view is found through the framework identifier alertTitle at runtime. If
            // no view is found, the title keeps its default styling.
            findViewById<TextView>(context.resources.getIdentifier("alertTitle", "id", "android"))?.apply {
                typeface = buttonTypeface
            }

            findViewById<TextView>(android.R.id.message)?.apply {
                typeface = messageTypeface
                setTextColor(ContextCompat.getColor(dialog.context, R.color.confirmation_dialog_message))
            }
        }
    }
}
