/*
 * Retrofit service interface for vehicles, cards, parking transactions, limits and data sync,
 * where each method maps to one HTTP call on a path relative to the Retrofit base URL. Calls that
 * return data give a Single whose payload is wrapped in BaseTpsSchema, except getLimits, which
 * yields LimitsSchema unwrapped. Calls that return nothing give a Completable that only signals
 * success or error. Path placeholders are bound by the name in each @Path annotation, not by the
 * Kotlin parameter name.
 */
package app.data.network.api

import com.landerel.maf.data.network.schemas.BaseTpsSchema
import com.landerel.maf.data.network.schemas.CardInfoSchema
import com.landerel.maf.data.network.schemas.LimitsSchema
import com.landerel.maf.data.network.schemas.ParkingTransactionsSchema
import com.landerel.maf.data.network.schemas.ShareDataSchema
import com.landerel.maf.data.network.schemas.VehicleIsAvailableBodySchema
import com.landerel.maf.data.network.schemas.VehicleSchema
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TpsApi {

    @GET("vehicles")
    fun getVehicles(): Single<BaseTpsSchema<Array<VehicleSchema>>>

    /**
     * The placeholder is vehicleId while the parameter is vehicleUuid; Retrofit fills {vehicleId}
     * from the annotation, so the Kotlin name can change without breaking the call.
     */
    @GET("vehicle/{vehicleId}/card")
    fun getVehicleCard(@Path("vehicleId") vehicleUuid: String): Single<BaseTpsSchema<CardInfoSchema>>

    @GET("vehicles/{vehicleId}")
    fun getVehicle(@Path("vehicleId") vehicleId: String): Single<BaseTpsSchema<VehicleSchema>>

    @POST("vehicles/is-available")
    fun isVehicleAvailable(@Body body: VehicleIsAvailableBodySchema): Single<BaseTpsSchema<Boolean>>

    /**
     * Reuses the availability body type, so a vehicle is added with the same fields that
     * isVehicleAvailable checks.
     */
    @POST("vehicle")
    fun addVehicle(@Body body: VehicleIsAvailableBodySchema): Single<BaseTpsSchema<VehicleSchema>>

    @DELETE("vehicle/{vehicleId}")
    fun deleteVehicle(@Path("vehicleId") vehicleUuid: String): Completable

    @PUT("card/{cardId}/replace/{newCardId}")
    fun replaceCard(@Path("cardId") cardId: String, @Path("newCardId") newCardId: String): Completable

    @PUT("vehicle/{vehicleUuid}/card/{oldCard}/replace/{newCard}")
    fun replaceVehicleCard(@Path("vehicleUuid") vehicleUuid: String,
                           @Path("oldCard") oldCard: String,
                           @Path("newCard") newCard: String): Completable

    @DELETE("card/{cardId}")
    fun deleteCard(@Path("cardId") cardId: String): Completable

    /**
     * Pages are chosen by the page query parameter, e.g. page 2 requests
     * parking/transactions?page=2.
     */
    @GET("parking/transactions")
    fun getParkingTransactions(@Query("page") page: Int): Single<BaseTpsSchema<ParkingTransactionsSchema>>

    @GET("card/{cardId}/isRegistered")
    fun isCardRegistered(@Path("cardId") cardId: String): Single<BaseTpsSchema<Boolean>>

    @GET("limits")
    fun getLimits(): Single<LimitsSchema>

    @POST("skip/vehicle/{vehicleId}/card")
    fun skipVehicleCard(@Path("vehicleId") vehicleId: String): Completable

    @POST("register/vehicle/{vehicleId}/card/{cardId}")
    fun registerVehicleCard(@Path("vehicleId") vehicleId: String, @Path("cardId") cardId: String): Completable

    @POST("trigger/vehicle/{vehicleId}")
    fun triggerVehicle(@Path("vehicleId") vehicleId: String): Completable

    @POST("sync")
    fun syncShareData(@Body shareData: ShareDataSchema): Completable
}
