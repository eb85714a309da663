/*
 * Loads stores from the search results in AppState or from the mall API, and loads store extended
 * properties and category products. getStore and getStoreExtendedProperties call the same endpoint
 * on the io scheduler, deliver on the Android main thread and differ only in the mapper applied.
 */
package app.data.stores.mapping

import app.data.network.api.MallApi
import app.data.network.api.MallUserApi
import app.injection.AppState
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.stores.StoreExtendedProperties
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.schedulers.Schedulers

class StoreRepository(val api: MallApi, val mallApi: MallUserApi) {

    // Uses the store from the current search results if present, otherwise fetches it.
    fun getOrFetchStore(id: String): Observable<Store> {
        // Each emission of searchResults runs a lookup; unlimited concurrency lets fallback
        // fetches overlap, and with delayErrors false the first error ends the stream.
        return AppState.searchResults.flatMap({ items ->
            val stores = items.mapNotNull {
                if (it is Store) it else null
            }
            val cachedStore = stores.find { it.id == id }
            if (cachedStore != null) {
                ObservableJust(cachedStore)
            } else {
                // activeMall is read when this emission is handled, not when getOrFetchStore was
                // called.
                getStore(AppState.activeMall.id, id).toObservable()
            }
        }, false, Int.MAX_VALUE)
    }

    fun getStore(mallId: String, id: String): Single<Store> {
        return api.getStore(mallId, id, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(StoreSchemaMapper)
    }

    fun getStoreExtendedProperties(mallId: String, id: String): Single<StoreExtendedProperties> {
        return api.getStore(mallId, id, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(StoreExtendedPropertiesMapper)
    }

    /**
     * No scheduler is set, and the last two query arguments are passed as null.
     */
    fun getCategoryItems(storeId: String, categoryName: String, page: Int) = mallApi
        .getStoreProducts(AppState.activeMall.id, storeId, categoryName, page, null, null)
}
