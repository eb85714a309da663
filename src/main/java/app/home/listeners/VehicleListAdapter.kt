/*
 * Adapts a vehicle list to a recycler view, inflating one data-bound item per vehicle. The count
 * is read directly from the list. Each holder binds the vehicle at its position and attaches a
 * click listener to the title.
 */
package app.home.listeners

import android.view.ViewGroup
import app.databinding.ItemSmartParkingVehiclesBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import java.util.ArrayList

class VehicleListAdapter(private val vehicles: ArrayList<Vehicle>) : BaseRecyclerAdapter<VehicleListAdapter.VehicleViewHolder>() {

    override fun getDataCount(): Int {
        return vehicles.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding = 
            ItemSmartParkingVehiclesBinding.inflate(inflater!!, parent, false)
        return VehicleViewHolder(binding)
    }

    inner class VehicleViewHolder(binding: ItemSmartParkingVehiclesBinding) : BaseBindingViewHolder(binding) {
        var binding: ItemSmartParkingVehiclesBinding = binding
        
        override fun bind(position: Int) {
            // A new listener is created on every bind and replaces the old one on recycled
            // holders.
            binding.title.setOnClickListener(TabItemClickListener(this@VehicleListAdapter, this))
            // The vehicle is set through the binding held by the base holder
            (mBinding as ItemSmartParkingVehiclesBinding).setVehicle(vehicles[position])
            // Applies bindings now, so the row shows the new vehicle before it is laid out.
            mBinding.executePendingBindings()
        }
    }
}
