/*
 * Maps a JSON:API trend-filter-result resource, resolving its categories relationship against the
 * parsed document into CategoryFilter models. A missing relationship gives an empty list.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.trends.CategoryFilter
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "trend-filter-result")
class StoreCategoryFilterSchema : Resource() {
    var categories: HasMany<CategoryFilterSchema>? = null

    val categoryFilters: ArrayList<CategoryFilter>
        get() = categories?.get(document)?.map { CategoryFilter(it) }?.toMutableList()?.let { it as ArrayList<CategoryFilter> }
                ?: ArrayList()
}
