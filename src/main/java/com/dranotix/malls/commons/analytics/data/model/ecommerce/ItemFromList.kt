/*
 * Groups items from a list identified by name and id, either of which may be null; items default
 * to an empty list.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class ItemFromList(
    val listName: String?,
    val listId: String?,
    val items: ArrayList<EcommerceItem> = ArrayList()
)
