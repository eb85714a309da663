/*
 * Turns a JSON:API "home-container" resource into ready-to-use lists for the home screen. Each
 * HasMany relationship is looked up through the resource's document and each linked schema is
 * wrapped in its domain type, so these getters only return data once the resource is attached to a
 * parsed document. A relationship that is absent gives an empty list rather than null.
 * getAllCarousel combines five carousel relationships into one list of tagged Carousel entries,
 * and getAllCarouselSortedAscending puts that list in display order.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.network.schemas.announcements.Announcement
import com.landerel.maf.data.network.schemas.announcements.AnnouncementSchema
import com.landerel.maf.data.usecases.campaign.Campaign
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.home.Carousel
import com.landerel.maf.data.usecases.home.ConfigMoe
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.home.ProductsCategory
import com.landerel.maf.data.usecases.home.Usp
import com.landerel.maf.data.usecases.malls.FeatureFlag
import com.landerel.maf.data.usecases.stores.Store
import app.ui.util.toArrayList
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "home-container")
class HomeContainerSchema : Resource() {

    // region store
    private var shoppingCarousel: HasMany<StoreSchema>? = null
    /**
     * Sorted by categorySectionOrder before mapping; sortedBy puts null keys first and keeps equal
     * keys in their original order, so orders null, 2, 1 come out as null, 1, 2.
     */
    fun getShoppingCarousel() = ArrayList(shoppingCarousel?.get(document)?.sortedBy { it.extraFields?.categorySectionOrder }?.map { Store(it) } ?: arrayListOf())

    private var entertainmentCarousel: HasMany<StoreSchema>? = null
    fun getEntertainmentCarousel() = ArrayList<Store>(entertainmentCarousel?.get(document)?.sortedBy { it.extraFields?.categorySectionOrder }?.map { Store(it) } ?: arrayListOf())

    private var diningCarousel: HasMany<StoreSchema>? = null
    fun getDiningList() = ArrayList<Store>(diningCarousel?.get(document)?.sortedBy { it.extraFields?.categorySectionOrder }?.map { Store(it) } ?: arrayListOf())

    private var storesCarousel: HasMany<StoreSchema>? = null
    /**
     * Unlike the shopping, entertainment and dining carousels, this one keeps the relationship's
     * own order.
     */
    fun getStoresCarousel() = ArrayList(storesCarousel?.get(document)?.map { Store(it) } ?: arrayListOf())

    private var onlineShops: HasMany<StoreSchema>? = null
    fun getOnlineShops() = ArrayList<Store>(onlineShops?.get(document)?.map { Store(it) } ?: arrayListOf())

    private var calneDexShops: HasMany<StoreSchema>? = null
    fun getCalneDexShops() = ArrayList(calneDexShops?.get(document)?.map { Store(it) } ?: arrayListOf())
    // endregion

    //region trends
    private var trends: HasMany<StoreSchema>? = null
    fun getTrends() = ArrayList<Store>(trends?.get(document)?.map { Store(it) } ?: arrayListOf())
    //endregion

    //region category
    private var categories: HasMany<CategorySchema>? = null
    fun getCategories() = ArrayList<Category>(categories?.get(document)?.map { Category(it) } ?: arrayListOf())

    private var events: HasMany<EventSchema>? = null
    fun getEvents() = ArrayList<Event>(events?.get(document)?.map { Event(it) } ?: arrayListOf())

    private var offersCarousel: HasMany<OffersSchema>? = null
    fun getOfferCarousel() = ArrayList(offersCarousel?.get(document)?.map { Offer(it) } ?: arrayListOf())

    private var eventsCarousel: HasMany<EventSchema>? = null
    /**
     * Feeds the "event" entries of getAllCarousel.
     */
    fun geEventCarousel() = ArrayList<Event>(eventsCarousel?.get(document)?.map { Event(it) } ?: arrayListOf())

    private var offers: HasMany<OffersSchema>? = null
    fun getOffers() = ArrayList<Offer>(offers?.get(document)?.map { Offer(it) } ?: arrayListOf())

    private var productsCategoryCarousel: HasMany<ProductCategorySchema>? = null
    fun getProductsCategoryCarousel() = ArrayList(productsCategoryCarousel?.get(document)?.map { ProductsCategory(it) } ?: arrayListOf())
    // endregion
    private var campaigns: HasMany<CampaignSchema>? = null
    fun getCampaigns() = ArrayList<Campaign>(campaigns?.get(document)?.map { Campaign(it) } ?: arrayListOf())

    private var campaignsCarousel: HasMany<CampaignSchema>? = null
    fun getCampaignsCarousel() = ArrayList(campaignsCarousel?.get(document)?.map { Campaign(it) } ?: arrayListOf())

    //region explore
    private var explore: HasMany<FeatureFlagSchema>? = null
    fun getExplore() = ArrayList<FeatureFlag>(explore?.get(document)?.map { FeatureFlag(it) } ?: arrayListOf())
    //endregion

    //region announcements
    private var announcements: HasMany<AnnouncementSchema>? = null
    fun getAnnouncements() = ArrayList<Announcement>(announcements?.get(document)?.map { Announcement(it) } ?: arrayListOf())
    //endregion

    // region USP
    private var usp: Usp? = null

    /**
     * Rebuilds a fresh list on every call by re-resolving each relationship. Entries are added
     * group by group: stores, offers, events, product categories, then campaigns. A missing
     * homeCarouselOrder becomes 0.
     */
    fun getAllCarousel(): ArrayList<Carousel> {
        val arrayList = ArrayList<Carousel>()
        for (store in getStoresCarousel()) {
            val order = store.extraFields?.homeCarouselOrder ?: 0
            // The string tag and the single non-null slot mark which kind of item the entry
            // carries; stores use the fourth argument.
            arrayList.add(Carousel(store.id, "store", order, store,
                    null, null,null, null))
        }
        for (offer in getOfferCarousel()) {
            val order = offer.extraFields?.homeCarouselOrder ?: 0
            arrayList.add(Carousel(offer.id, "offer", order,
                    null, null, offer, null, null))
        }
        for (event in geEventCarousel()) {
            val order = event.extraFields?.homeCarouselOrder ?: 0
            arrayList.add(Carousel(event.id, "event", order, null,
                    event, null, null, null))
        }
        for (category in getProductsCategoryCarousel()) {
            val order = category.extraFields?.homeCarouselOrder ?: 0
            // The id is force-unwrapped, so a product category without an id throws
            // NullPointerException here.
            arrayList.add(Carousel(category.id!!, "productCategory", order, null,
                    null, null,category, null))
        }
        for (category in getCampaignsCarousel()) {
            // Campaigns read their order from carouselInfo rather than extraFields, and use
            // categoryId as a string for the entry id.
            val order = category.carouselInfo?.homeCarouselOrder ?: 0
            arrayList.add(Carousel(category.categoryId.toString(), "campaign", order, null,
                    null, null,null, category))
        }
        return arrayList
    }

    fun getAllCarouselSortedAscending(): ArrayList<Carousel> {
        // The sort is stable, so ties keep the group order from getAllCarousel. For example, a
        // store with order 2 and an offer with no order (0) give the offer first, then the store.
        return getAllCarousel().sortedBy { it.order }.toArrayList()
    }
    //config
    private var config: ConfigMoe? = null
    /**
     * Never null; if config is absent it returns a newly built default ConfigMoe.
     */
    fun getConfig() = config ?: ConfigMoe()

    /**
     * Unlike the list getters, this can return null when no USP data was parsed.
     */
    fun getUsp(): Usp? {
        return this.usp
    }
}
