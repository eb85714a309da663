/*
 * Lists packages from homeLiveData, reading the item count and each bound package live each time;
 * when the value or the list is null, there are zero rows.
 */
package stylist.list.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.lambda.StylistViewModel
import app.ui.base.adapter.BaseListAdapter

class PackageAdapter(private val viewModel: StylistViewModel) : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // This depends on BaseListAdapter having set the inflater before any holder is created;
        // otherwise the !! throws.
        return PackageViewHolder(inflater!!)
    }

    override fun getItemCount(): Int {
        return viewModel.homeLiveData.value?.packages?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val p = viewModel.homeLiveData.value?.packages?.get(position)
        holder as PackageViewHolder
        holder.binding.setViewModel(viewModel)
        holder.binding.setPackage(p)
        holder.binding.executePendingBindings()
    }
}
