package app.checkout.summary

import androidx.lifecycle.MutableLiveData
import analytics.events.AnalyticsManager
import app.lifecycle.LiveEvent
import app.states.AddressUiState as OrderState
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse

/**
 * ViewModel for OrderSummaryFragment
 * Manages state and business logic for order summary display
 */
class OrderSummaryViewModel(
    val authenticationManager: AuthenticationManager,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    // LiveData for reactive UI updates
    @JvmField val orderSummary = MutableLiveData<OrderSummary?>()
    @JvmField val orderStatusHandler = MutableLiveData<OrderStatusHandler?>()
    @JvmField val isPlacingOrder = MutableLiveData<Boolean>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val isEmpty = MutableLiveData<Boolean>()
    /**
     * Starts as false, while the other LiveData have no value until they are first set.
     */
    @JvmField val isEnabled = MutableLiveData(false)
    @JvmField val storeName = MutableLiveData<String?>()
    @JvmField val mallName = MutableLiveData<String?>()
    @JvmField val orderState = MutableLiveData<OrderState>()
    @JvmField val estimatedDelivery = MutableLiveData<EstimatedDeliveryResponse?>()
    @JvmField val totalAmount = LiveEvent<Double>()
    @JvmField val navigationEvents = LiveEvent<StoreNavigation>()
    

    // Computed properties
    fun getCollectionStoreCount(): Int = orderSummary.value?.collectionStores?.size ?: 0
    
    /**
     * Gets the sub-order at the specified position
     * 
     * @param position The index of the sub-order
     * @return The sub-order at the specified position, or null if there is no summary or sub-order list
     */
    fun getSubOrder(position: Int): Any? {
        val summary = orderSummary.value ?: return null
        val subOrders = summary.subOrders
        // A position outside 0 until subOrderCount throws IndexOutOfBoundsException.
        return if (subOrders != null) {
            subOrders[position]
        } else null
    }
    
    fun getSubOrderCount(): Int = orderSummary.value?.subOrders?.size ?: 0

    val onEstimatedDeliverySuccess = OnEstimatedDeliverySuccess(this)
    val onEstimatedDeliveryError = OnEstimatedDeliveryError(this)
    
    /**
     * Updates the order status based on user type (guest or logged-in)
     */
    fun updateOrderStatus() {
        // With no summary status, this returns early and orderStatusHandler keeps its previous
        // value.
        val status = orderSummary.value?.status ?: return
        val userType = if (authenticationManager.isLoggedIn()) UserType.LOGGED_IN else UserType.GUEST
        
        // The registry is rebuilt so its handlers carry the current login state. Nothing from an
        // earlier call survives.
        OrderStatusRegistry.statusHandlers.clear()
        OrderStatusRegistry.statusHandlers[OrderStatus.CONFIRMED] = ConfirmedOrderStatus(userType)
        OrderStatusRegistry.statusHandlers[OrderStatus.PROCESSING] = ProcessingOrderStatus(userType)

        // Matched by OrderStatusId ordinal: 1 is shown as confirmed, 8 as processing
        val orderStatus = when (status.ordinal) {
            1 -> OrderStatus.CONFIRMED
            8 -> OrderStatus.PROCESSING
            else -> null
        }
        
        // Any status outside the two mapped ordinals sets the handler to null.
        orderStatusHandler.value = orderStatus?.let {
            OrderStatusRegistry.statusHandlers[it]
        }
    }
}
