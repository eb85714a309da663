/*
 * Retrofit endpoint that fetches one product of a mall by id, delivered as a single-value RxJava
 * stream.
 */
package app.oblevio.api

import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ObleVioService {

    @GET("malls/{mallId}/sotf/products/{productId}")
    fun getProduct(@Path("mallId") mallId: String, @Path("productId") productId: String):
            Single<ObleVioProduct>

}
