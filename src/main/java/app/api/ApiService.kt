/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds the implementation
 * and turns each call into a request whose outcome arrives as an RxJava Single, carrying the
 * decoded body, or a Completable, carrying only success or failure. Paths have no leading slash,
 * so Retrofit resolves them against the base URL's own path. The smbu routes carry a version
 * segment per endpoint, while the two cms routes map a path string to a category or store id.
 * Calls tied to a session pass its id in the x-session-id header.
 */
package app.api

import com.dranotix.calnedex.sdk.data.model.appointment.Appointment
import com.dranotix.calnedex.sdk.data.model.appointment.AppointmentRequest
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.calnedex.sdk.data.model.common.Session
import com.dranotix.calnedex.sdk.data.model.common.SimpleMessage
import com.dranotix.calnedex.sdk.data.model.common.TimeInfo
import com.dranotix.calnedex.sdk.data.model.filter.CategoriesList
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.notifyme.NotifyMeRequest
import com.dranotix.calnedex.sdk.data.model.notifyme.NotifyMeResponse
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse
import com.dranotix.calnedex.sdk.data.model.order.InvoicesList
import com.dranotix.calnedex.sdk.data.model.order.Order
import com.dranotix.calnedex.sdk.data.model.order.OrderList
import com.dranotix.calnedex.sdk.data.model.product.CategoryPath
import com.dranotix.calnedex.sdk.data.model.product.ProductDetails
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import com.dranotix.calnedex.sdk.data.model.product.ProductOptions
import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import com.dranotix.calnedex.sdk.data.model.product.SimilarProducts
import com.dranotix.calnedex.sdk.data.model.product.SizeChart
import com.dranotix.calnedex.sdk.data.model.returnitem.ReturnReasons
import com.dranotix.calnedex.sdk.data.model.store.StorePath
import com.dranotix.calnedex.sdk.data.model.store.StorePolicy
import com.dranotix.calnedex.sdk.data.model.user.UserCounts
import com.dranotix.calnedex.sdk.data.model.wishlist.Wishlist
import com.dranotix.calnedex.sdk.data.model.wishlist.WishlistProductFilter
import com.dranotix.calnedex.sdk.data.request.CartRequest
import com.dranotix.calnedex.sdk.data.request.ItemIdRequest
import com.dranotix.calnedex.sdk.data.request.OrderRequest
import com.dranotix.calnedex.sdk.data.request.ReturnOrderItemsRequest
import com.dranotix.calnedex.sdk.data.request.SubOrdersIdRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * Takes no parameters, so the POST goes out with no body and no session header.
     */
    @POST("smbu/v1/sessions")
    fun createSession(): Single<Session>

    @POST("smbu/v1/user/logged-in")
    fun markLoggedIn(
        @Header("x-session-id") sessionId: String?
    ): Completable

    /**
     * The argument is non-null, so the only query parameter is always present.
     */
    @GET("smbu/v1/user/counts")
    fun getUserCounts(
        @Query("only") only: String
    ): Single<UserCounts>

    @GET("smbu/v1/order")
    fun getOrders(
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): Single<OrderList>

    @GET("smbu/v1/order/{orderUuid}")
    fun getOrder(
        @Path("orderUuid") orderUuid: String
    ): Single<Order>

    /**
     * Shares its path with getOrder, so the HTTP method alone separates the two: GET reads the
     * order, POST runs this call.
     */
    @POST("smbu/v1/order/{orderUuid}")
    fun reorder(
        @Path("orderUuid") orderUuid: String
    ): Completable

    @GET("smbu/v1/order/{orderUuid}/invoices")
    fun getInvoices(
        @Path("orderUuid") orderUuid: String
    ): Single<InvoicesList>

    /**
     * Same path as getInvoices; the POST with a SubOrdersIdRequest body selects this call, and the
     * Completable surfaces no response data.
     */
    @POST("smbu/v1/order/{orderUuid}/invoices")
    fun createInvoices(
        @Path("orderUuid") orderUuid: String,
        @Body body: SubOrdersIdRequest
    ): Completable

    /**
     * Order creation uses the v2 route while reading, cancelling and invoice calls stay on v1.
     */
    @POST("smbu/v2/order")
    fun createOrder(
        @Body body: OrderRequest
    ): Single<Order>

    /**
     * city is always sent; orderUuid is a Long here, unlike the String path ids elsewhere, and is
     * added as order_uuid only when non-null.
     */
    @GET("smbu/v1/order/delivery-time")
    fun getEstimatedDeliveryTime(
        @Query("city") city: String,
        @Query("order_uuid") orderUuid: Long?
    ): Single<EstimatedDeliveryResponse>

    @POST("smbu/v1/order/{orderUuid}/cancel")
    fun cancelOrder(
        @Path("orderUuid") orderUuid: String
    ): Completable

    /**
     * Unlike cancelOrder, which posts with no body, this call posts an ItemIdRequest body to the
     * items/cancel sub-route of the same order.
     */
    @POST("smbu/v1/order/{orderUuid}/items/cancel")
    fun cancelOrderItems(
        @Path("orderUuid") orderUuid: String,
        @Body body: ItemIdRequest
    ): Completable

    @GET("smbu/v2/reasons")
    fun getReturnReasons(): Single<ReturnReasons>

    @POST("smbu/v1/order/{orderUuid}/items/return")
    fun returnOrderItems(
        @Path("orderUuid") orderUuid: String,
        @Body body: ReturnOrderItemsRequest
    ): Completable

    @GET("smbu/v1/wishlist")
    fun getWishlist(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): Single<Wishlist>

    /**
     * Reuses CartRequest as its body, the same type createCart and updateCart send.
     */
    @POST("smbu/v1/wishlist")
    fun addToWishlist(
        @Body body: CartRequest
    ): Single<SimpleMessage>

    @DELETE("smbu/v1/wishlist/{productId}")
    fun removeFromWishlist(
        @Path("productId") productId: String
    ): Single<SimpleMessage>

    /**
     * All ids travel in one string parameter, which is left out when null.
     */
    @GET("smbu/v1/wishlist/products")
    fun getWishlistProducts(
        @Query("ids") ids: String?
    ): Single<List<WishlistProductFilter>>

    /**
     * Both arguments are optional: a null sessionId omits the header and a null redeemAmount omits
     * cart_redeem_amount.
     */
    @GET("smbu/v1/cart")
    fun getCart(
        @Header("x-session-id") sessionId: String?,
        @Query("cart_redeem_amount") redeemAmount: Double?
    ): Single<Cart>

    @POST("smbu/v1/cart")
    fun createCart(
        @Body body: CartRequest
    ): Single<Cart>

    @PUT("smbu/v1/cart/{cartId}")
    fun updateCart(
        @Path("cartId") cartId: String,
        @Body body: CartRequest
    ): Single<Cart>

    /**
     * Unlike removeFromWishlist, which returns a SimpleMessage, deleting a cart decodes the
     * response as a Cart.
     */
    @DELETE("smbu/v1/cart/{cartId}")
    fun deleteCart(
        @Path("cartId") cartId: String
    ): Single<Cart>

    /**
     * The path is sent as a query value, so Retrofit encodes it rather than inserting it into the
     * URL path.
     */
    @GET("cms/malls/moe/categoryIdbypath")
    fun getCategoryIdByPath(
        @Query("path") path: String
    ): Single<CategoryPath>

    /**
     * The v2 route filters by ids and drops the parameter when null, while getCategories on v1
     * takes no filter at all.
     */
    @GET("smbu/v2/categories")
    fun getCategoriesByIds(@Query("ids") ids: String?): Single<CategoriesList>

    @GET("smbu/v1/categories")
    fun getCategories(): Single<CategoriesList>

    @GET("smbu/v3/filters")
    fun getFilters(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): Single<Filters>

    /**
     * Product listing uses the v5 route; ProductUseCase fills the map from a ProductRequest.
     */
    @GET("smbu/v5/product")
    fun getProductList(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): Single<ProductList>

    @GET("smbu/v2/product/{productId}")
    fun getProductDetails(
        @Path("productId") productId: String,
        @QueryMap options: Map<String, @JvmSuppressWildcards Any?>
    ): Single<ProductDetails>

    @GET("smbu/v3/product/{productId}/options")
    fun getProductOptions(
        @Path("productId") productId: String,
        @QueryMap options: Map<String, @JvmSuppressWildcards Any?>
    ): Single<ProductOptions>

    @GET("smbu/v1/product/tracking")
    fun getProductsTracking(
        @Query("product[]") productIds: List<Long>
    ): Single<ProductsTracking>

    /**
     * Targets the same product resource as getProductDetails, but on v1 and with one options
     * string in place of a query map.
     */
    @GET("smbu/v1/product/{productId}")
    fun getProductDetailsWithOptions(
        @Path("productId") productId: String,
        @Query("options") options: String
    ): Single<ProductDetails>

    @GET("smbu/v1/product/{productId}/similar")
    fun getSimilarProducts(
        @Path("productId") productId: String,
        @Query("by") by: String
    ): Single<SimilarProducts>

    @POST("smbu/v1/product/notifyme")
    fun notifyMe(
        @Body body: NotifyMeRequest
    ): Single<NotifyMeResponse>

    @GET("smbu/v1/product/{productId}/sizechart")
    fun getSizeChart(@Path("productId") productId: String): Single<SizeChart>

    @GET("smbu/v1/market/timing-info")
    fun getMarketTimingInfo(): Single<TimeInfo>

    @GET("smbu/v1/store/{storeId}/policy")
    fun getStorePolicy(@Path("storeId") storeId: String): Single<StorePolicy>

    @GET("cms/malls/moe/storeIdbystorepath")
    fun getStoreIdByPath(
        @Query("path") path: String
    ): Single<StorePath>

    @POST("smbu/v1/appointment")
    fun createAppointment(
        @Body body: AppointmentRequest
    ): Single<Appointment>
}
