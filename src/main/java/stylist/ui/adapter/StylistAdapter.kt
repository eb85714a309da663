/*
 * Binds the stylists held in StylistRequestViewModel's LiveData to RecyclerView rows. The count
 * and the items are read from the LiveData's current value on every call, so the adapter must be
 * notified after that value changes.
 */
package stylist.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import stylist.sessionrequest.StylistRequestViewModel

class StylistAdapter(private val viewModel: StylistRequestViewModel)
    : BaseListAdapter() {

    /**
     * A null value or a null stylists list yields zero rows.
     */
    override fun getItemCount(): Int
            = viewModel.stylistsLiveData.value?.stylists?.size?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int)
    : RecyclerView.ViewHolder {
        // inflater!! throws if the base adapter's inflater is still null.
        return StylistViewHolder(inflater!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        holder as StylistViewHolder
        val stylist = viewModel.stylistsLiveData.value?.stylists?.get(position)
        holder.binding.setViewModel(viewModel)
        holder.binding.setStylist(stylist)
        holder.binding.executePendingBindings()
    }
}
