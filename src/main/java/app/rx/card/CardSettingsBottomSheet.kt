/*
 * Shows a bottom sheet for one card with its scheme icon and a delete button. The dialog is built
 * in onCreateDialog, which also stores the sheet's behavior; onStart then collapses the sheet, so
 * it depends on onCreateDialog having run first. Pressing delete passes the card's uuid to the
 * listener and closes the sheet.
 */
package app.rx.card

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.tps.payment.Card
import app.ui.util.setCardTypeIcon
import app.ui.util.setOnSafeClickListener

class CardSettingsBottomSheet(private val card: Card, private val listener: OnCardDeleteListener) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val contentView = View.inflate(context, R.layout.bottom_sheet_card_settings, null)
        dialog.setContentView(contentView)

        // The content view gets its parent only from setContentView, so this lookup must come
        // after that call.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)

        val cardIcon = contentView.findViewById<ImageView>(R.id.imageCardLogo)
        cardIcon.setCardTypeIcon(card.scheme)

        // The listener is called before dismiss, with the card's uuid rather than the whole card.
        contentView.findViewById<Button>(R.id.buttonDelete).setOnSafeClickListener {
            listener.onCardDelete(card.uuid)
            dismiss()
        }

        return dialog
    }

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    interface OnCardDeleteListener {
        fun onCardDelete(cardId: String)
    }
}
