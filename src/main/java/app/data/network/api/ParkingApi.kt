/*
 * Retrofit declarations for reading a mall's parking reservations, checking slot availability and
 * cancelling reservations. All paths start with a slash, so they resolve from the host root.
 */
package app.data.network.api

import com.landerel.maf.data.network.schemas.base.BaseWrapper
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor
import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlotsResponse
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ParkingApi {
    /**
     * A null excludePastReservations is left out of the query, while sort and dir are always sent.
     */
    @GET("/malls/{id}/parking/reservation")
    fun getReservations(@Path("id") mallId: String, @Query("excludeOldReservations") excludePastReservations: Boolean?, @Query("sort") sort: String, @Query("dir") direction: String): Single<BaseWrapper<List<ZenmeTor>>>

    /**
     * Each map entry becomes its own query parameter, so the caller decides which filters to send.
     */
    @GET("/malls/{id}/parking/slots/availability")
    fun getSlotAvailability(@Path("id") mallId: String, @QueryMap queries: Map<String, String>): Single<AvailableTimeSlotsResponse>

    /**
     * The two cancel routes differ only in reservations versus reservation in the path.
     */
    @DELETE("/malls/{id}/parking/reservations/{reservationId}")
    fun cancelReservation(@Path("id") mallId: String, @Path("reservationId") reservationId: Int): io.reactivex.Completable

    @DELETE("/malls/{id}/parking/reservation/{reservationId}")
    fun cancelReservationLegacy(@Path("id") mallId: String, @Path("reservationId") reservationId: Int): io.reactivex.Completable
}
