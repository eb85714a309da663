/*
 * Shows a bottom sheet with a vehicle's plate and, when it is above zero, its outstanding balance,
 * and reports a Pay now tap to the listener before closing. onCreate applies the style and closes
 * a sheet that has no vehicle. onCreateDialog fills the views and captures the sheet's behaviour,
 * and onStart, which runs after the dialog exists, collapses it.
 */
package app.rx.vehicles

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.tps.payment.CardInfo
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import java.util.Locale

class OutstandingPaymentSheet(private val vehicle: Vehicle?,
                              info: CardInfo?,
                              private val listener: OutstandingPaymentListener?)
    : BottomSheetDialogFragment() {

    /**
     * The framework re-creates a showing sheet through this (device turned, process restored).
     * The vehicle and listener are not kept, so such a sheet closes itself in onCreate.
     */
    constructor() : this(null, null, null)

    /**
     * Assigned in onCreateDialog and read in onStart; reading it before the dialog is built
     * throws, because a lateinit property has no default value.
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
        val contentView = View.inflate(context, R.layout.bottom_sheet_vehicle_outstanding_payment, null)
        dialog.setContentView(contentView)
        // The behaviour belongs to the container that BottomSheetDialog wraps the content in, not
        // to the inflated layout, so the parent is passed to from().
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)

        contentView.findViewById<TextView?>(R.id.textPlate)?.let {
            // Locale.ROOT keeps the upper-casing of the state independent of the device language;
            // code "A", number "123" and state "ab" give "A 123 AB".
            val plate = "${vehicle.code} ${vehicle.number} ${vehicle.state.uppercase(Locale.ROOT)}"
            it.text = plate
        }

        // A null, zero or negative balance leaves the balance text at the visibility set in its
        // layout. Otherwise the amount is divided by 100 and formatted with the vehicle's
        // currency.
        vehicle.outstandingBalance?.takeIf { it > 0 }?.let {
            val balance = it / 100
            contentView.findViewById<TextView?>(R.id.textOutstandingBalance)?.let {
                it.text = context?.getString(R.string.tps_my_vehicles_vehicle_outstanding_payment_outstanding_balance_text, balance.toString(), vehicle.currency)
            }

            contentView.findViewById<TextView?>(R.id.textOutstandingBalance)?.let {
                it.visibility = View.VISIBLE
            }
        }

        contentView.findViewById<MaterialButton?>(R.id.buttonPayNow)?.let {
            it.setOnSafeClickListener {
                listener?.onPayNow()
                // The sheet closes even when there is no listener.
                dismiss()
            }
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so a sheet that returns to the foreground reopens at its
        // collapsed height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    interface OutstandingPaymentListener {
        fun onPayNow()
    }
}
