/*
 * Retrofit endpoints of the stylist feature; every path is scoped to one mall through the mallId
 * placeholder, and each call returns a Single emitting one parsed body or an error.
 */
package app.stylist.data.rx

import com.dranotix.malls.features.stylist.data.model.ScheduleSessionRequest
import com.dranotix.malls.features.stylist.data.model.ScheduleSessionResponse
import com.dranotix.malls.features.stylist.data.model.StylistFaqs
import com.dranotix.malls.features.stylist.data.model.StylistHome
import com.dranotix.malls.features.stylist.data.model.StylistsList
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface StylistApi {
    @GET("malls/{mallId}/ps/faq")
    fun getFaqs(@Path("mallId") mallId: String): Single<StylistFaqs>

    @GET("malls/{mallId}/ps/home")
    fun getHome(@Path("mallId") mallId: String): Single<StylistHome>

    @GET("malls/{mallId}/ps/stylists")
    fun getStylists(@Path("mallId") mallId: String): Single<StylistsList>

    /**
     * The only write call: the request object is serialized as the POST body, and the reply is
     * parsed as ScheduleSessionResponse.
     */
    @POST("malls/{mallId}/ps/order")
    fun scheduleSession(
        @Path("mallId") mallId: String,
        @Body request: ScheduleSessionRequest
    ): Single<ScheduleSessionResponse>
}
