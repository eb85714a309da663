/*
 * Binds Store entries into data-bound tiles sized from a third of the screen width. Logo taps go
 * through an ItemViewClickListener built with this adapter and the holder.
 */
package app.home.fragment

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import app.databinding.StoreBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store

class OnlineShopAdapter(dataSource: ArrayList<Store>) : BaseRecyclerAdapter<BaseViewHolder>() {

    private val stores: ArrayList<Store> = dataSource

    override fun getDataCount(): Int {
        return stores.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: StoreBinding = DataBindingUtil.inflate(inflater!!, R.layout.item_moe_home_smbu_online_shop, parent, false)
        return OnlineShopHolder(binding)
    }

    inner class OnlineShopHolder(val binding: StoreBinding) : BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {
            // When no context is available, 105 pixels is used instead. For example, a
            // 1080-pixel-wide screen gives 1080 / 3 = 360, so tiles are 320 wide and 330 tall.
            val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 105
            binding.container.layoutParams.width = (screenWidth / 3) - 40
            binding.container.layoutParams.height = (screenWidth / 3) - 30
            // These padding values are raw pixels, not dp.
            binding.container.setPadding(8, 8, 8, 8)

            binding.logo.setOnClickListener(ItemViewClickListener(this@OnlineShopAdapter, this))
            binding.store = stores[position]
            binding?.executePendingBindings()
        }
    }
}
