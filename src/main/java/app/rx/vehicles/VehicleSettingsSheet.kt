/*
 * Shows a bottom sheet of settings for one vehicle: its plate, its outstanding balance, the linked
 * payment card, and buttons to add or change a card or to delete the vehicle. Each tap is reported
 * to the listener, and then the sheet closes. onCreate styles the sheet and closes one that has no
 * vehicle. onCreateDialog fills the views and captures the behaviour, and onStart collapses the
 * sheet.
 */
package app.rx.vehicles

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.tps.TpsScreen
import app.ui.util.setCardTypeIcon
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.landerel.maf.data.usecases.tps.payment.CardInfo
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import java.util.Locale

class VehicleSettingsSheet(private val vehicle: Vehicle?,
                           private val cardInfo: CardInfo?,
                           private val cardState: TpsScreen?,
                           private val listener: VehicleSettingsListener?)
    : BottomSheetDialogFragment() {

    /**
     * The framework re-creates a showing sheet through this (device turned, process restored).
     * The vehicle and listener are not kept, so such a sheet closes itself in onCreate.
     */
    constructor() : this(null, null, null, null)

    /**
     * This is valid only from onCreateDialog onward, and onStart depends on it having been
     * assigned there.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        if (vehicle == null) dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set here: a sheet re-created without its vehicle was dismissed in onCreate.
        val vehicle = vehicle!!
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.bottom_sheet_vehicle_settings, null)
        dialog.setContentView(contentView)
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)

        contentView.findViewById<TextView?>(R.id.textPlate)?.let {
            val plate = "${vehicle.code} ${vehicle.number} ${vehicle.state.uppercase(Locale.ROOT)}"
            it.text = plate
        }

        // Unlike the outstanding payment sheet, this shows any non-null balance, including zero
        // and negative amounts. The amount divided by 100 fills the text without a currency.
        vehicle.outstandingBalance?.let {
            val balance = it / 100
            contentView.findViewById<TextView?>(R.id.textOutstandingBalance)?.let {
                it.text = context?.getString(R.string.tps_my_vehicles_vehicle_settings_outstanding_balance_text, balance.toString())
            }

            contentView.findViewById<TextView?>(R.id.textOutstandingBalance)?.let {
                it.visibility = View.VISIBLE
            }
        }

        // INVISIBLE keeps the space of the add button and the logo, so the layout does not shift.
        // If a card is known, the logo is made visible again below, but the button stays hidden.
        if (cardState != null) {
            contentView.findViewById<Button?>(R.id.buttonAddCard)?.visibility =
                    View.INVISIBLE

            contentView.findViewById<ImageView>(R.id.imageCardLogo)
                    ?.visibility = View.INVISIBLE
        }

        if (cardInfo != null) {
            contentView.findViewById<TextView>(R.id.textCardNumber)?.let {
                // takeLast(4) yields the whole masked number when it has fewer than four
                // characters.
                it.text = context?.getString(R.string.tps_my_cards_card_number_text,
                        cardInfo.maskedPan.takeLast(4))
            }

            contentView.findViewById<TextView>(R.id.textCardDate)?.let {
                // The month is not zero-padded, and only the last two digits of the year are kept:
                // month 3 and year 2027 give "3" and "27".
                it.text = context?.getString(R.string.tps_my_cards_card_date_text,
                        cardInfo.expiryMonth.toString(),
                        cardInfo.expiryYear.toString().takeLast(2))
            }

            contentView.findViewById<ImageView>(R.id.imageCardLogo)?.let {
                it.setCardTypeIcon(cardInfo.scheme)
            }

            contentView.findViewById<TextView?>(R.id.textCardNumber)
                    ?.visibility = View.VISIBLE
            contentView.findViewById<TextView?>(R.id.textCardDate)
                    ?.visibility = View.VISIBLE
            contentView.findViewById<ImageView>(R.id.imageCardLogo)
                    ?.visibility = View.VISIBLE
            // Only the label changes here, so a button hidden by cardState above stays invisible.
            contentView.findViewById<Button?>(R.id.buttonAddCard)?.let {
                it.text = context?.getString(R.string.tps_my_vehicles_vehicle_settings_change_button_text)
            }
        }

        contentView.findViewById<Button?>(R.id.buttonAddCard)?.let {
            it.setOnSafeClickListener {
                // The choice uses the cardInfo given at construction, which matches the label set
                // above: change when a card exists, add otherwise.
                if (cardInfo != null) {
                    listener?.onChangeCard()
                } else {
                    listener?.onAddCard()
                }
                dismiss()
            }
        }

        contentView.findViewById<Button?>(R.id.buttonDelete)?.let {
            it.setOnSafeClickListener {
                // The uuid comes from the vehicle captured when the dialog was built.
                listener?.onDelete(vehicle.uuid)
                dismiss()
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The sheet is collapsed on every start, as in the outstanding payment sheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    interface VehicleSettingsListener {
        fun onDelete(uuid: String)
        fun onChangeCard()
        fun onAddCard()
    }
}
