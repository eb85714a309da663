/*
 * Forwards app calls to the service reached through SdkHolder.moduleContainer, mostly handing its
 * Rx Single or Completable back unchanged for the caller to subscribe to. Calls that need a user
 * first run SdkHolder.checkSession, which, when neither a client nor a session id is set, starts
 * createSession. That session result flows through SessionResultHandler into
 * SdkHolder.SessionIdCallback, which stores the new session id. SdkHolder.moduleContainer must be
 * set before anything first touches this object, including that path through checkSession.
 */
package smbu.client

import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.calnedex.sdk.data.model.common.Session
import com.dranotix.calnedex.sdk.data.model.common.SimpleMessage
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import com.dranotix.calnedex.sdk.data.model.store.StorePolicy
import com.dranotix.calnedex.sdk.data.model.user.UserCounts
import com.dranotix.calnedex.sdk.data.model.wishlist.Wishlist
import com.dranotix.calnedex.sdk.data.model.wishlist.WishlistProductFilter
import com.dranotix.calnedex.sdk.data.request.CartRequest
import com.dranotix.calnedex.sdk.data.request.FiltersRequest
import com.dranotix.calnedex.sdk.data.request.ProductRequest
import com.dranotix.calnedex.sdk.data.request.WishlistRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import smbu.client.core.Result
import app.api.SessionCallback
import app.usecase.ResponseMapper
import app.usecase.SessionMapper
import app.json.JsonMapper

object ApiFacade {
    /**
     * Collects the subscription made by createSession so it can be disposed; the other methods
     * hand their streams to the caller and add nothing here.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Runs once, on first access to this object; if SdkHolder.moduleContainer is not yet set,
     * check throws IllegalStateException and the object fails to initialize.
     */
    init {
        check(smbu.client.SdkHolder.isModuleContainerInitialized()) {
            "${smbu.client.SdkHolder::class.java.simpleName} must be initialized first"
        }
    }

    fun getCategoriesByIds(ids: String? = null): Single<*> {
        // No checkSession call here, and the Single is of an unknown type, so callers must cast
        // the emitted value themselves; a null ids is passed on as is.
        return smbu.client.SdkHolder.moduleContainer.
        productUseCase.apiRepository.apiService.
        getCategoriesByIds(ids = ids);
    }

    fun addToCart(request: CartRequest): Single<Cart> {
        // The Boolean from checkSession is not used: when it starts a new session, that request
        // runs in the background and this call is built at once without waiting for the new id.
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.createCart(
            body = request);
    }


    fun previewCart(request: CartRequest): Single<SimpleMessage> {
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.
        productUseCase.apiRepository.apiService.
        addToWishlist(body = request);
    }

    /**
     * Adapts Result to SessionCallback. A Success whose response is not a Session throws
     * ClassCastException.
     */
    class SessionResultHandler(private val sessionInterface: SessionCallback) : (Result) -> Unit {
        /**
         * A Result that is neither Success nor Error produces no callback.
         */
        override fun invoke(result: Result) {
            if (result is Result.Success) {
                sessionInterface.onSuccess(result.response as Session)
            } else if (result is Result.Error) {
                sessionInterface.onError(result.error)
            }
        }
    }

    fun createSession(sessionInterface: SessionCallback) {
        // ResponseMapper(SessionMapper) turns the response into a Result, and onErrorReturn turns
        // upstream failures into Result.Error, so both reach SessionResultHandler on the main
        // thread while the request runs on io. An exception thrown inside the handler, such as its
        // ClassCastException, is not caught by onErrorReturn and goes to the subscribe error
        // consumer.
        val disposable = smbu.client.SdkHolder.moduleContainer.userUseCase.apiRepository.apiService.createSession()
                .map(ResponseMapper(SessionMapper))
                .onErrorReturn { Result.Error(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionResultHandler(sessionInterface), Functions.ON_ERROR_MISSING)
        compositeDisposable.add(disposable)
    }

    fun deleteCart(cartId: String): Single<Cart> {
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.deleteCart(
            cartId = cartId);
    }
    fun deleteFromWishlist(cartId: String): Single<SimpleMessage> {
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.
        productUseCase.apiRepository.apiService.
        removeFromWishlist(productId = cartId);
    }

    fun updateCart(cartId: String, request: CartRequest): Single<Cart> {
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.
        productUseCase.apiRepository.apiService.
        updateCart(cartId = cartId, body = request);
    }

    /** Places the bag as an order (smbu/v2/order); answers on the main thread, as checkout's view model sets its state there. */
    fun createOrder(request: com.dranotix.calnedex.sdk.data.request.OrderRequest): Single<com.dranotix.calnedex.sdk.data.model.order.Order> {
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.
        createOrder(body = request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getCartSummary(includeCartObject: Boolean?, page: Double?): Single<Cart> {
        smbu.client.SdkHolder.checkSession()
        // Only an explicit true sends the stored id: true with sessionId "abc" sends "abc", while
        // false or null sends null.
        val sessionId = if (includeCartObject == true) smbu.client.SdkHolder.sessionId else null
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.
        getCart(sessionId = sessionId, redeemAmount = page);
    }

    fun getFilters(requestBody: FiltersRequest?): Single<Filters> {
        return smbu.client.SdkHolder.moduleContainer.
        productUseCase.apiRepository.apiService.
        getFilters(options = JsonMapper.toMap(requestBody) ?: HashMap());
    }

    fun getProducts(requestBody: ProductRequest): Single<ProductList> {
        // Goes through productUseCase.getProducts instead of straight to apiService, and makes no
        // checkSession call.
        return smbu.client.SdkHolder.moduleContainer.productUseCase.getProducts(requestBody);
    }

    fun getProductsTracking(productIds: List<Long>): Single<ProductsTracking> {
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getProductsTracking(productIds);
    }
    fun getStorePolicy(storeId: String): Single<StorePolicy> {
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getStorePolicy(storeId);
    }

    fun getUserCounts(): Single<UserCounts> {
        smbu.client.SdkHolder.checkSession()
        // The count kind is fixed to "cart"; no parameter selects another.
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getUserCounts("cart");
    }
    fun getWishlist(requestBody: WishlistRequest?): Single<Wishlist> {
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.
        productUseCase.apiRepository.apiService.
        getWishlist(options = JsonMapper.toMap(requestBody));
    }

    fun getWishlistProducts(wishlistUuid: String?): Single<List<WishlistProductFilter>> {
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.
        productUseCase.apiRepository.apiService.
        getWishlistProducts(ids = wishlistUuid);
    }

    fun cancelOrder(orderUuid: String): Completable {
        smbu.client.SdkHolder.checkSession()
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.cancelOrder(
            orderUuid = orderUuid);
    }

    /**
     * Sets subscribeOn(io) but no observeOn, so unlike createOrder callers must move to the main
     * thread themselves if they need it; no checkSession call is made.
     */
    fun getOrderDetails(orderUuid: String): Single<com.dranotix.calnedex.sdk.data.model.order.Order> =
        smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getOrder(orderUuid).subscribeOn(Schedulers.io())

    /** A null city is sent empty: the server then answers with an error and the order shows without an estimate. */
    fun getEstimatedDelivery(city: String?, orderUuid: Long?): Single<com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse> =
        smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getEstimatedDeliveryTime(city.orEmpty(), orderUuid).subscribeOn(Schedulers.io())

    fun logout(): Completable {
        smbu.client.SdkHolder.checkSession()
        // SdkHolder.sessionId is read when this Completable is built, not when it is subscribed.
        return smbu.client.SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.markLoggedIn(
            sessionId = smbu.client.SdkHolder.sessionId);
    }

}
