/*
 * Describes a JSON:API "favorite" resource that may link to a store, event or offer. Each to*
 * method resolves its link against this resource's own document and wraps the result in the
 * matching domain object. It returns null when the field is null or the lookup yields null.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "favorite")
class FavoritesSchema : Resource() {

    var store: HasOne<StoreSchema>? = null

    var event: HasOne<EventSchema>? = null

    var offer: HasOne<OffersSchema>? = null

    var favoriteType: FavoriteType? = null

    var favoriteId: Int? = null

    var userId: Int? = null

    fun toStore(): Store? {
        return store?.get(document)?.let { Store(it) }
    }

    fun toEvent(): Event? {
        return event?.get(document)?.let { Event(it) }
    }

    fun toOffer(): Offer? {
        return offer?.get(document)?.let { Offer(it) };
    }
}
