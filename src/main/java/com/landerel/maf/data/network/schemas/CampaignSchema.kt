/*
 * Maps a JSON:API "campaign" resource with plain attributes, cards and layout info, plus relations
 * to stores. getFeatureStores turns the featured stores relation into Store objects, resolved
 * against the document the campaign was read from.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.campaign.Card
import com.landerel.maf.data.usecases.campaign.CarouselInfo
import com.landerel.maf.data.usecases.campaign.SectionsInfo
import com.landerel.maf.data.usecases.stores.Store

import app.ui.util.toArrayList

import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "campaign")
class CampaignSchema : Resource() {
    var title: String? = null
    var subtitle: String? = null
    var endDate: String? = null
    var startDate: String? = null
    var ctaLabel: String? = null
    var description: String? = null
    var imagePath: String? = null
    var categoryId: Int? = null

    var cards: List<Card>? = null
    var carouselInfo: CarouselInfo? = null
    var sectionsInfo: SectionsInfo? = null

    // No-op; the stores relation is not exposed.
    fun getStores() {}
    private var stores: HasMany<StoreSchema>? = null

    /**
     * Returns an empty list rather than null when the relation or its lookup is missing, and each
     * resolved StoreSchema becomes one Store.
     */
    fun getFeatureStores(): ArrayList<Store> =
        featuredStores?.get(document)?.map { Store(it) }?.toArrayList() ?: arrayListOf()
    private var featuredStores: HasMany<StoreSchema>? = null
}
