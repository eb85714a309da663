/*
 * Displays the user's vehicles in a RecyclerView and passes a click on a row to onItemClicked with
 * that row's vehicle. Each row shows the plate, whether the vehicle is private or rental with the
 * rental period, and at most one warning, about an outstanding balance or a missing card. The
 * Context comes from the parent when a row is inflated and is used when binding.
 */
package app.rx.vehicles

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import kotlinx.android.synthetic.main.item_tps_my_vehicle.view.*
import java.text.SimpleDateFormat
import java.util.Locale

class VehicleAdapter(private val onItemClicked: (Vehicle) -> (Unit), init: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var vehicles = arrayListOf<Vehicle>()
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return vehicles.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vehicle = vehicles[position]

        // Joins code, number and uppercased state with spaces, so code A, number 12345 and state
        // dxb give "A 12345 DXB".
        holder.itemView.textPlate?.text =
            vehicle.code + " " + vehicle.number + " " + vehicle.state.uppercase(Locale.ROOT)

        // Private vehicles hide the date line; rental ones show start and end dates as dd.MM.yy in
        // the device locale.
        if (!vehicle.isRental) {
            holder.itemView.textPrivateRental?.text = context.getString(R.string.tps_my_vehicles_list_private_text)
            holder.itemView.textDate?.visibility = View.GONE
        } else {
            holder.itemView.textPrivateRental?.text = context.getString(R.string.tps_my_vehicles_list_rental_text)

            val startDate = SimpleDateFormat(
                "dd.MM.yy",
                Locale.getDefault()
            ).format(vehicle.startDate)
            val endDate = SimpleDateFormat(
                "dd.MM.yy",
                Locale.getDefault()
            ).format(vehicle.endDate)

            holder.itemView.textDate?.text = "$startDate - $endDate"
            holder.itemView.textDate?.visibility = View.VISIBLE
        }

        // A balance above zero takes priority over a missing card, so a vehicle with both shows
        // only the balance warning; with neither, the warning is hidden.
        if (vehicle.outstandingBalance != null && vehicle.outstandingBalance!! > 0) {
            holder.itemView.textAssociatedCardWarning?.visibility = View.VISIBLE
            holder.itemView.textAssociatedCardWarning?.text =
                context.getString(R.string.tps_outstanding_balance_warning)

        } else if (vehicle.associatedCard.isNullOrEmpty()) {
            holder.itemView.textAssociatedCardWarning?.visibility = View.VISIBLE
            holder.itemView.textAssociatedCardWarning?.text =
                context.getString(R.string.tps_associated_card_warning)

        } else {
            holder.itemView.textAssociatedCardWarning?.visibility = View.GONE
        }


        // A new listener is set on every bind, replacing the one left from the row's previous
        // vehicle.
        holder.itemView.setOnSafeClickListener {
            onItemClicked(vehicle)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_tps_my_vehicle, parent, false)
        return VehicleViewHolder(view)
    }

    class VehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
