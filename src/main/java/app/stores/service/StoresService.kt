/*
 * Declares a Retrofit endpoint that fetches store info by unit ID as an RxJava Single.
 */
package app.stores.service

import com.dranotix.malls.features.calnedex.data.model.stores.StoreInfo

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface StoresService {

    @GET("malls/moe/stores/units/{unitId}")
    fun getStoreInfo(@Path("unitId") unitId: String): Single<StoreInfo>
}
