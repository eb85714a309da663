/*
 * Loads an order with its click-and-collect stores and delivery estimate, and exposes them,
 * loading state and errors through LiveData for the order details screen. fetchOrderDetails chains
 * two ApiFacade calls and publishes orderDetails only once the estimate call has finished.
 * cancelAllOrders and the computed properties read back whatever order orderDetails holds, so they
 * have nothing to work with before a fetch succeeds. The separate handler classes take this view
 * model and write to its public LiveData fields. When the user is logged in at construction,
 * userName follows the account.
 */
package app.order.itemdetails.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.model.IdentityInfo
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import app.util.BookingFormatter
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel
import com.dranotix.malls.features.calnedex.data.model.order.OrderDetails
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse
import com.dranotix.calnedex.sdk.data.model.order.InvoicesList
import com.dranotix.calnedex.sdk.data.model.order.SubOrder
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import smbu.client.ApiFacade
import app.util2.toCalneDexError
import io.reactivex.schedulers.Schedulers

class OrderDetailsViewModel constructor(val authenticationManager: AuthenticationManager) : BaseViewModel() {
    /**
     * Stays empty unless the user was logged in at construction or UserProfileHandler sets it.
     */
    var userName: String = ""

    @JvmField val orderDetails = MutableLiveData<OrderDetails>()
    @JvmField val invoices = MutableLiveData<InvoicesList>()
    @JvmField val cancelAllOrdersResult = MutableLiveData<Completable>()
    @JvmField val cancelOrderResult = MutableLiveData<Completable>()
    @JvmField val uiState = MutableLiveData<AddressUiState>()
    @JvmField val events = LiveEvent<OrderEvent>()
    @JvmField val clickAndCollectStores = LiveEvent<List<ClickAndCollectModel>>()
    @JvmField val selectedStores = LiveEvent<List<ClickAndCollectModel>>()
    @JvmField val storesLabel = LiveEvent<String>()
    @JvmField val userProfile = MutableLiveData<IdentityInfo>()
    @JvmField val estimatedDelivery = MutableLiveData<EstimatedDeliveryResponse>()

    init {
        if (authenticationManager.isLoggedIn()) {
            authenticationManager.userInfo
                .flatMap({
                    authenticationManager.userInfoStream
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userInfo ->
                    userName = BookingFormatter.formatUserName(userInfo)
                }, { }).addTo(disposables)
        }
    }



    fun cancelAllOrders() {
        // Makes no call and changes no state when the loaded order has no uuid.
        orderDetails.value?.order?.data?.orderUuid?.let { id ->
            uiState.postValue(AddressUiState.LoadingState)
            ApiFacade.cancelOrder(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext { e: Throwable -> Completable.error(e.toCalneDexError()) }
                .subscribe(
                    ResetAndLoadAction(this,id),
                eh@{
                    uiState.postValue(AddressUiState.IdleState)
                    errorLiveData.postValue(it)
                }).addTo(disposables)
        }
    }

    val maskedCardSuffix: String get() {
        // Returns "" when no order, data, card details or masked card is held.
        val maskedCard = orderDetails.value?.order?.data?.cardDetails?.maskedCard ?: return ""
        if (maskedCard.isNullOrEmpty()) return ""

        // Drops the first five characters: "12345678" gives "678", while a value of exactly five
        // characters or fewer gives "".
        if (maskedCard.length >= 5) {
            return maskedCard.drop(5)
        }
        return ""
    }

    fun fetchOrderDetails(orderId: String) {
        uiState.postValue(AddressUiState.LoadingState)
        ApiFacade
            .getOrderDetails(orderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ order ->
                uiState.postValue(AddressUiState.IdleState)
                // Wraps the raw response, and this local shadows the lambda parameter of the same
                // name.
                val order = OrderDetails(order)
                // One store entry per sub-order, using 0 when a sub-order has no id.
                val stores = mutableListOf<ClickAndCollectModel>()
                order.order.data?.subOrders?.let { subOrders ->
                    subOrders.forEach { subOrder ->
                        stores.add(ClickAndCollectModel(subOrder.storeName,"Harbor Plaza", subOrder.id ?: 0))
                    }
                }
                // Both lists get the same entries and are set synchronously, before orderDetails
                // is posted.
                clickAndCollectStores.value = stores
                selectedStores.value = stores
                // The label is set only above three stores, so five stores give "+ 2 More"; with
                // three or fewer the previous label stays.
                if (stores.size > 3) {
                    storesLabel.value = stores.size.let { "+ ${it - 3} More" }
                }
                uiState.postValue(AddressUiState.LoadingState)
                ApiFacade
                    .getEstimatedDelivery(null, order.order.data?.orderUuid?.toLong())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        uiState.postValue(AddressUiState.IdleState)
                        estimatedDelivery.value = it
                        // The order is posted whether the estimate succeeds or fails, and
                        // estimatedDelivery is set directly just before it, so orderDetails
                        // observers see the estimate.
                        orderDetails.postValue(order)

                    }, {
                        uiState.postValue(AddressUiState.ErrorState)
                        orderDetails.postValue(order)
                    }).addTo(disposables)

            }, {
                // If the order request itself fails, no store lists or order are published, only
                // the error state and the throwable.
                uiState.postValue(AddressUiState.ErrorState)
                errorLiveData.postValue(it)
            }).addTo(disposables)
    }
    /**
     * Null when any link from the loaded order down to its sub-orders is null.
     */
    val subOrders: List<SubOrder>? get() = orderDetails.value?.order?.data?.subOrders

    /**
     * The invoice callbacks delegate to handler objects that each take this view model, and the
     * three error callbacks share ErrorHandler.
     */
    fun onInvoicesLoaded(list: InvoicesList) = InvoicesHandler(this)(list)

    fun onInvoicesError(e: Throwable) = ErrorHandler(this)(e)

    fun onRequestInvoicesError(e: Throwable) = ErrorHandler(this)(e)

    fun onReOrderError(e: Throwable) = ErrorHandler(this)(e)

    fun onInvoicesRequested() = PostSuccessStateAction(this).run()

    fun onReOrderCompleted() {
        uiState.postValue(AddressUiState.ErrorState)
        events.setValue(OrderEvent.OnClearAll)
    }

    fun isStatusActive(order: SubOrder?): Boolean {
        // A null sub-order or status gives false; only the six shipping, delivery and collection
        // statuses listed count as active.
        return when (order?.subOrderStatus?.orderStatusId) {
            SubOrderStatusId.SHIPPED, SubOrderStatusId.OUT_FOR_DELIVERY, SubOrderStatusId.ORDER_DELIVERED,
            SubOrderStatusId.READY_TO_SHIP, SubOrderStatusId.READY_TO_COLLECT, SubOrderStatusId.ORDER_COLLECTED -> true
            else -> false
        }
    }
}
