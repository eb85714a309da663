/*
 * Retrofit declarations for mall-scoped reads and writes: malls, favorites, parking, movies, home,
 * events, offers, gift cards, search, stores, categories, trend orders, parking reservations and
 * campaigns. Each method returns an RxJava Single or Completable, so nothing is sent until a
 * caller subscribes. Paths that start with a slash resolve from the host root, and paths without
 * one are appended to the base URL's own path. The two full gateway URLs replace the base URL
 * outright. Most routes take the mall id as the value of their first path segment.
 */
package app.data.network.api

import com.landerel.maf.data.network.requests.FavoriteRequest
import com.landerel.maf.data.network.requests.ParkingReservationRequest
import com.landerel.maf.data.network.requests.TrendsProductOrderingRequest
import com.landerel.maf.data.network.schemas.CampaignSchema
import com.landerel.maf.data.network.schemas.CategorySchema
import com.landerel.maf.data.network.schemas.EventSchema
import com.landerel.maf.data.network.schemas.FavoritesSchema
import com.landerel.maf.data.network.schemas.HomeContainerSchema
import com.landerel.maf.data.network.schemas.MallSchema
import com.landerel.maf.data.network.schemas.OffersSchema
import com.landerel.maf.data.network.schemas.ParkingReservationSchema
import com.landerel.maf.data.network.schemas.ParkingSummarySchema
import com.landerel.maf.data.network.schemas.SearchResultSchema
import com.landerel.maf.data.network.schemas.StoreCategoryFilterSchema
import com.landerel.maf.data.network.schemas.StoreSchema
import com.landerel.maf.data.network.schemas.TrendsConfirmationSchema
import com.landerel.maf.data.network.schemas.VehiclePlateSearchResultSchema
import com.landerel.maf.data.network.schemas.VoxSchema
import com.landerel.maf.data.network.schemas.announcements.AnnouncementSchema
import com.landerel.maf.data.usecases.giftcard.GiftCardBalanceSchema
import com.landerel.maf.data.usecases.giftcard.GiftCardSchema
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MallApi {
    /**
     * There is no leading slash, so this route, the v2 search routes and the v2 store route are
     * appended to the base URL's path rather than the host root.
     */
    @GET("apps/{id}/malls")
    fun getMalls(@Path("id") appId: String): Single<List<MallSchema>>

    @GET("/malls/{id}/trend-filter")
    fun getTrendFilter(@Path("id") mallId: String, @Query("q") query: String): Single<StoreCategoryFilterSchema>

    @GET("/malls/{id}/announcements")
    fun getAnnouncements(@Path("id") mallId: String): Single<List<AnnouncementSchema>>

    @GET("/malls/{id}/user/favorites")
    fun getFavorites(@Path("id") mallId: String): Single<List<FavoritesSchema>>

    @POST("/malls/{id}/user/favorites")
    fun addFavorite(@Path("id") mallId: String, @Body favorite: FavoriteRequest): Single<FavoritesSchema>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP form is used to send
     * the favorite inside a DELETE request.
     */
    @HTTP(method = "DELETE", path = "/malls/{id}/user/favorites", hasBody = true)
    fun removeFavorite(@Path("id") mallId: String, @Body favorite: FavoriteRequest): io.reactivex.Completable

    /**
     * The full URL bypasses the base URL. signedAuthKey is sent as the Authorization header
     * exactly as given, so the caller must supply the complete header value.
     */
    @GET("https://api-gateway.example/malls/{id}/parking")
    fun getParkingFromApigee(@Path("id") mallId: String, @Header("Authorization") signedAuthKey: String): Single<ParkingSummarySchema>

    /**
     * Same route without the gateway host or header, resolved from the base URL's host root.
     */
    @GET("/malls/{id}/parking")
    fun getParking(@Path("id") mallId: String): Single<ParkingSummarySchema>

    /**
     * Gateway twin of searchParkingPlates. Retrofit URL-encodes the plate into the plate query
     * parameter, and the Authorization header is passed through as given.
     */
    @GET("https://api-gateway.example/malls/{id}/parking/search")
    fun searchParkingPlatesApigee(@Path("id") mallId: String, @Query("plate") query: String, @Header("Authorization") signedAuthKey: String): Single<ArrayList<VehiclePlateSearchResultSchema>>

    @GET("/malls/{id}/parking/search")
    fun searchParkingPlates(@Path("id") mallId: String, @Query("plate") query: String): Single<ArrayList<VehiclePlateSearchResultSchema>>

    /**
     * groupBy=date is fixed in the path, so every call sends it.
     */
    @GET("/malls/{id}/movies?groupBy=date")
    fun getMovies(@Path("id") mallId: String): Single<ArrayList<VoxSchema>>

    /**
     * Retrofit sends a Boolean as its text form, so true goes out as isNewHomepageEnabled=true.
     */
    @GET("/malls/{id}/home")
    fun getHome(@Path("id") mallId: String, @Query("isNewHomepageEnabled") isHomeEnabled: Boolean): Single<HomeContainerSchema>

    @GET("/malls/{id}/events")
    fun getEvents(@Path("id") mallId: String): Single<ArrayList<EventSchema>>

    @GET("/malls/{id}/events/{eventId}")
    fun getEvent(@Path("id") mallId: String, @Path("eventId") eventId: String): Single<EventSchema>

    @GET("/malls/{id}/offers")
    fun getOffers(@Path("id") mallId: String): Single<ArrayList<OffersSchema>>

    @GET("/malls/{id}/offers/{offerId}")
    fun getOffer(@Path("id") mallId: String, @Path("offerId") offerId: String): Single<OffersSchema>

    @GET("/malls/{id}/giftcards")
    fun getGiftCards(@Path("id") mallId: String): Single<ArrayList<GiftCardSchema>>

    /**
     * The card number travels in the query string, not in a request body.
     */
    @GET("/malls/{id}/giftcards/giftcardBalanceCheck")
    fun checkGiftCardBalance(@Path("id") mallId: String, @Query("cardNumber") cardNumber: String): Single<GiftCardBalanceSchema>

    /**
     * All three search methods hit the same route and differ only in their query parameters and
     * response schema. A null campaignId or categoryId leaves out the campaign or categories parameter.
     */
    @GET("v2/malls/{id}/search")
    fun searchMallFiltered(@Path("id") mallId: String, @Query("q") query: String, @Query("calneDexFilter") calneDexFilter: Boolean, @Query("campaign") campaignId: Int?, @Query("categories") categoryId: Int? = null): Single<StoreCategoryFilterSchema>

    /**
     * Unlike searchMallFiltered, this method has no calneDexFilter or categories parameter.
     */
    @GET("v2/malls/{id}/search")
    fun searchMall(@Path("id") mallId: String, @Query("q") query: String, @Query("campaign") campaignId: Int?): Single<SearchResultSchema>

    /**
     * encoded = true sends categories unchanged, so the caller must already have percent-encoded
     * them. A null query or categories, null Boolean filters and a null campaign are left out.
     */
    @GET("v2/malls/{id}/search")
    fun searchMallWithCategories(@Path("id") mallId: String, @Query("q") query: String?, @Query("categories", encoded = true) categories: String?, @Query("trendShopsFilter") trendShopsFilter: Boolean?, @Query("calneDexShopsFilter") online: Boolean?, @Query("campaign") campaignId: Int?): Single<SearchResultSchema>

    @GET("/malls/{id}/stores")
    fun getStores(@Path("id") mallId: String, @Query("q") query: String, @Query("isNewStorepageEnabled") enabled: Boolean): Single<List<StoreSchema>>

    /**
     * The store id fills the second path segment, and the flag is sent as isNewStorepageEnabled.
     */
    @GET("v2/malls/{id}/stores/{storeId}")
    fun getStore(@Path("id") mallId: String, @Path("storeId") storeId: String, @Query("isNewStorepageEnabled") enabled: Boolean): Single<StoreSchema>

    /**
     * categoryId is an Int, so it is written into the path as decimal text.
     */
    @GET("/malls/{id}/categories/{categoryId}")
    fun getCategory(@Path("id") mallId: String, @Path("categoryId") categoryId: Int): Single<CategorySchema>

    /**
     * The value named mallId fills the apps segment of the path, and the response is a single
     * MallSchema, not a list.
     */
    @GET("/apps/{id}/malls/nearby")
    fun getNearbyMalls(@Path("id") mallId: String, @Query("latlong") coordinates: String): Single<MallSchema>

    /**
     * Sends the same request body as orderTrends, but to the route without the user segment.
     */
    @POST("/malls/{id}/trends/order")
    fun orderTrendsPost(@Path("id") mallId: String, @Body orderingRequest: TrendsProductOrderingRequest): Single<TrendsConfirmationSchema>

    @POST("/malls/{id}/user/trends/order")
    fun orderTrends(@Path("id") mallId: String, @Body orderingRequest: TrendsProductOrderingRequest): Single<TrendsConfirmationSchema>

    /**
     * Posts a parking reservation request to the mall's parking reservation route.
     */
    @POST("/malls/{id}/parking/reservation")
    fun evnoLix(@Path("id") mallId: String, @Body reservationRequest: ParkingReservationRequest): Single<ParkingReservationSchema>

    /**
     * The moe segment is fixed, so only the campaign id varies.
     */
    @GET("/malls/moe/campaigns/{id}")
    fun getCampaign(@Path("id") campaignId: Int): Single<CampaignSchema>
}
