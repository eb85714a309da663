/*
 * Renders collection locations in a RecyclerView, reading the list straight from the view model's
 * locations value instead of keeping its own copy. Each row shows the mall name as its title and
 * the store name as its subtitle.
 */
package app.collection.locations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.TitleSubtitleBinding
import com.belongi.citycenter.R

class CollectionLocationsAdapter(private val viewModel: CollectionLocationViewModel) :
    BaseListAdapter() {

    /**
     * The non-null assertion requires locations to be set before RecyclerView asks for the count,
     * or this throws NullPointerException.
     */
    override fun getItemCount(): Int = viewModel.locations.value!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionLocationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding : TitleSubtitleBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_collection_locations_layout,
            parent,
            false
        )
        return CollectionLocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CollectionLocationViewHolder
        // The safe call means a null list leaves the row unbound, but an out-of-range position
        // still throws.
        val item = viewModel.locations.value?.get(position)
        item?.let {
            holder.binding.subtitle = it.storeName
            holder.binding.title = it.mallName

            // Applies the bindings now, so the row shows its text before RecyclerView measures it.
            holder.binding.executePendingBindings()
        }
    }

    inner class CollectionLocationViewHolder(itemBinding: TitleSubtitleBinding) :
        BaseViewHolder<TitleSubtitleBinding>(itemBinding)
}
