/*
 * Shows a mixed list of favorites in a RecyclerView, choosing a row layout by each item's runtime
 * class. getItemViewType maps a class to a view type id, createItemViewHolder maps that id to a
 * data-binding holder, and each holder's bind casts the item at its position back to the class it
 * expects. In the store, product, offer and event holders, clicks on the row and on one inner view
 * go through onItemClick to the optional itemClickListener. The listener is cleared when the
 * adapter is detached from its RecyclerView.
 */
package app.favorites

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.favorites.FavoriteObservable
import app.databinding.AbstractEventItemBinding
import app.databinding.OfferItemBinding
import app.databinding.ProductDetailBinding
import app.databinding.StoreInfoBinding
import app.databinding.TitledTextBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store

internal class FavoritesAdapter(val dataList: List<Any>) : BaseRecyclerAdapter<BaseViewHolder>() {
    /**
     * Receives the clicked view, the adapter position read at click time and the item there; while
     * null, clicks are ignored.
     */
    var itemClickListener: ((View, Int, Any) -> Unit)? = null
    /**
     * Exposed as a plain Java field; it refers to the same list object as dataList, so both always
     * show the same contents.
     */
    @JvmField
    val items: List<Any> = dataList

    /**
     * Counts dataList only; getItemViewType uses it to detect an empty list.
     */
    override fun getDataCount(): Int = dataList.size

    /**
     * The first matching check wins. Items of no listed class get the base view type, which
     * createItemViewHolder turns into a header holder.
     */
    override fun getItemViewType(position: Int): Int {
        // With no data, dataList is never indexed and the base class decides the type.
        return if (getDataCount() == 0) {
            super.getItemViewType(position)
        } else {
            when {
                dataList[position] is Store -> VIEW_TYPE_STORE
                dataList[position] is StoreProduct -> VIEW_TYPE_PRODUCT
                dataList[position] is Offer -> VIEW_TYPE_OFFER
                dataList[position] is Event -> VIEW_TYPE_EVENT
                // VIEW_TYPE_HEADER has no case of its own in createItemViewHolder; its else branch
                // gives it the header holder.
                dataList[position] is FavoriteObservable -> VIEW_TYPE_HEADER
                else -> super.getItemViewType(position)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Example: an Offer at position 2 gets type 3 and is inflated from OfferItemBinding, while
        // type 5 and any base type fall through to HeaderViewHolder.
        return when (viewType) {
            // inflater comes from the base class and must be set before holders are created, or
            // the !! throws.
            VIEW_TYPE_STORE -> StoreViewHolder(StoreInfoBinding.inflate(inflater!!, parent, false))
            VIEW_TYPE_PRODUCT -> ProductViewHolder(ProductDetailBinding.inflate(inflater!!, parent, false))
            VIEW_TYPE_OFFER -> OfferViewHolder(OfferItemBinding.inflate(inflater!!, parent, false))
            VIEW_TYPE_EVENT -> EventViewHolder(AbstractEventItemBinding.inflate(inflater!!, parent, false))
            else -> HeaderViewHolder(TitledTextBinding.inflate(inflater!!, parent, false))
        }
    }

    /**
     * Shared entry point for every holder's click listeners; a NO_POSITION value, which
     * adapterPosition reports for a row being removed, is dropped here as well as in the holders.
     */
    fun onItemClick(view: View, position: Int, item: Any) {
        if (position != RecyclerView.NO_POSITION) {
            itemClickListener?.invoke(view, position, item)
        }
    }

    internal inner class HeaderViewHolder(val binding: TitledTextBinding) : BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            // executePendingBindings applies the model now rather than on the next frame, so a
            // recycled row does not briefly show its previous item.
            binding.setModel(dataList[position] as FavoriteObservable)
            binding.executePendingBindings()
        }
    }

    internal inner class StoreViewHolder(val binding: StoreInfoBinding) : BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            // The row and its favorite icon report the same item, using the position read at
            // click time.
            itemView.setOnClickListener { v -> adapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) onItemClick(v, p, dataList[p]) } }
            binding.favoriteImage.setOnClickListener { v -> adapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) onItemClick(v, p, dataList[p]) } }
            // The cast holds because getItemViewType gives VIEW_TYPE_STORE only to Store items.
            binding.setStore(dataList[position] as Store)
            binding.executePendingBindings()
        }
    }

    internal inner class ProductViewHolder(val binding: ProductDetailBinding) : BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            // Same click pattern as the store holder, but the second listener goes on the logo
            // image.
            itemView.setOnClickListener { v -> adapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) onItemClick(v, p, dataList[p]) } }
            binding.imageLogo.setOnClickListener { v -> adapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) onItemClick(v, p, dataList[p]) } }
            binding.setProduct(dataList[position] as StoreProduct)
            binding.executePendingBindings()
        }
    }

    internal inner class OfferViewHolder(val binding: OfferItemBinding) : BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            itemView.setOnClickListener { v -> adapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) onItemClick(v, p, dataList[p]) } }
            binding.favoriteImage.setOnClickListener { v -> adapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) onItemClick(v, p, dataList[p]) } }
            binding.setOffer(dataList[position] as Offer)
            binding.executePendingBindings()
        }
    }

    internal inner class EventViewHolder(val binding: AbstractEventItemBinding) : BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            itemView.setOnClickListener { v -> adapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) onItemClick(v, p, dataList[p]) } }
            binding.favoriteImage.setOnClickListener { v -> adapterPosition.let { p -> if (p != RecyclerView.NO_POSITION) onItemClick(v, p, dataList[p]) } }
            binding.setEvent(dataList[position] as Event)
            binding.executePendingBindings()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing the listener drops the adapter's reference to the callback and whatever it
        // captures; later clicks then do nothing.
        itemClickListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Ids must stay distinct. Each maps to one holder class in createItemViewHolder.
     */
    private companion object {
        private const val VIEW_TYPE_STORE = 1
        private const val VIEW_TYPE_PRODUCT = 2
        private const val VIEW_TYPE_OFFER = 3
        private const val VIEW_TYPE_EVENT = 4
        private const val VIEW_TYPE_HEADER = 5
    }
}
