package app.mall.client.data.remote.api

import io.reactivex.Single

/**
 * Mall list source used by requestMalls.
 */
interface MallsApi {
    fun getMalls(cacheKey: String, localeCode: String, forceLoad: Boolean, liveData: Int?): Single<*>
}
