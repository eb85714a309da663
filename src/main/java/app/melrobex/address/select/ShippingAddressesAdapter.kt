/*
 * Shows the view model's addresses as radio-button rows for picking one. Counting and binding both
 * read viewModel.addresses directly, filtered to countryIso "AE" when isUaeOnly is set, so the
 * adapter keeps no copy and must be notified when that LiveData changes. Binding checks the row
 * whose id equals selectedAddressId and stores its position in selectedIndex.
 */
package app.melrobex.address.select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressSelectionBinding
import com.dranotix.malls.features.calnedex.data.model.addresses.Address

class ShippingAddressesAdapter(val viewModel: ShippingAddressListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context

    /**
     * Must use the same filter as onBindViewHolder so positions map into the same list.
     */
    override fun getItemCount(): Int {
        return if (viewModel.isUaeOnly) {
            viewModel.addresses.value?.data?.filter { it.countryIso == "AE" }?.size ?: 0
        } else {
            viewModel.addresses.value?.data?.size ?: 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        val inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        if (rawHolder !is AddressViewHolder) return
        val holder = rawHolder
        // The filter runs again on every bind, so positions stay in step with getItemCount only
        // while the flag and data are unchanged.
        val index = holder.adapterPosition
        val address: Address? = if (viewModel.isUaeOnly) {
            viewModel.addresses.value?.data?.filter { it.countryIso == "AE" }?.get(index)
        } else {
            viewModel.addresses.value?.data?.get(index)
        }
        holder.binding.setAddressOption(viewModel)
        holder.binding.setSelectedAddress(address)

        // The old listener is removed first, so setting isChecked on a recycled row does not fire
        // the listener built for its previous address.
        holder.binding.addressRadio.setOnCheckedChangeListener(null)
        if (address?.id == viewModel.selectedAddressId) {
            holder.binding.addressRadio.isChecked = true
            viewModel.selectedIndex.value = holder.adapterPosition
        } else holder.binding.addressRadio.isChecked = false

        holder.binding.addressRadio.setOnCheckedChangeListener(AddressCheckedListener(this, holder, address))


        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous address.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AddressViewHolder(
            AddressSelectionBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    inner class AddressViewHolder(val binding: AddressSelectionBinding) : RecyclerView.ViewHolder(binding.root)
}
