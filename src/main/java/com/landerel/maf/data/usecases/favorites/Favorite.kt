/*
 * Holds one user favorite that is built from a FavoritesSchema, with a nullable favorite type and
 * nullable store, event and offer slots taken from the schema's conversions.
 */
package com.landerel.maf.data.usecases.favorites

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.data.network.schemas.FavoritesSchema
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store

@Keep
data class Favorite(
    val userId: Int? = null,
    val favoriteId : Int? = null,
    val favoriteType: FavoriteType? = null,
    val store: Store? = null,
    val event: Event? = null,
    var offer : Offer? = null
) {
    /**
     * Every field is filled from the schema; each slot holds whatever the matching toStore,
     * toEvent or toOffer call returns.
     */
    constructor(schema: FavoritesSchema) : this(
        schema.userId,
        schema.favoriteId,
        schema.favoriteType,
        schema.toStore(),
        schema.toEvent(),
        schema.toOffer()
    )
}
