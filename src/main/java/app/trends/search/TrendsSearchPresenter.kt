/*
 * Contract between the search fragment, its adapter and the presenter. Queries and category
 * filters are passed in along with the calneDex flag and campaign id. Results come back as a
 * count, items by position or as an array, stores by position, and a position lookup by store id.
 */
package app.trends.search

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.trends.CategoryFilter

interface TrendsSearchPresenter : PresenterContract {
    fun updateQuery(query: kotlin.String, storeOrProduct: Boolean, companyId: Int)

    fun showCategories(query: kotlin.String, categories: ArrayList<CategoryFilter>, calneDex: Boolean, campaignId: Int)

    fun showStores(query: kotlin.String, calneDex: Boolean, campaignId: Int)

    fun getSelectedFilters(): ArrayList<CategoryFilter>?

    fun getResultCount(): Int

    fun getItemAt(index: Int): Any?

    fun getItems(): Array<Any?>?

    fun getStore(adapterPosition: Int): Store
    fun indexOfStore(storedId: Int): Int
}
