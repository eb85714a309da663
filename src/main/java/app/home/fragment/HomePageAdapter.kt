/*
 * Renders the mall home screen as one vertical RecyclerView of mixed rows, each a HomeItem whose
 * itemType selects a layout. getItemViewType passes that type to onCreateViewHolder, which
 * inflates the matching layout into an empty holder class. onBindViewHolder then ignores the
 * holder class and picks its work from the item's own class, filling views by id and wiring nested
 * lists and buttons to HomeActionListener. Callers own the items list and must fill it before
 * binding. The nested item classes pair each payload with a type constant from the companion
 * object.
 */
package app.home.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.BannerSection
import app.home.feed.CategoriesSection
import app.home.feed.DescriptionSection
import app.home.feed.DiningAdapter
import app.home.feed.EmptySection
import app.home.feed.EventOffer
import app.home.feed.HomeContentEntry
import app.home.feed.HomeItem
import app.home.feed.TitledSection
import app.listing.taps.NewInProductAdapter
import app.ui.util.getImageLoader
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.homecategories.HomeCategoriesConstraint
import com.dranotix.malls.features.calnedex.presentation.newin.view.NewInConstraint
import com.dranotix.calnedex.sdk.data.model.filter.CategoriesList
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.home.OffersMoe
import com.landerel.maf.data.usecases.stores.Store

