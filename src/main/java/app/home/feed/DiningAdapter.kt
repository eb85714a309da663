/*
 * Lists dining stores, binding each store to AbstractStoreBinding and filling the location line by
 * hand from the store's parking and floor values. A tap on the container goes to
 * DiningClickListener with the adapter and the holder.
 */
package app.home.feed

import android.view.ViewGroup
import app.databinding.AbstractStoreBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.landerel.maf.data.usecases.stores.Store

class DiningAdapter(private val dataSource: ArrayList<Store>) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount() = dataSource.size


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        DiningViewHolder(
            AbstractStoreBinding.inflate(
                inflater!!,
                parent,
                false
            )
        )


    inner class DiningViewHolder(private val binding: AbstractStoreBinding) :
        BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            val store = dataSource[position]
            // The listener is rebuilt on each bind so it refers to this holder's current position.
            binding.container.setOnClickListener(DiningClickListener(this@DiningAdapter, this))
            binding.store = store
            binding.executePendingBindings()
            // Shows parking and floor together when both are known, otherwise whichever one is set
            if (!store.parking.isNullOrEmpty() && !store.floor.isNullOrEmpty()) {
                // With parking "P2" and floor "Ground" the text reads "P2,Ground", with no space
                // after the comma.
                binding.locationText.text = dataSource[position].parking + "," + dataSource[position]?.floor
            } else if (!store.floor.isNullOrEmpty()) {
                binding.locationText.text = dataSource[position].floor.toString()
            } else if (!store.parking.isNullOrEmpty()) {
                binding.locationText.text = dataSource[position].parking.toString()
            } else {
                // Cleared explicitly because a recycled view would otherwise keep the previous
                // store's location.
                binding.locationText.text = ""
            }
        }

    }

}
