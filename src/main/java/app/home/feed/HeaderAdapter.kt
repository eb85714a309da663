/*
 * Binds stores into action rows whose share button hands the holder and the adapter to
 * AdapterItemClickListener. Each bind attaches the store to StoreActionBinding and applies it at
 * once.
 */
package app.home.feed

import android.view.View
import android.view.ViewGroup
import app.databinding.StoreActionBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.landerel.maf.data.usecases.stores.Store

class HeaderAdapter(val dataSource: ArrayList<Store>) : BaseRecyclerAdapter<BaseViewHolder>() {

    /**
     * Optional tap callback that stays null until a caller assigns it. This class never invokes it
     * itself.
     */
    var onStoreClicked: ((view: View, position: Int, store: Store) -> Unit)? = null

    override fun getDataCount() = dataSource.size

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        HeaderViewHolder(
            StoreActionBinding.inflate(
                inflater!!,
                parent,
                false
            )
        )


    inner class HeaderViewHolder(private val binding: StoreActionBinding) :
        BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            binding.shareButton.setOnClickListener(
                AdapterItemClickListener(
                    this,
                    this@HeaderAdapter
                )
            )
            // Applied immediately so a reused row shows this store rather than the one it held
            // before.
            binding.setStore(dataSource[position])
            binding.executePendingBindings()
        }
    }

}
