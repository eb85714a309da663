/*
 * Shows a list of FilterItem rows in a RecyclerView, each inflated from HeaderBinding and bound to
 * the item at its position. Row clicks go to the base adapter's onItemClick together with the
 * holder. FilterItem is observable, so changing selected makes bound views refresh.
 */
package app.mapping.list

import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderBinding
import app.ui.util.setOnSafeClickListener
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder

class FilterAdapter(val dataSource: ArrayList<FilterItem>) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount(): Int = dataSource.size

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The !! throws if inflater is still null when the first holder is created.
        val binding = HeaderBinding.inflate(inflater!!, parent, false)
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder(var binding: HeaderBinding) : BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            // Each bind replaces the row's click listener, so a recycled row never keeps its
            // earlier one.
            itemView.setOnSafeClickListener {
                // Drops clicks that arrive after the holder has lost its adapter position, for
                // example during removal.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick(it, this)
                }
            }
            binding?.header = dataSource[position]
            binding?.executePendingBindings()
        }
    }

    class FilterItem(@JvmField val itemId: Int, val iconRes: Int?, val titleRes: Int) : BaseObservable() {
        @get: Bindable
        var selected: Boolean = false
            set(value) {
                field = value
                // notify observers that the selection changed
                notifyPropertyChanged(126)
            }
    }
}
