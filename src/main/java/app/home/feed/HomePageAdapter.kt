/*
 * Renders the home feed as a RecyclerView of mixed sections held in the public items list.
 * getItemViewType reports each item's itemType, and onCreateViewHolder maps that number to a
 * layout and holder. onBindViewHolder then picks a branch by the item's Kotlin type and casts the
 * holder, so an item's type and its itemType must agree. Most sections build a nested horizontal
 * list or a three-column grid with its own child adapter on every bind, and send taps back to the
 * shared HomeAdapterListener. Callers fill items and must notify the adapter themselves.
 */
package app.home.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBindingBase
import app.databinding.RecyclerButtonBinding
import app.databinding.RecyclerListBinding
import app.databinding.RecyclerViewBinding
import app.databinding.StoreListBinding
import i.a0.a.g.f.widget.EdgeSpaceItemDecoration
import app.ui.util.getImageLoader
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.newarrivals.view.NewArrivalsConstraint
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.data.usecases.stores.Store

class HomePageAdapter(
    private val context: Context,
    private val spanCount: Int,
    val listener: HomeAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable. Nothing in this class calls notify after the list changes, so whoever
     * edits it must notify the adapter before RecyclerView shows the new rows.
     */
    val items = arrayListOf<HomeItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The returned number selects the case in onCreateViewHolder; for example, an ExploreItem
     * yields 1 and gets a ServiceListViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    /**
     * Branches are tested in order, so an item that matches more than one type is bound by the
     * first. Each cast throws ClassCastException if the item's itemType created a different
     * holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is ItemsSection) {
            val h = holder as ServiceListViewHolder
            // The section title is written into the list binding's emptyView.
            h.binding.emptyView.setText(item.title)

            // A fresh layout manager and child adapter replace the previous ones on each bind, so
            // a recycled holder keeps no rows from the item it showed before.
            h.binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            h.binding.recyclerView.adapter = CircleIconAdapter(spanCount, listener::onExploreItemClicked).also {
                it.datasource.clear()
                it.datasource.addAll(item.items)
                it.notifyDataSetChanged()
            }
        } else if (item is TitledSection) {
            // Title and banner rows have no binding, so their views are looked up by id on each
            // bind.
            val h = holder.itemView
            h.findViewById<TextView>(R.id.textTitle).text = item.title
        } else if (item is BannerSection) {
            val h = holder.itemView
            h.findViewById<TextView>(R.id.textTitle).text = item.title
            context.getImageLoader().load(item.imageUrl)
                .into(h.findViewById<ImageView>(R.id.image))
            h.setOnClickListener(ShoppingOnlineClickListener(this, item))
        } else if (item is EventOffersItem) {
            val binding = (holder as EventViewHolder).binding
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = EventOfferAdapter(spanCount, item.offers, listener::onEventOfferItemClicked)
            // The loop walks from the end so that removing at index i does not shift indices still
            // to be visited; with decorations [A, Edge, Edge] it removes 2, then 1, and keeps A.
            // Without it, each rebind of a recycled holder would add another spacing decoration.
            for (i in binding.recyclerView.itemDecorationCount - 1 downTo 0) {
                if (binding.recyclerView.getItemDecorationAt(i) is EdgeSpaceItemDecoration) {
                    binding.recyclerView.removeItemDecorationAt(i)
                }
            }
            // Edge spacing is added only for two or more offers; a single offer gets none.
            if (item.offers.size > 1) {
                binding.recyclerView.addItemDecoration(
                    EdgeSpaceItemDecoration(item.offers.size,
                        context.resources.getDimension(R.dimen.item_event_padding).toInt(), 0))
            }
        } else if (item is ShoppingOnlineItem) {
            val binding = (holder as ShoppingOnlineViewHolder).binding
            // Three columns, so seven stores fill two full rows and one cell of a third.
            binding.recycler.layoutManager = GridLayoutManager(context, 3)
            val storeAdapter = ShoppingOnlineAdapter(item.stores)
            storeAdapter.animateItems = false
            // The lambda captures this item's stores list, so the tapped position indexes the same
            // list the child adapter was built from.
            storeAdapter.setOnItemClickListener { _, position ->
                listener.onShoppingOnlineStoreClicked(item.stores[position])
            }
            binding.recycler.adapter = storeAdapter
            binding.image.setOnClickListener(ShoppingInfoClickListener(this))
            binding.button.setOnClickListener(ShoppingShowAllClickListener(this))
        } else if (item is TrendsItem) {
            val binding = (holder as TrendsViewHolder).binding
            binding.recyclerItems.layoutManager = GridLayoutManager(context, 3)
            val storeAdapter = TrendsStoreAdapter(item.stores)
            storeAdapter.animateItems = false
            storeAdapter.setOnItemClickListener { _, position ->
                listener.onTrendStoreClicked(item.stores[position])
            }
            binding.recyclerItems.adapter = storeAdapter
            binding.buttonAction.setOnClickListener(ExploreTrendsClickListener(this))
            binding.imageIcon.setOnClickListener(TrendsInfoClickListener(this))
        } else if (item is CalneDexItem) {
            val binding = (holder as CalneDexViewHolder).binding
            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            val shopAdapter = CalneDexShopAdapter(item.stores)
            shopAdapter.animateItems = false
            shopAdapter.setOnItemClickListener { _, position ->
                listener.onCalneDexShopClicked(item.stores[position])
            }
            binding.recyclerView.adapter = shopAdapter
            binding.actionButton.setOnClickListener(ExploreOnlineShopClickListener(this))
        } else if (item is NewArrivalsItem) {
            holder.itemView.findViewById<NewArrivalsConstraint>(R.id.productsRecycler).setDataList(
                item.products.orEmpty()
            )
            // Taps are dispatched by the id of the tapped view. Product and wishlist taps do
            // nothing when products is null, while the shop-online view calls the listener
            // regardless.
            holder.itemView.findViewById<NewArrivalsConstraint>(R.id.productsRecycler).setOnItemClickListener { view, position ->
                when(view.id) {
                    R.id.layoutProductRoot -> {
                        item.products?.get(position)?.let { listener.onSMBUProductClicked(it) }
                    }
                    R.id.imageWishlist -> {
                        item.products?.get(position)?.let {
                            listener.onSMBUProductWishListClicked(
                                it
                            )
                        }
                    }
                    R.id.layoutShopOnline -> {
                        listener.onSMBUShopOnlineClicked()
                    }
                }
            }
        }
    }

    /**
     * Any number without a case, such as 2, falls back to the image-with-title layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ServiceListViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_home_horizontal_service_list, parent, false))
            0 -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_title, parent, false))
            3 -> EventViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_horizontal_events_item, parent, false))
            4 -> ShoppingOnlineViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_home_shopping_online, parent, false))
            5 -> TrendsViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_home_trends, parent, false))
            7 -> CalneDexViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_home_smbu_online, parent, false))
            6 -> NewArrivalsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_new_arrival_root, parent, false))

            else -> ImageWithTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_image_with_title, parent, false))
        }
    }

    /**
     * Holders wrap either a data binding or a plain root view; the plain ones are read through
     * findViewById in onBindViewHolder.
     */
    internal class ServiceListViewHolder(val binding: RecyclerListBinding) : RecyclerView.ViewHolder(
        binding.root)
    internal class TitleViewHolder(root: View) : RecyclerView.ViewHolder(root)
    internal class ImageWithTitleViewHolder(root: View) : RecyclerView.ViewHolder(root)
    internal class NewArrivalsViewHolder(root: View) : RecyclerView.ViewHolder(root)
    internal class EventViewHolder(val binding: RecyclerViewBinding) : RecyclerView.ViewHolder(
        binding.root)

    /**
     * Each HomeItem class fixes its itemType, which must match the case in onCreateViewHolder that
     * builds the holder its bind branch casts to: 3 events, 4 shopping online, 5 trends, 6 new
     * arrivals, 7 the online shop grid.
     */
    internal class EventOffersItem(val offers: ArrayList<EventOffer<*>>) : HomeItem {
        override val itemType get() = 3
    }

    internal class ShoppingOnlineViewHolder(val binding: RecyclerBindingBase) :
        RecyclerView.ViewHolder(binding.root)
    internal class TrendsViewHolder(val binding: StoreListBinding) : RecyclerView.ViewHolder(
        binding.root)
    internal class CalneDexViewHolder(val binding: RecyclerButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    internal class ShoppingOnlineItem(val stores: ArrayList<Store>) : HomeItem {
        override val itemType get() = 4
    }

    internal class TrendsItem(val stores: ArrayList<Store>) : HomeItem {
        override val itemType get() = 5
    }

    internal class CalneDexItem(val stores: ArrayList<Store>) : HomeItem {
        override val itemType get() = 7
    }

    /**
     * products is nullable; the new arrivals widget then receives an empty list.
     */
    internal class NewArrivalsItem(val products: List<ProductData>?) : HomeItem {
        override val itemType get() = 6
    }

    /**
     * The title is read from a string resource on every access, which is why the context is kept;
     * itemType 1 pairs this item with ServiceListViewHolder.
     */
    internal class ExploreItem(private val context: Context, override val items: ArrayList<out CircleIconAdapter.CircleIcon>) : ItemsSection {
        override val title: String get() = context.getString(R.string.home_item_explore)
        override val itemType get() = 1
    }
}
