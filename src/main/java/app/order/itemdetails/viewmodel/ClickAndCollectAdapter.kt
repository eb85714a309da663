/*
 * Lists the click-and-collect stores held in the view model, showing at most the first three. Each
 * row shows the store name as subtitle and the mall name as title, and only the last displayed row
 * is enabled. displayCount is used by both getItemCount and onBindViewHolder and rereads the store
 * list from the view model each time.
 */
package app.order.itemdetails.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.BooleanFlagBinding
import com.belongi.citycenter.R

class ClickAndCollectAdapter(val viewModel: OrderDetailsViewModel) : BaseListAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CollectionViewHolder).let {
            val stores = viewModel.clickAndCollectStores.value
            val store = stores?.get(position)
            store?.let { item ->
                it.binding.subtitleText.text = item.storeName
                it.binding.titleText.text = item.mallName
                // Example: with five stores displayCount is 3, so only position 2 is enabled; with
                // two stores only position 1 is.
                it.binding.enabled = (position == displayCount - 1)
                it.binding.executePendingBindings()
            }

        }
    }

    override fun getItemCount(): Int {
        return displayCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            BooleanFlagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(binding)
    }

    inner class CollectionViewHolder(itemBinding: BooleanFlagBinding) :
        BaseViewHolder<BooleanFlagBinding>(itemBinding)

    // At most the first three stores are shown
    val displayCount: Int get() {
        /**
         * The !! calls throw while the store list is still null, so stores must be posted before
         * the list is laid out.
         */
        return if(viewModel.clickAndCollectStores.value?.size!! > 3) {
            // Slicing 0..2 from a list of more than three always yields size 3.
            viewModel.clickAndCollectStores.value?.slice(0..2)?.size!!
        } else {
            viewModel.clickAndCollectStores.value?.size!!
        }
    }
}
