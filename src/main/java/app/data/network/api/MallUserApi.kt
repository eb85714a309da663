/*
 * Retrofit declarations for user-related mall calls: parking categories and fees, paged store
 * products and their categories, notifications, saved preferences, and a gateway token request.
 * Paths with a leading slash resolve from the host root. The token call uses a full URL that
 * replaces the base URL. Callers get RxJava Single or Completable results, which send nothing
 * until subscribed.
 */
package app.data.network.api

import com.landerel.maf.data.network.requests.NotificationRequest
import com.landerel.maf.data.network.requests.SavingPreferencesRequest
import com.landerel.maf.data.network.schemas.APIGeeAuth
import com.landerel.maf.data.network.schemas.Notification
import com.landerel.maf.data.network.schemas.base.BasePaginationWrapper
import com.landerel.maf.data.network.schemas.base.BaseWrapper
import com.landerel.maf.data.network.schemas.product.ProductCategoriesResponse
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.PurposeCategory
import com.landerel.maf.data.usecases.ZenmeTorFees
import com.landerel.maf.data.usecases.preferences.Preferences
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MallUserApi {
    @GET("/malls/{id}/lookups/reserve-parking-category")
    fun getParkingCategories(@Path("id") mallId: String): Single<ArrayList<PurposeCategory>>

    /**
     * brandId fills the storeId path segment. A null filter, sort or dir is left out of the query,
     * while page is always sent.
     */
    @GET("/malls/{id}/stores/{storeId}/products")
    fun getStoreProducts(@Path("id") mallId: String,
                         @Path("storeId") brandId: String,
                         @Query("categoryName") filter: String?,
                         @Query("page") pageNumber: Int,
                         @Query("sort") sort: String?,
                         @Query("dir") direction: String?): Single<BasePaginationWrapper<List<StoreProduct>>>

    @GET("/malls/{id}/stores/{storeId}/categories")
    fun getStoreCategories(@Path("id") mallId: String,
                           @Path("storeId") brandId: String): Single<BaseWrapper<ProductCategoriesResponse>>

    /**
     * grant_type is fixed in the URL, and the Authorization header value is passed through
     * unchanged, so the caller builds it.
     */
    @POST("https://api-gateway.example/v1/oauth/token?grant_type=client_credentials")
    fun fetchApigeeToken(@Header("Authorization") base64EncodedAuthenticationCredentials: String): Single<APIGeeAuth>

    /**
     * Retrofit sends a Double as its text form, so 1.5 hours goes out as hours=1.5.
     */
    @GET("/malls/{id}/parking/calculate-fees")
    fun calculateParkingFees(@Path("id") mallId: String, @Query("hours") reservationDuration: Double): Single<ZenmeTorFees>

    /**
     * Kotlin applies the default of 0 at the call site, so leaving out pageNumber requests page=0.
     * The same holds for getNotifications.
     */
    @GET("/malls/{id}/user/notifications")
    fun getUserNotifications(@Path("id") mallId: String, @Query("page") pageNumber: Int = 0): Single<BasePaginationWrapper<List<Notification>>>

    @GET("/malls/{id}/notifications")
    fun getNotifications(@Path("id") mallId: String, @Query("page") pageNumber: Int = 0): Single<BasePaginationWrapper<List<Notification>>>

    @GET("/malls/{id}/user/preferences")
    fun getPreferences(@Path("id") mallId: String): Single<Preferences>

    /**
     * A Completable ignores any response body and signals only success or failure.
     */
    @POST("/malls/{id}/user/preferences")
    fun savePreferences(@Path("id") mallId: String, @Body savingPreferencesRequest: SavingPreferencesRequest): io.reactivex.Completable

    @POST("/malls/{id}/user/preferences/mark-shown")
    fun markPreferencesShown(@Path("id") mallId: String): io.reactivex.Completable

    /**
     * The notification id goes into the path and the request object into the body. The reply is
     * left untyped as Any.
     */
    @POST("/malls/{id}/user/notifications/{notificationId}")
    fun markNotificationRead(@Path("id") mallId: String, @Path("notificationId") notificationId: Int, @Body request: NotificationRequest): Single<Any>
}
