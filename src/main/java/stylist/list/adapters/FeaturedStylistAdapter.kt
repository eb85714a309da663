/*
 * Shows featured stylists from homeLiveData, reading the list again on every count and bind; when
 * the value or the list is null, there are zero rows.
 */
package stylist.list.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.lambda.StylistViewModel
import app.ui.base.adapter.BaseListAdapter

class FeaturedStylistAdapter(
    private val viewModel: StylistViewModel
) : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // The inflater is inherited from BaseListAdapter, so the !! throws if that base has not
        // set it by this point.
        return FeaturedStylistViewHolder(inflater!!)
    }

    override fun getItemCount(): Int {
        return viewModel.homeLiveData.value?.featuredStylists?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stylist = viewModel.homeLiveData.value?.featuredStylists?.get(position)
        holder as FeaturedStylistViewHolder
        holder.binding.setViewModel(viewModel)
        holder.binding.setStylist(stylist)
        holder.binding.executePendingBindings()
    }
}
