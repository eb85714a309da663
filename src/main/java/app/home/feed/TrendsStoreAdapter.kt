/*
 * Lists trending stores by name through StoreNameBinding, and tapping a name passes the adapter
 * and the holder to TrendsBinderClickListener. Each bind sets the store at its position and
 * applies the binding at once.
 */
package app.home.feed

import android.view.ViewGroup
import app.databinding.StoreNameBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.landerel.maf.data.usecases.stores.Store

class TrendsStoreAdapter(private val dataSource: ArrayList<Store>) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount() = dataSource.size

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        TrendsStoreViewHolder(
            StoreNameBinding.inflate(
                inflater!!,
                parent,
                false
            )
        )


    inner class TrendsStoreViewHolder(private val binding: StoreNameBinding) :
        BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {
            // Set on every bind because the holder is recycled across positions.
            binding.storeName.setOnClickListener(
                TrendsBinderClickListener(
                    this@TrendsStoreAdapter,
                    this
                )
            )
            // Indexing assumes position is below dataSource.size, as getDataCount reports.
            binding.setStore(dataSource[position])
            binding.executePendingBindings()
        }

    }

}
