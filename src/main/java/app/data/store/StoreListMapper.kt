/*
 * Mapping function that copies the store models of a search result into a new ArrayList; the
 * shared instance suits Rx map calls.
 */
package app.data.store

import com.landerel.maf.data.network.schemas.SearchResultSchema
import com.landerel.maf.data.usecases.stores.Store

class StoreListMapper : Function1<SearchResultSchema, ArrayList<Store>> {
    override fun invoke(p1: SearchResultSchema): ArrayList<Store> {
        return ArrayList<Store>().also { list ->
            p1.getStoreModels().let { list.addAll(it) }
        }
    }

    companion object {
        val instance = StoreListMapper()
    }

}
