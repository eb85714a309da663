/*
 * Shows a list of vehicle plate rows with single-choice radio buttons, plus an optional trailing
 * "add vehicle" row. Each item binds its own view and reports clicks through the two callbacks
 * passed to the adapter. The adapter holds the shared selection state in selectedPosition, which
 * every vehicle row compares against when it binds.
 */
package app.evnolix.rx

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.core2.AdapterItem
import app.core2.ItemAdapter
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class EvnoLixVehiclesAdapter(
        context: Context,
        private val onVehicleClicked: (Int) -> Unit,
        private val onAddVehicleClicked: () -> Unit
) : ItemAdapter(context) {

    /**
     * Index of the checked vehicle row; -1 means no row has been chosen yet.
     */
    var selectedPosition = -1

    /**
     * Maps 0 to the vehicle row layout and 1 to the add row layout, the same values that the two
     * item types return from getViewType; any other value yields -1.
     */
    override fun getItemLayout(position: Int): Int {
        return when (position) {
            0 -> R.layout.item_reserved_parking_vehicle
            1 -> R.layout.item_reserved_parking_add
            else -> -1
        }
    }

    data class EvnoLixVehicleItem(
            val plateNumber: String
    ) : AdapterItem<EvnoLixVehiclesAdapter> {
        override fun bind(context: Context, view: View, adapter: EvnoLixVehiclesAdapter, position: Int) {
            with(view) {
                val rb = findViewById<RadioButton>(R.id.radioSelectedVehicle)
                // The check is derived from the shared index on every bind, so a recycled view
                // never keeps a stale check.
                rb.isChecked = (position == adapter.selectedPosition)
                view.setOnSafeClickListener {
                    // The old index is saved before it is overwritten so that both rows can be
                    // redrawn: the newly checked one and the one losing its check. On the first
                    // click the old index is still -1.
                    val oldPosition = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(oldPosition)
                    adapter.onVehicleClicked(position)
                }
                findViewById<TextView>(R.id.textPlate).text = plateNumber
            }
        }

        /**
         * Must match the vehicle row layout key in getItemLayout.
         */
        override fun getViewType(): Int = 0
    }

    class AddVehicleItem : AdapterItem<EvnoLixVehiclesAdapter> {
        override fun bind(context: Context, view: View, adapter: EvnoLixVehiclesAdapter, position: Int) {
            view.setOnSafeClickListener { adapter.onAddVehicleClicked() }
        }

        /**
         * Must match the add row layout key in getItemLayout.
         */
        override fun getViewType(): Int = 1
    }
}
