/*
 * Models a JSON:API search-result resource whose store and category relationships are resolved
 * against the resource's own document and mapped into models. mapToSearchItems merges categories
 * and stores, but not movies, into one list sorted by display text.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.trends.CategoryFilter
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "search-result")
class SearchResultSchema : Resource() {

    var movies: HasMany<MovieSchema>? = null
    var stores: HasMany<StoreSchema>? = null
    var categories: HasMany<CategorySchema>? = null

    fun getCategoriesModels(): ArrayList<Category> {
        // A null relationship gives an empty list, so callers always receive a list.
        val categories = categories?.get(document)?.map { Category(it) } ?: listOf()
        return ArrayList(categories)
    }

    fun getCategoryFilters(): ArrayList<CategoryFilter> {
        val categories = categories?.get(document)?.map { CategoryFilter(it) } ?: listOf()
        return ArrayList(categories)
    }

    fun getStoreModels(): ArrayList<Store> {
        val stores = stores?.get(document)?.map { Store(it) } ?: listOf()
        return ArrayList(stores)
    }

    fun mapToSearchItems(): ArrayList<SearchItem> {
        val searchItems = arrayListOf<SearchItem>()
        searchItems.addAll(getCategoriesModels())
        searchItems.addAll(getStoreModels())
        // sortBy is stable, so items with equal text keep categories ahead of stores; the size
        // check only skips sorting when there are zero or one items.
        if (searchItems.size > 1) searchItems.sortBy { it.getText() }
        return searchItems
    }

}
