/*
 * Searches a mall by keyword through MallApi, sending the request on the io scheduler and
 * delivering the SearchResultSchema on the Android main thread.
 */
package app.search

import app.data.network.api.MallApi
import com.landerel.maf.data.network.schemas.SearchResultSchema
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchRepository(private val api: MallApi) {

    fun searchStores(mallId: String, keyword: String): Single<SearchResultSchema> {
        // Only mallId and keyword are sent; the campaign is left out.
        return api
            .searchMall(mallId, keyword, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
