/*
 * Binds a list of stores into grid cells that show each store's name. The adapter reports the list
 * size and inflates StoreItemBinding, and each holder sets its store and click handler on bind.
 */
package app.home.feed

import android.view.ViewGroup
import app.databinding.StoreItemBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.landerel.maf.data.usecases.stores.Store

class CalneDexShopAdapter(private val dataSource: ArrayList<Store>) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount() = dataSource.size

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return CalneDexShopViewHolder(
            StoreItemBinding.inflate(
                inflater!!,
                parent, false
            )
        )
    }

    inner class CalneDexShopViewHolder(private val binding: StoreItemBinding) :
        BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            // Set again on every bind, since holders are reused for other positions.
            binding.nameText.setOnClickListener(
                GridItemClickListener(
                    this@CalneDexShopAdapter,
                    this
                )
            )
            // executePendingBindings applies the new store at once, so a recycled cell does not
            // keep showing the previous store.
            binding.store = dataSource[position]
            binding.executePendingBindings()
        }

    }

}
