/*
 * Retrofit endpoints for a mall's home data and service orders; each returns a Single emitting one
 * parsed response or an error.
 */
package cyretor.service

import com.dranotix.malls.features.cyretor.data.model.CyreTorHome
import com.dranotix.malls.features.cyretor.data.model.CyreTorServiceRequest
import com.dranotix.malls.features.cyretor.data.model.ScheduleServiceResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CyreTorApi {

    @GET("malls/{mallId}/the9/home")
    fun getHome(@Path("mallId") mallId: String): Single<CyreTorHome>

    /**
     * The configured converter encodes request as the body.
     */
    @POST("malls/{mallId}/the9/order")
    fun scheduleService(@Path("mallId") mallId: String, @Body request: CyreTorServiceRequest): Single<ScheduleServiceResponse>
}
