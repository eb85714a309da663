/*
 * Every method besides ensureInitialized runs it first, then forwards to either the API service
 * reached through SdkHolder.moduleContainer's product use case or to ApiFacade, and returns that
 * call's Rx result as is. Callers therefore need no separate set-up step and may call any method
 * first. Set-up configures ApiClient with SdkHolder's country and language, then stores a new
 * ServiceLocator as the container, which every later call reuses.
 */
package smbu.client

import app.di.ServiceLocator
import app.di.component.ApiUrls
import app.network.ApiClient
import com.dranotix.calnedex.sdk.data.model.filter.CategoriesList
import com.dranotix.calnedex.sdk.data.model.common.TimeInfo
import com.dranotix.calnedex.sdk.data.model.user.UserCounts
import io.reactivex.Completable
import io.reactivex.Single
import com.dranotix.calnedex.sdk.data.request.CartRequest

/**
 * Static facade of the shop (SMBU) calls used by the screens. The first call sets up the SDK's
 * client against ApiUrls.smbu() when nothing has set it up yet.
 */
object CalneDexWorker {

    fun ensureInitialized() {
        // Once the container is set this returns at once, so ApiClient keeps whatever country and
        // language it was first given.
        if (SdkHolder.isModuleContainerInitialized()) return
        // A missing country becomes an empty string and a missing language becomes English; if
        // initialize throws, the container is never assigned, so the next call tries set-up again.
        ApiClient.initialize(ApiUrls.smbu(), SdkHolder.country ?: "", "", SdkHolder.language ?: "en",
            "citycenter", "1", emptyList(), true)
        SdkHolder.moduleContainer = ServiceLocator()
    }

    fun getCategories(): Single<CategoriesList> {
        ensureInitialized()
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getCategories()
    }
    /** Moves the guest bag of this session into the signed-in user's bag (smbu/v1/user/logged-in). */
    fun mergeCart(): Completable {
        ensureInitialized()
        // SdkHolder.sessionId is read when this method runs, not when the returned Completable is
        // subscribed.
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.markLoggedIn(SdkHolder.sessionId)
    }

    fun getUserCounts(): Single<UserCounts> {
        ensureInitialized()
        return ApiFacade.getUserCounts()
    }

    /** The market's current time and today's order cut-off (smbu/v1/market/timing-info). */
    fun getMarkingInfo(): Single<TimeInfo> {
        ensureInitialized()
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getMarketTimingInfo()
    }

    fun reOrder(orderUuid: String): Completable {
        ensureInitialized()
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.reorder(orderUuid)
    }

    /**
     * Reads the invoices of one order; requestSubOrdersInvoices below asks the service to create
     * them from a request and only signals completion or error.
     */
    fun getInvoices(orderUuid: String): Single<com.dranotix.calnedex.sdk.data.model.order.InvoicesList> {
        ensureInitialized()
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getInvoices(orderUuid)
    }

    fun requestSubOrdersInvoices(orderUuid: String, request: com.dranotix.calnedex.sdk.data.request.SubOrdersIdRequest): Completable {
        ensureInitialized()
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.createInvoices(orderUuid, request)
    }

    /**
     * Each one-liner runs ensureInitialized, whose Unit result let ignores, then returns what
     * ApiFacade gives; the return types are inferred from those calls.
     */
    fun addToCart(request: CartRequest) = ensureInitialized().let { ApiFacade.addToCart(request) }
    fun addToWishlist(request: CartRequest) = ensureInitialized().let { ApiFacade.previewCart(request) }
    fun deleteFromWishlist(productId: String) = ensureInitialized().let { ApiFacade.deleteFromWishlist(productId) }
    fun getWishlistProducts(productIds: String?) = ensureInitialized().let { ApiFacade.getWishlistProducts(productIds) }
    fun getStorePolicy(storeId: String) = ensureInitialized().let { ApiFacade.getStorePolicy(storeId) }
    /**
     * The first argument of getEstimatedDelivery is always null here, and a null orderUuid is
     * passed through unchanged.
     */
    fun getEstimatedDeliverySchedules(orderUuid: Long?) = ensureInitialized().let { ApiFacade.getEstimatedDelivery(null, orderUuid) }
    fun getProductTracking(productIds: List<Long>) = ensureInitialized().let { ApiFacade.getProductsTracking(productIds) }
    fun getProductDetails(productId: String, options: Map<String, Any?>) = ensureInitialized().let { SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getProductDetails(productId, options) }
}
