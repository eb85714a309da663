/*
 * Shows the confirmation screen for a placed order, built from the order summary, share member
 * details and cart data passed as navigation arguments. setupViews seeds the view model and
 * derives display flags from sub-order counts. For home delivery it also starts an
 * estimated-delivery request. It then sends a purchase analytics event, fills the share points
 * section and binds the adapters. Navigation events from the view model become dialog, navigation
 * or finish actions. onActivityResult clears guest details, refreshes the order status flags and
 * posts a back event, which the observer turns into finishing the activity.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout.ordersummary

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.util.BookingFormatter
import com.dranotix.authentication.AuthenticationDialogProxy
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getComponent
import com.dranotix.core.extensions.getViewModel
import app.dialog.setupToolbar
import app.util2.AppUtils.observeMutableLiveData
import com.dranotix.malls.commons.extensions.formatCurrencyAmount
import com.dranotix.malls.commons.extensions.formatPrice
import app.core.binding.ViewBindingAdaptersKt
import app.common3.ActionGlobalProductListDirections
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails
import com.dranotix.malls.features.calnedex.data.model.local.DeliveryMethod
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryProduct
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore
import app.ui.binding.OrderSummaryBinding6 as OrderSummaryBinding
import app.checkout.summary.OrderSummaryFragmentArgs
import app.checkout.summary.OrderSummaryViewModel
import app.checkout.summary.StoreNavigation as OrderSummaryViewEvent
import app.booking.factory.schedule.picker.SchedulePickerFactory
import app.checkout.summary.store.OrderSummaryAdapter
import app.checkout.summary.store.StoreListAdapter
import app.states.AddressUiState.LoadingState
import smbu.client.CalneDexWorker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class OrderSummaryFragment :
    BaseFragment<OrderSummaryBinding, OrderSummaryViewModel> (R.layout.fragment_order_summary) {
    override fun injectDependencies() {
        val component = getComponent()
        val authenticationManager = component.getAuthenticationManager()
        val analyticsManager = component.getAnalyticsManager()
        // The view model is created through SchedulePickerFactory with the authentication and
        // analytics managers from the component, and it exposes both managers for later use.
        viewModel =
            getViewModel(
                SchedulePickerFactory(authenticationManager, analyticsManager)

            )

        this.analyticsManager = component.getAnalyticsManager()
        this.ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        this.appPreferencesManager = component.getAppPreferences()
    }

    override fun getScreenName() = "smbuOrderConfirmed"

    /**
     * Arguments are read lazily on first access, which happens in setupViews.
     */
    val bundle by navArgs<OrderSummaryFragmentArgs>()

    /**
     * Lazy, so the activity is looked up only when a home navigation event needs it. The cast
     * throws if the application does not implement AuthenticationDialogProxy.
     */
    private val authenticationDialogProxy by lazy {
        requireActivity().application as AuthenticationDialogProxy
    }

    override fun setupViews() {
        // The summary must be set first because the product count below reads it back from the
        // view model.
        viewModel.orderSummary.value = bundle.orderSummary
        viewModel.let {
            // Only OrderSummaryProduct entries are counted, and a null summary or sub-order list
            // gives 0. For example, two products and three stores give 2, so isLoading becomes
            // true.
            val productCount = it.orderSummary.value?.subOrders?.filterIsInstance<OrderSummaryProduct>()?.size ?:0
            it.isLoading.value = productCount <= 3
            it.isPlacingOrder.value = !it.authenticationManager.isLoggedIn() ?:false
            it.isEmpty.value = it.getCollectionStoreCount() <= 3
            it.updateOrderStatus()
            val orderSummary = bundle.orderSummary
            if (orderSummary?.deliveryMethod == DeliveryMethod.HOME_DELIVERY) {
                // The loading state is posted before the request. Results are handled on the main
                // thread by the view model's success and error callbacks, and the subscription is
                // added to its disposables.
                it.orderState.postValue(LoadingState)
                CalneDexWorker.getEstimatedDeliverySchedules(orderSummary?.orderUuid?.toLong()).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { schedules ->
                        it.onEstimatedDeliverySuccess(schedules)
                    },
                    { error ->
                        it.onEstimatedDeliveryError(error)
                    }).addTo(it.disposables)
            }



            // These are parallel lists for the analytics event. Title, discount and quantity get
            // one entry per product in the same order, while store names come separately from
            // store entries.
            val tilte = ArrayList<String>()
            val storeName = ArrayList<String>()
            val discount = ArrayList<String>()
            val quantity = ArrayList<String>()

            // Inside this loop, it refers to the sub-order, not the view model.
            orderSummary?.subOrders?.forEach {
                if (it is OrderSummaryProduct) {
                    tilte.add(it.title.toString())
                    val productDiscount = it.productDiscount
                    // A missing discount adds the text null, because toString on a null value
                    // returns that string.
                    discount.add(productDiscount?.price.toString())
                    quantity.add(it.quantity.toString())
                }
                if (it is OrderSummaryStore)
                    storeName.add(it.storeName.toString())

            }

            // Values built with string templates become the text null when their source is null,
            // for example when userInfoStream holds no user info.
            val mapOfProduct = mapOf(
                "product_quantity" to quantity,
                "order_shipping" to "${orderSummary?.shippingFree}",
                "product_discount_amount" to discount,
                "product_name" to tilte.toList(),
                "product_brand" to storeName,
                "order_grand_total" to "${orderSummary?.subTotalWithSaving}",
                "customer_email" to "${it.authenticationManager.userInfoStream.value?.let { BookingFormatter.getEmail(it) }}",
                "customer_country" to "${orderSummary?.shippingAddress?.countryName}",
                "customer_city" to "${orderSummary?.shippingAddress?.city}",
                "customer_phone" to "${it.authenticationManager.userInfoStream.value?.let { BookingFormatter.getPhone(it) }}",
                "customer_first_name" to  "${it.authenticationManager.userInfoStream.value?.let { BookingFormatter.getFirstName(it) } }",
                "customer_last_name" to  "${it.authenticationManager.userInfoStream.value?.let { BookingFormatter.getLastName(it) } }",
                "order_id" to "${orderSummary?.orderUuid.toString()}",
                "order_currency_code" to "${orderSummary?.currency}",
                "cart_total_items" to "${it.getSubOrderCount()}",
                "page_name" to "Order Summary Confirmation Page",
                "order_subtotal" to "${orderSummary?.subTotalWithoutSaving}",
                "tealium_event" to "purchase"


            )
            // The map is sent under the purchase event name, which matches its tealium_event
            // entry.
            it.analyticsManager.sendTealiumKeyedObjectEvent("purchase", mapOfProduct)

            // The cart total overwrites this value later in this method.
            it.totalAmount.value =  bundle.orderSummary.subTotalWithSaving
            val shareMemberDetails = bundle.shareMemberDetails
            val cartData = bundle.cartData
            val cartTotalRedeemPoints = cartData?.data?.cartTotalRedeemPoints
            // The share points section is filled only when a non-zero redeemed amount exists, and
            // isEnabled is set to true only in this branch.
            if (shareMemberDetails?.redeemedAmount != null && shareMemberDetails.redeemedAmount != 0.0) {
                it.mallName.value =
                    shareMemberDetails.redeemedAmount?.formatPrice()
                ViewBindingAdaptersKt.setClickableTexts(viewBinding.totalLayout.redeemPointsDescriptionText,
                    arrayListOf(getString(R.string.share_title)),
                    ContextCompat.getColor(requireContext(), R.color.subTitle),
                    false,
                    true
                ) { }
                viewBinding.totalLayout.sharePointsView
                    .setMemberId(shareMemberDetails.memberId)
                // The balance text takes the cart's redeem points, the member's balance currency
                // and the redeemed amount, with the two amounts formatted as currency.
                viewBinding.totalLayout.sharePointsView.setBalanceText(
                    cartTotalRedeemPoints?.formatCurrencyAmount(),
                    shareMemberDetails.balanceCurrency,
                    shareMemberDetails.redeemedAmount?.formatCurrencyAmount()
                )
                viewBinding.totalLayout.sharePointsView.setPointsTitle(getString(R.string.share_points_redeemed))
                viewBinding.totalLayout.sharePointsView.setShareTextAsBold()

                it.isEnabled.value = true
            }

            val cart = bundle.cartData
            // storeName receives the cart's formatted redeem points and totalAmount the cart
            // total; both are null when cart data is absent.
            it.storeName.value = cart?.data?.cartTotalRedeemPoints?.formatPrice()
            it.totalAmount.value = cart?.data?.total
            viewBinding.setViewModel(it)
            // The close icon finishes the activity instead of going back one screen.
            viewBinding.couponLayout.toolbar.getToolBar()?.let { toolbar: Toolbar ->
                setupToolbar(
                    toolbar,
                    R.drawable.ic_close,
                    onBackPressed = { activity?.finish() }
                )
            }
            observeMutableLiveData(this, it.navigationEvents) {

                // Each navigation event maps to one action. Home shows the authentication dialog,
                // cart goes to categories, back finishes the activity, and store products opens
                // the product list for that store.
                when (it) {

                    is OrderSummaryViewEvent.NavigateToHome -> {
                        authenticationDialogProxy.showFragment(this, requireFragmentManager(), false, false)
                    }
                    is OrderSummaryViewEvent.NavigateToCart -> {
                        findNavController().navigate(R.id.action_orderSammaryFragment_to_categoriesFragment)
                    }
                    is OrderSummaryViewEvent.NavigateBack -> {
                        requireActivity().finish()
                    }
                    is OrderSummaryViewEvent.NavigateToStoreProducts -> {

                        // Only the store name and the store id as text are passed; the other
                        // arguments are null or false.
                        findNavController().navigate(
                            ActionGlobalProductListDirections(
                                it.storeName,
                                null,
                                it.storeId.toString(),
                                false,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                false
                            )
                        )
                    }
                }
            }

            // Both adapters are built on the view model itself.
            viewBinding.summaryToggle.locationList.adapter = OrderSummaryAdapter(it)
            viewBinding.summaryHeader.itemList.adapter = StoreListAdapter(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this pair of request and result codes is handled; any other result is ignored.
        if (requestCode == 10 && resultCode == 30) {
            val viewModel = viewModel
            GuestPersonalDetails.clearGuestDetails()
            viewModel.isPlacingOrder.value = !viewModel.authenticationManager.isLoggedIn() ?: false
            viewModel.updateOrderStatus()
            // NavigateBack reaches the observer set up in setupViews, which finishes the activity.
            viewModel.navigationEvents.postValue(OrderSummaryViewEvent.NavigateBack())
        }
    }
}
