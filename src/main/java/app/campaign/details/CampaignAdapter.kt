/*
 * Shows a campaign as a vertical list of sections: a row of stores, a row of cards and a "new in"
 * product row. Each section is a HomeItem. Its itemType picks the layout in onCreateViewHolder,
 * and its Kotlin type picks the branch in onBindViewHolder. setItems replaces the whole list and
 * redraws it. Each bind gives the nested horizontal list a new StoresAdapter or CardsAdapter, and
 * taps in those lists go on to campaignAdapterListener.
 */
package app.campaign.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.CardsSection
import app.home.feed.HomeItem
import app.home.feed.StoresSection
import app.listing.taps.NewInProductAdapter
import com.belongi.citycenter.R
import com.dranotix.malls.commons.ui_components.MafSecondaryButton
import com.dranotix.malls.features.calnedex.presentation.newin.view.NewInConstraint
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.data.usecases.campaign.Card
import com.landerel.maf.data.usecases.stores.Store

class CampaignAdapter(
    private val context: Context?,
    val campaignAdapterListener: CampaignAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only list this adapter reads from; setItems clears and refills it, and it starts empty,
     * so getItemCount is 0 until the first setItems.
     */
    private val datasource: ArrayList<HomeItem> = arrayListOf()

    override fun getItemCount(): Int {
        return datasource.size
    }

    /**
     * Replaces the sections shown.
     */
    fun setItems(items: List<HomeItem>) {
        datasource.clear()
        datasource.addAll(items)
        // No diff is computed, so every visible row is rebound, including a rebuild of its nested
        // adapter.
        notifyDataSetChanged()
    }

    /**
     * The nested section classes return 1 for stores, 2 for cards and 3 for new-in, which
     * onCreateViewHolder turns into layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return datasource[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by Kotlin type, not by itemType, so a CampaignItem or any other
        // HomeItem matches no branch and its row stays unbound.
        when (val item = datasource[position]) {
            is StoresSection -> {
                holder.itemView.findViewById<TextView>(R.id.textTitleCampaign).text = item.title
                holder.itemView.findViewById<TextView>(R.id.textDescriptionCellCampaign).text =
                    item.description
                holder.itemView.findViewById<Button>(R.id.showDiscoverBrandBtn).text =
                    item.actionLabel
                // A new horizontal layout manager is set on every bind, replacing the one left
                // from the row's previous binding.
                holder.itemView.findViewById<RecyclerView>(R.id.recyclerParticipatingBrandMoeList).layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // setPadding takes pixels, so this is 16 px on the left and right whatever the
                // screen density.
                holder.itemView.findViewById<RecyclerView>(R.id.recyclerParticipatingBrandMoeList).setPadding(16, 0,16,0)
                holder.itemView.findViewById<Button>(R.id.showDiscoverBrandBtn).setOnClickListener(OwnerClickListener(this))
                // The stores list must be an ArrayList at runtime, or the cast throws; the index
                // given to the callback is ignored and only the store is forwarded.
                holder.itemView.findViewById<RecyclerView>(R.id.recyclerParticipatingBrandMoeList).adapter =
                    StoresAdapter(item.stores as  ArrayList<Store>, onItemClicked = {store: Store, idx: Int ->
                        campaignAdapterListener.onStoreClicked(store)
                    })
            }
            is CardsSection -> {
                holder.itemView.findViewById<TextView>(R.id.textTitleDiscoverCampaign).text =
                    item.title
                holder.itemView.findViewById<TextView>(R.id.textDescriptionDiscoverCampaign).text =
                    item.description
                holder.itemView.findViewById<RecyclerView>(R.id.recyclerDiscoverMoreMoeList).layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.recyclerDiscoverMoreMoeList).setPadding(16, 0,16,0)
                // As with stores, the cards list must be an ArrayList at runtime for the cast to
                // pass; each tapped card goes to onCardClicked.
                holder.itemView.findViewById<RecyclerView>(R.id.recyclerDiscoverMoreMoeList).adapter =
                    CardsAdapter(item.cards as  ArrayList<Card>, onItemClicked = {card: Card ->
                        campaignAdapterListener.onCardClicked(card)
                    })
            }
            is NewInItem -> {
                holder.itemView.findViewById<TextView>(R.id.textTitle).text = item.title
                holder.itemView.findViewById<TextView>(R.id.textLabel).text = item.description
                holder.itemView.findViewById<MafSecondaryButton>(R.id.buttonShopNewProducts).text = item.ctaLabel
                holder.itemView.findViewById<NewInConstraint>(R.id.recyclerProducts).setDataList(item.products)
                holder.itemView.findViewById<NewInConstraint>(R.id.recyclerProducts).onItemClickListener = ProductClickHandler(item, this)
                // This is the same shop button whose text was set above, fetched as a plain View
                // to toggle visibility.
                val view = holder.itemView.findViewById<View>(R.id.buttonShopNewProducts)
                // The shop button is shown only when there are more products than one page holds
                val newProductsBecomeAvailable = !(item.products?.isEmpty() ?: true) && (item.products?.size ?: 0) > NewInProductAdapter().pageSize
                // With n products, the button is visible only when n exceeds the pageSize of a
                // freshly made NewInProductAdapter; null products count as empty, and exactly
                // pageSize products hide it.
                view.visibility = if (newProductsBecomeAvailable) View.VISIBLE else View.GONE
                holder.itemView.findViewById<MafSecondaryButton>(R.id.buttonShopNewProducts).setOnClickListener(OwnerClickListener(this))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view types 1 to 3 have their own layout; any other value falls back to the
        // discover-more layout.
        return when (viewType){
            1 -> BrandsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_participating_brands_moe, parent, false))
            2 -> DiscoverMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_discover_more_moe, parent, false))
            3 -> NewInViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_campaign_new_in, parent, false))
            else -> DiscoverMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_discover_more_moe, parent, false))
        }

    }

    /**
     * Holds no view references; onBindViewHolder finds every child with findViewById on each bind.
     */
    class NewInViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)

    class BrandsViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)

    class DiscoverMoreViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)


    /**
     * A cards section with itemType 2 whose cards are exactly the list passed in.
     */
    class DiscoverMoreItem(
        override val title: String,
        override val description: String,
        private val items: List<Card>
    ) : CardsSection {
        override val cards: List<Card>
            get() = items

        override val itemType: Int
            get() = 2
    }

    /**
     * A stores section with itemType 1; ctaLabel comes out as actionLabel, which becomes the text
     * of the discover button.
     */
    class BrandsSectionItem (
        override val title: String,
        override val description: String,
        private val items: List<Store>,
        private val ctaLabel: String
    ) : StoresSection{
        override val stores: List<Store>
            get() = items

        override val actionLabel: String
            get() = ctaLabel

        override val itemType: Int
            get() = 1

    }

    /**
     * A row that carries one link; ItemClickListener hands it to onLinkClicked.
     */
    class CampaignItem(@JvmField val data: String, override val itemType: Int) : HomeItem

    /**
     * A new-in section with itemType 3; products may be null, which the visibility check treats as
     * no products.
     */
    class NewInItem (
        val title: String,
        val description: String,
        val products: List<ProductData>?,
        val ctaLabel: String
    ) : HomeItem {
        override val itemType: Int
            get() = 3

    }
}
