package app.search

import app.data.network.api.MallApi
import com.landerel.maf.data.network.schemas.SearchResultSchema
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchRepository(private val api: MallApi) {

    fun searchStores(mallId: String, keyword: String): Single<SearchResultSchema> {
        // Only mallId and keyword are sent. The other four searchV2 arguments are always passed as
        // null.
        return api
            .searchV2(mallId, keyword, null, null, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