class HomePageAdapter(
        private val context: Context,
        val listener: HomeActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; the adapter never calls notify itself, so whoever changes this list must
     * report the change to the RecyclerView.
     */
    val items = ArrayList<HomeItem>()

    override fun getItemCount(): Int = items.size

    /**
     * The type comes straight from the item, so an item's itemType and its class must agree with
     * the layout inflated for that type, or the bind step will look up ids that layout lacks.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Several types share one holder class and only differ by layout; the holder classes carry
        // no fields, so the layout alone decides what the bind step can find.
        return when (viewType) {
            TITLE_CELL_TYPE, TITLE_H3_CELL_TYPE -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(
                    when (viewType) {
                        TITLE_H3_CELL_TYPE -> R.layout.item_home_moe_title_h1
                        else -> R.layout.item_home_moe_title
                    }, parent, false
            ))
            DESCRIPTION_CELL_TYPE -> DescriptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_moe_description, parent, false))
            EVENTS_LIST_CELL_TYPE -> EventsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_events_moe_item, parent, false))
            // New-in rows get a ShopViewHolder too, but their layout is the new-in root, and
            // binding follows NewInItem, not the holder class.
            SMBU_ONLINE_CELL_TYPE, NEW_IN_CELL_TYPE -> ShopViewHolder(LayoutInflater.from(parent.context).inflate(
                    when (viewType) {
                        SMBU_ONLINE_CELL_TYPE -> R.layout.item_moe_home_smbu_online
                        else -> R.layout.item_home_new_in_root
                    }, parent, false
            ))
            DINNING_ITEM_CELL_TYPE -> DiningViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_dinning_list, parent, false))
            OFFER_CELL_TYPE -> OfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_offer_moe, parent, false))
            SERVICES_CELL_TYPE -> ServicesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_moe_home_services, parent, false))
            EXPLORE_HEADER_CELL_TYPE -> ExploreHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.explore_header_cell, parent, false))
            // Explore and entertainment rows inflate the same layout, so both bind branches use
            // the same view ids. Keeping two view types stops RecyclerView from reusing one kind's
            // holder for the other.
            EXPLORE_ITEM_CELL_TYPE -> ExploreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_explore_moe, parent, false))
            ENTERTAINMENT_ITEM_CELL_TYPE -> EntertainmentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_explore_moe, parent, false))
            CATEGORIES_CELL_TYPE -> CategoriesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_categories_root, parent, false))
            RETRY_CELL_TYPE -> RetryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_retry, parent, false))
            else -> ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_image_with_title, parent, false))
        }
    }

    /**
     * Dispatch runs top to bottom on the item's class, so an item matching more than one check
     * gets only the first branch. An item matching none leaves its recycled views as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is TitledSection) {
            holder.itemView.findViewById<TextView>(R.id.textTitle).text = item.title
        } else if (item is DescriptionSection) {
            holder.itemView.findViewById<TextView>(R.id.textDescriptionCell).text = item.description
        } else if (item is BannerSection) {
            holder.itemView.findViewById<TextView>(R.id.textTitle).let {
                it.text = item.title
            }
            context.getImageLoader()
                    .load(item.imageUrl)
                    .into(holder.itemView.findViewById(R.id.image))
            // Replaces any listener left by an earlier bind of this reused view.
            holder.itemView.setOnClickListener(BannerClickListener(this, item))
        } else if (item is EventsItem) {
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerEventMoeList).let {
                // A new layout manager and adapter are made on every bind, so a recycled row is
                // fully rebuilt and loses its old scroll position.
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // View.setPadding takes pixels, so this inset is 16 px on any screen density.
                it.setPadding(16, 0, 16, 0)
            }
            holder.itemView.findViewById<Button>(R.id.showEventsBtn).setOnClickListener(HomeSectionClickListener(this))
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerEventMoeList).let {
                it.adapter = EventAnnouncementAdapter(item.items) { event, pos -> listener.onItemClicked(event, pos) }
            }
        } else if (item is ShopItem) {
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerCalneDexShops).let {
                // Three columns, so seven stores fill two full rows and one cell of a third.
                it.layoutManager = GridLayoutManager(context, 3)
            }
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerCalneDexShops).let {
                it.adapter = OnlineShopAdapter(item.items).also { adapter ->
                    adapter.animateItems = false
                    // The position comes from the nested adapter, which was built from item.items,
                    // so it indexes the same list.
                    adapter.setOnItemClickListener { _, position -> listener.onStoreClicked(item.items[position], position) }
                }
            }
            holder.itemView.findViewById<Button>(R.id.discoverBrands).setOnClickListener(ExploreShopClickListener(this))
        } else if (item is NewInItem) {
            // products may be null; the null is passed through unchanged to the view.
            holder.itemView.findViewById<NewInConstraint>(R.id.recyclerProducts).setDataList(item.products)
            holder.itemView.findViewById<NewInConstraint>(R.id.recyclerProducts).setOnItemClickListener { _, position ->

                listener.onProductOpen(item.products?.get(position))

            }
            // The button shows only when there are more products than one page of
            // NewInProductAdapter holds. A null list counts as 0 and an empty list is hidden by
            // the first check, so only a longer-than-page list reveals it.
            holder.itemView.findViewById<Button>(R.id.buttonShopNewProducts)
                    .visibility = when {
                item.products?.isEmpty() == true -> View.GONE
                (item.products?.size
                        ?: 0) > NewInProductAdapter().pageSize -> View.VISIBLE
                else -> View.GONE
            }
            holder.itemView.findViewById<Button>(R.id.buttonShopNewProducts).setOnClickListener(HomeOpenClickListener(this))
        } else if (item is CategoriesSection) {
            // Also reached by DiningItem, which implements CategoriesSection, so dining rows are
            // bound here.
            holder.itemView.findViewById<RecyclerView>(R.id.rc_dinning).let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.adapter = DiningAdapter(item.item).also { adapter ->
                    adapter.animateItems = false
                    // item.item is the store list the nested DiningAdapter shows, so clicks map
                    // back to the tapped store.
                    adapter.setOnItemClickListener { _, position -> listener.onStoreSelected(item.item[position], position) }
                }
            }

            // The listener gets the whole section, categories included, not just one store.
            holder.itemView.findViewById<Button>(R.id.btn_find_restaurants).setOnClickListener(DiningCategoryClickListener(item, this))
        } else if (item is OfferItem) {
            // Only the background image is bound from the offer; no text fields are set here.
            context.getImageLoader()
                    .load(item.offer.backgroundImage)
                    .into(holder.itemView.findViewById(R.id.imageBackground))
            holder.itemView.findViewById<Button>(R.id.buttonDiscover).setOnClickListener {
                // Always reports index 0, whatever offer this row holds.
                listener.onOfferSelected(0)
            }
        } else if (item is ServicesItem) {
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerServices).let {
                it.layoutManager = GridLayoutManager(context, 2)
            }
            // Two columns; with five services the last row holds one cell.
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerServices).adapter = ServiceCellAdapter(item.items).also { adapter ->
                adapter.animateItems = false
                adapter.setOnItemClickListener { _, position -> listener.onServiceClicked(item.items[position], position) }
            }
        } else if (item is EmptySection) {
            // The header text is fixed, not taken from the item.
            holder.itemView.findViewById<TextView>(R.id.exploreHeaderTitle).text = context.getString(R.string.explore_the_mall)
        } else if (item is ExploreItem) {
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerExploresMoeList).let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.setPadding(16, 0, 16, 0)
            }
            // Explore rows keep the button text from the layout; entertainment rows replace it.
            holder.itemView.findViewById<Button>(R.id.showStoresBtn).setOnClickListener(HomeActionClickListener(this))
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerExploresMoeList).let {
                // The last argument tags the click with its source row, so the listener can tell
                // explore taps from entertainment taps.
                it.adapter = StoreAdapter(item.items) { store, pos -> listener.onStoreActionClicked(store, pos, "shop at the mall") }
            }
        } else if (item is EntertainmentItem) {
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerExploresMoeList).let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.setPadding(16, 0, 16, 0)
            }
            holder.itemView.findViewById<Button>(R.id.showStoresBtn).let {
                // Overwrites the layout's label; the separate view type keeps this text out of
                // explore rows.
                it.text = context.getString(R.string.discover_all)
                it.setOnClickListener(HomeOptionClickListener(this))
            }
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerExploresMoeList).let {
                // Same adapter as explore rows; only the tag passed to the listener differs.
                it.adapter = StoreAdapter(item.items) { store, pos -> listener.onStoreActionClicked(store, pos, "entertainment") }
            }
        } else if (item is RetryItem) {
            holder.itemView.findViewById<Button>(R.id.buttonHomeRetry).setOnClickListener(HomeRetryClickListener(this))
        } else if (item is CategoriesItem) {
            // A null CategoriesList passes null straight to the view.
            holder.itemView.findViewById<HomeCategoriesConstraint>(R.id.recyclerViewCategories).setData(item.categoriesList?.categories)
            holder.itemView.findViewById<HomeCategoriesConstraint>(R.id.recyclerViewCategories).setListener { position ->
                listener.onCategoryClicked(item.categoriesList?.categories?.get(position), position)
            }
            holder.itemView.findViewById<HomeCategoriesConstraint>(R.id.recyclerViewCategories).setViewAllListener {
                // The view-all action is routed to onDismiss, not to a category handler.
                listener.onDismiss()
            }
        }


    }

    /**
     * The holder classes add nothing to ViewHolder; they exist only so each type gets its own
     * class, and binding finds views by id on every bind.
     */
    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class EventsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ShopViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DiningViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ServicesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ExploreHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ExploreViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class EntertainmentViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CategoriesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class RetryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** The only row while the home content could not be loaded. */
    class RetryItem : HomeItem {
        override val itemType: Int
            get() = RETRY_CELL_TYPE
    }

    /**
     * The star projection lets offers of any payload type share one list.
     */
    class EventsItem(val items: ArrayList<EventOffer<*>>) : HomeItem {
        override val itemType: Int
            get() = EVENTS_LIST_CELL_TYPE
    }

    /**
     * Reports the online-shop type, so it is inflated with the online-shop layout and its
     * three-column grid.
     */
    class ShopItem(val items: ArrayList<Store>) : HomeItem {
        override val itemType: Int
            get() = SMBU_ONLINE_CELL_TYPE
    }

    /**
     * A null list is allowed; the bind step treats it as having zero products for the button
     * check.
     */
    class NewInItem(val products: List<ProductData>?) : HomeItem {
        override val itemType: Int
            get() = NEW_IN_CELL_TYPE
    }

    /**
     * Holds one offer; its position is not passed on when the discover button is tapped.
     */
    class OfferItem(val offer: OffersMoe) : HomeItem {
        override val itemType: Int
            get() = OFFER_CELL_TYPE
    }

    /**
     * Entries are passed to the listener unchanged on click.
     */
    class ServicesItem(val items: ArrayList<HomeContentEntry>) : HomeItem {
        override val itemType: Int
            get() = SERVICES_CELL_TYPE
    }

    /**
     * Shares its layout with EntertainmentItem but keeps a distinct view type.
     */
    class ExploreItem(val items: ArrayList<Store>) : HomeItem {
        override val itemType: Int
            get() = EXPLORE_ITEM_CELL_TYPE
    }

    /**
     * Reports ENTERTAINMENT_ITEM_CELL_TYPE, so its holder comes from the EntertainmentViewHolder
     * branch. onBindViewHolder tells the two rows apart by class, not by
     * view type.
     */
    class EntertainmentItem(val items: ArrayList<Store>) : HomeItem {
        override val itemType: Int
            get() = ENTERTAINMENT_ITEM_CELL_TYPE
    }

    /**
     * Nullable; null yields an empty or unset categories view.
     */
    class CategoriesItem(val categoriesList: CategoriesList?) : HomeItem {
        override val itemType: Int
            get() = CATEGORIES_CELL_TYPE
    }

    /**
     * Not a plain HomeItem but a CategoriesSection, which is how it reaches the dining bind
     * branch.
     */
    class DiningItem(override val item: ArrayList<Store>, override val categories: ArrayList<Category>) : CategoriesSection {

        override val itemType: Int
            get() = DINNING_ITEM_CELL_TYPE
    }

    /**
     * View type keys; each must differ from every other, but they need not be contiguous or
     * ordered.
     */
    companion object {

        const val ENTERTAINMENT_ITEM_CELL_TYPE: Int = 13
        const val EXPLORE_ITEM_CELL_TYPE: Int = 4
        const val DINNING_ITEM_CELL_TYPE: Int = 12
        const val EVENTS_LIST_CELL_TYPE: Int = 3
        const val SMBU_ONLINE_CELL_TYPE: Int = 7
        const val NEW_IN_CELL_TYPE: Int = 6
        const val OFFER_CELL_TYPE: Int = 9
        const val SERVICES_CELL_TYPE: Int = 10
        const val EXPLORE_HEADER_CELL_TYPE: Int = 11
        const val CATEGORIES_CELL_TYPE: Int = 14
        const val TITLE_CELL_TYPE: Int = 0
        const val TITLE_H3_CELL_TYPE: Int = 15
        const val DESCRIPTION_CELL_TYPE: Int = 8
        /**
         * A type value not listed in onCreateViewHolder falls to the image-with-title layout.
         */
        const val RETRY_CELL_TYPE: Int = 16

    }
}
