/*
 * Shows the details of one order. onCreate asks the view model to load the order named by the
 * navigation argument, and the observers set in onViewCreated redraw the status panels, addresses,
 * payment method, totals and action buttons whenever that data changes. onDataChanged does most of
 * the binding: it first hides every status panel, then reveals the one that matches the order
 * status. When a sub-order is active it also starts an invoice fetch, and onGetInvoicesDataChanged
 * can then turn the shared action button into a receipt request. Fragment results and OrderEvent
 * values drive the cancel, return, reorder, receipt and navigation flows, and each network call
 * runs on the io scheduler, reports to the view model on the main thread and is added to the view
 * model's disposables.
 */
package com.dranotix.malls.features.calnedex.presentation.order.orderdetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.createViewModel
import app.dialog.setupToolbar
import com.dranotix.core.mapNetworkErrors
import com.dranotix.core.observe
import com.dranotix.core.observeEvent
import app.pay.sdk.core.payment.card.model.CardBrand
import app.snackbar.SnackBarManager
import app.core.binding.ViewBindingAdaptersKt.formatPrice
import app.core.binding.ViewBindingAdaptersKt.setPriceText
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct
import com.dranotix.malls.features.calnedex.data.model.order.OrderDetails
import com.dranotix.malls.features.calnedex.data.model.order.OrderStatus
import app.ui.binding.PointsDetailBinding
import app.booking.factory.review.body.ReviewBodyFactory
import app.common3.formatAddress
import app.common3.formatAddressWithoutCountry
import app.common3.isExpiryInFuture
import app.states.AddressUiState
import app.order.itemdetails.ui.ItemDetailsBottomSheet
import app.order.itemdetails.viewmodel.CancelProductAction
import app.order.itemdetails.viewmodel.ClickAndCollectAdapter
import app.order.itemdetails.viewmodel.OpenProductAction
import app.order.itemdetails.viewmodel.OrderDetailsArgs
import app.order.itemdetails.viewmodel.OrderDetailsDirections
import app.order.itemdetails.viewmodel.OrderDetailsViewModel
import app.order.itemdetails.viewmodel.OrderEvent
import app.order.itemdetails.viewmodel.OrdersAdapter
import com.landerel.maf.common.CustomApplication
import com.dranotix.malls.features.calnedex.showDialog
import smbu.client.CalneDexWorker
import com.dranotix.calnedex.sdk.data.model.order.InvoicesList
import com.dranotix.calnedex.sdk.data.model.order.ProductOrderStatusId
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId
import com.dranotix.calnedex.sdk.data.request.SubOrdersIdRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Binds PointsDetailBinding to fragment_order_details, with OrderDetailsViewModel as the view
 * model that injectDependencies creates.
 */
class OrderDetailsFragment: BaseFragment<PointsDetailBinding, OrderDetailsViewModel>(
    R.layout.fragment_order_details) {
    /**
     * getScreenName returns this name.
     */
    private val screenName = "smbuOrderDetails"
    /**
     * Tells which meaning the shared action button has: onDataChanged sets it to true when it
     * labels the button cancel-all, and onGetInvoicesDataChanged sets it to false when it relabels
     * the button as a receipt request. Nothing else in this class resets it, so it keeps its value
     * between binds.
     */
    var showCancelAll = false
    /**
     * Created in setupViews, so the onResume listener and hideAllReceipt depend on setupViews
     * having run first; otherwise the lateinit access throws.
     */
    private lateinit var ordersListAdapter : OrdersAdapter
    /**
     * Passes the view model and the order id into the data-bound layout, makes the toolbar
     * navigate up, and attaches the order list adapter, which reads its data from the view model.
     */
    override fun setupViews() {
        viewBinding.viewModel = viewModel
        // navArgs is a lazy delegate declared further down; it is initialised when the fragment is
        // constructed, so reading it here is valid.
        viewBinding.orderId = navArgs.orderId
        viewBinding.toolbar.getToolBar()?.let { toolBar ->
            setupToolbar(toolBar) { findNavController().navigateUp() }
        }
        ordersListAdapter= OrdersAdapter(viewModel)
        viewBinding.pointsRecycler.adapter = ordersListAdapter
   }

    /**
     * The view model is built by a ReviewBodyFactory that receives the application component's
     * authentication manager. onCreate uses viewModel right after super.onCreate, so the view
     * model must already exist by that point.
     */
    override fun injectDependencies() {
        val appComponent = getAppComponent()
        viewModel = createViewModel(factory = ReviewBodyFactory((requireActivity().application as CustomApplication).appComponent().authenticationManager.get()))
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onFirstViewCreated() {
        // Error events from the view model go to onNetworkError, which passes them to
        // displayError.
        observeEvent(viewModel.errorLiveData, ::onNetworkError)
    }

    override fun getScreenName(): String  = screenName

    /**
     * Supplies orderId, which is used for the first fetch, each reload, invoice requests and the
     * data-bound order id.
     */
    private val navArgs by navArgs<OrderDetailsArgs>()
    /**
     * Cleared and refilled by onGetInvoicesDataChanged with the ids of active sub-orders that have
     * no invoice yet.
     */
    val subOrderIds= arrayListOf<Long>()
    /**
     * Shows the delivery address only when the delivery method slug equals homeDeliverySlug,
     * ignoring case. A null slug does not match, so the delivery block is hidden. The billing
     * address is always written, and it becomes null text when the order has no billing address.
     */
    private fun bindAddresses(orderDetails: OrderDetails) {
        //delivery address
        if (orderDetails.order.data?.deliveryMethodSlug.equals(homeDeliverySlug, true)) {
            viewBinding.footerInclude.layoutDeliveryAddress.visibility = View.VISIBLE
            // Null when the order has no shipping address, which leaves the delivery text empty.
            val deliveryAddress = orderDetails.order.data?.shippingAddress?.let { address ->
                address.formatAddressWithoutCountry()
            }
            viewBinding.footerInclude.textDeliveryAddress.text = deliveryAddress
        } else {
            viewBinding.footerInclude.layoutDeliveryAddress.visibility = View.GONE
        }
        //billing address
        val billingAddress = orderDetails.order.data?.billingAddress?.let { address ->
            address.formatAddress()
        }
        viewBinding.headerInclude.textBillingAddress.text = billingAddress
    }

    /**
     * Hides statusInclude.layoutStatus, the same view that the progress and processing branches
     * show when an estimated delivery is known.
     */
    private fun hideReceiptButton() {
        viewBinding.statusInclude.layoutStatus.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Runs once per fragment instance, not each time the view is recreated. The result is
         // picked up later by the orderDetails observer registered in onViewCreated.
         viewModel.fetchOrderDetails(navArgs.orderId)
   }

    /**
     * The positive action sends the given sub-order ids to the invoice request endpoint for this
     * order and posts LoadingState first. It reports success to onInvoicesRequested and failure to
     * onRequestInvoicesError, and it closes the dialog straight away without waiting for the call
     * to finish.
     */
    fun showRequestReceiptDialog(subOrderId: ArrayList<Long>, message:String,email:String?) {
        showDialog(
            childFragmentManager,
            R.drawable.ic_pdf_circle,
            getString(R.string.request_receipt),
            message,
            getString(R.string.your_email_address),
            email,
            getString(R.string.calnedex_request_receipt_popup_positive_button),
            getString(R.string.cancel),
            positiveAction = {
                val orderId = navArgs.orderId
                val request = SubOrdersIdRequest()
                request.subordersId = subOrderId
                viewModel.uiState.postValue(AddressUiState.LoadingState)
                CalneDexWorker.requestSubOrdersInvoices(orderId, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .mapNetworkErrors()
                    .subscribe({ viewModel.onInvoicesRequested() }, viewModel::onRequestInvoicesError)
                    .addTo(viewModel.disposables)
                it.dismiss()
            },
            negativeAction = {
                it.dismiss()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Registering again with the same key replaces the earlier listener, so calling this on
        // every resume does not stack handlers. An item's cancel button (ORDER_ITEM_DELETE) redraws
        // the list and asks to confirm in the cancel-item dialog; the confirmed item (cancel_item)
        // is cancelled on the server and the order reloaded.
        setFragmentResultListener("ORDER_ITEM_DELETE") { resultKey, bundle ->
            ordersListAdapter.notifyDataSetChanged()
            // The result key and bundle are passed unchanged to OpenProductAction, which is built
            // with this fragment.
            OpenProductAction(this)(resultKey, bundle)
        }

        setFragmentResultListener("cancel_item") { resultKey, bundle ->
            CancelProductAction(this)(resultKey, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.orderDetails, ::onDataChanged)
        observe(viewModel.invoices, ::onGetInvoicesDataChanged)
        // Every value emitted on cancelOrderResult reloads the order, and onDataChanged then
        // redraws the whole screen.
        observe(viewModel.cancelOrderResult, ::onRequestInvoicesDataChanged)
        observeEvent(viewModel.events, ::onViewEvent)
        observe(viewModel.uiState, ::onViewStateChange)
        // Each value emitted on cancelAllOrdersResult hides the receipt views of the item the list
        // adapter currently holds.
        observe(viewModel.cancelAllOrdersResult, ::hideAllReceipt)

        // Builds the return data for the chosen sub-order and opens the return flow.
        setFragmentResultListener("KEY_BUNDLE_RETURN_ORDER") { requestKey, bundle ->
             if (bundle.containsKey("subOrderId")){
                 // The containsKey check comes first because getLong returns 0 for a missing key,
                 // and 0 could be mistaken for a real id.
                 val supOrderId=bundle.getLong("subOrderId")
                 // Null when the order has not loaded yet or no sub-order has this id; orderData
                 // is then null and nothing navigates.
                 val suborder=viewModel.orderDetails.value?.order?.data?.subOrders?.firstOrNull { it.id!= null && it.id == supOrderId }
                 val deliveryAddress = viewModel.orderDetails.value?.order?.data?.shippingAddress
                 val currencyCode = viewModel.orderDetails.value?.order?.meta?.currency?.code
                 val orderUuid= viewModel.orderDetails.value?.order?.data?.orderUuid
                 val orderData=suborder?.let {
                     // The shipping address is passed on only when it has an id; otherwise the
                     // return flow receives no address.
                     val address = if (deliveryAddress?.id == null) null else deliveryAddress
                     // Keeps only the products marked DELIVERED or COLLECTED. For example, a
                     // sub-order with one delivered, one collected and one cancelled product
                     // yields a list of two. A null product list yields null.
                     val returnedProductsList: ArrayList<ReturnedProduct>? = it.products?.filter { product ->
                         product.productOrderStatus?.orderStatusId == ProductOrderStatusId.DELIVERED ||
                                 product.productOrderStatus?.orderStatusId == ProductOrderStatusId.COLLECTED
                     }?.mapTo(arrayListOf()) { product -> ReturnedProduct(product) }
                     ReturnOrderData(
                         orderUuid,
                         it.id,
                         it.storeId,
                         it.storeName,
                         returnedProductsList,
                         currencyCode
                     ).apply { this.address = address }
                 }

                 // Navigation happens only when a matching sub-order was found.
                 orderData?.let { data ->
                     findNavController().navigate(OrderDetailsDirections.ReturnOrderAction(data))
                 }
            }
        }
    }

      companion object {
          /**
           * The starting index for the loops that walk viewModel.subOrders.
           */
          const val DEFAULT_INDEX = 0
      }

    /**
     * Both slugs are compared with deliveryMethodSlug ignoring case. In the label branches, a slug
     * that matches neither one falls into the click-and-collect text, but the click-and-collect
     * section itself is shown only for an actual clickAndCollect match.
     */
    private val homeDeliverySlug = "homeDelivery"
    private val clickAndCollectSlug = "clickAndCollect"

    /**
     * Redraws the whole screen for one OrderDetails value. Every status panel is hidden first, so
     * each call shows at most one of them; the branch chosen by orderStatus then sets its texts
     * and addresses. The steps that follow run for every status.
     */
    private fun onDataChanged(orderDetails: OrderDetails) {
        viewBinding.orderProgressInclude.layoutProgress.visibility = View.GONE
        viewBinding.orderClosedInclude.layoutClosed.visibility = View.GONE
        viewBinding.orderCancelledInclude.layoutCancelled.visibility = View.GONE
        viewBinding.orderRejectedInclude.layoutRejected.visibility = View.GONE
        viewBinding.orderProcessingInclude.layoutProcessing.visibility = View.GONE
        viewBinding.orderMessageInclude.layoutMessage.visibility = View.VISIBLE
        // The order list redraws from the view model on each bind.
        viewBinding.pointsRecycler.adapter?.notifyDataSetChanged()
        // The progress panel covers placed, in-progress, completed and collected orders. A status
        // outside all of the branches below leaves every panel hidden, keeps the message layout
        // visible with its previous text and binds no addresses.
        if (orderDetails.orderStatus == OrderStatus.ORDER_PLACED || orderDetails.orderStatus == OrderStatus.ORDER_INPROGRESS || orderDetails.orderStatus == OrderStatus.ORDER_COMPLETED || orderDetails.orderStatus == OrderStatus.ORDER_COLLECTED) {
            viewBinding.orderProgressInclude.layoutProgress.visibility = View.VISIBLE
            // Step two is shown as done as soon as the order is in progress. Only a placed order
            // gets the grey numbered circle.
            if(orderDetails.orderStatus==OrderStatus.ORDER_COMPLETED || orderDetails.orderStatus==OrderStatus.ORDER_COLLECTED ||orderDetails.orderStatus==OrderStatus.ORDER_INPROGRESS){
                viewBinding.orderProgressInclude.textStepTwo.setBackgroundResource(R.drawable.ic_success_mark)
            }else if(orderDetails.orderStatus==OrderStatus.ORDER_PLACED){
                viewBinding.orderProgressInclude.textStepTwo.setBackgroundResource(R.drawable.ic_step_status_order_circle)
                viewBinding.orderProgressInclude.textStepTwo.text = "2"
                viewBinding.orderProgressInclude.textStepTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayTextColor))
                viewBinding.orderProgressInclude.lineStepTwoStart.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayTextColor))
                viewBinding.orderProgressInclude.lineStepTwoEnd.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayTextColor))
                viewBinding.orderProgressInclude.textStepTwoLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayTextColor))
            }
            // Step three is labelled delivered for home delivery and click-and-collect for any
            // other slug.
            if (orderDetails.order.data?.deliveryMethodSlug.equals(homeDeliverySlug, true)) {
                viewBinding.orderProgressInclude.textStepThreeLabel.text = getString(R.string.smbu_order_details_delivered)
            } else {
                viewBinding.orderProgressInclude.textStepThreeLabel.text = getString(R.string.smbu_order_details_click_and_collect)
            }

            // Step three is marked done in gold only once the order is completed or collected;
            // otherwise it shows the number 3.
            if(orderDetails.orderStatus==OrderStatus.ORDER_COMPLETED || orderDetails.orderStatus==OrderStatus.ORDER_COLLECTED){
                viewBinding.orderProgressInclude.textStepThree.setBackgroundResource(R.drawable.ic_success_mark)
                viewBinding.orderProgressInclude.lineStepThree.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gold))
                viewBinding.orderProgressInclude.textStepThreeLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold))
            } else {
                viewBinding.orderProgressInclude.textStepThree.setBackgroundResource(R.drawable.ic_step_status_order_circle)
                viewBinding.orderProgressInclude.textStepThree.text = "3"
            }

            // A message appears only for in-progress orders, with its text chosen by delivery
            // method. Placed, completed and collected orders, and in-progress orders with another
            // slug, hide the message layout.
            if (orderDetails.orderStatus == OrderStatus.ORDER_INPROGRESS && orderDetails.order.data?.deliveryMethodSlug.equals(clickAndCollectSlug, true))
            {
                viewBinding.orderMessageInclude.textMessage.text=getString(R.string.smbu_order_placed_click_message)
            }
            else if(orderDetails.orderStatus == OrderStatus.ORDER_INPROGRESS && orderDetails.order.data?.deliveryMethodSlug.equals(homeDeliverySlug, true))
            {
                viewBinding.orderMessageInclude.textMessage.text=getString(R.string.smbu_order_message_shipment_message)
            }
            else
            {
                viewBinding.orderMessageInclude.layoutMessage.visibility=View.GONE
            }

            // estimatedDelivery is read once, at bind time. If it arrives after this point, the
            // status layout stays as set here until the next bind.
            if (orderDetails.order.data?.deliveryMethodSlug.equals(homeDeliverySlug, true) && (orderDetails.orderStatus == OrderStatus.ORDER_PLACED || orderDetails.orderStatus == OrderStatus.ORDER_INPROGRESS) && viewModel.estimatedDelivery.value != null) {
                viewBinding.statusInclude.layoutStatus.visibility = View.VISIBLE
            } else {
                viewBinding.statusInclude.layoutStatus.visibility = View.GONE
            }

            bindAddresses(orderDetails)


        } else if (orderDetails.orderStatus == OrderStatus.ORDER_CLOSED) {
            viewBinding.orderClosedInclude.layoutClosed.visibility = View.VISIBLE
            viewBinding.orderMessageInclude.textMessage.text = getString(R.string.smbu_unavialbale_order_message)
            hideReceiptButton()
            bindAddresses(orderDetails)
        } else if (orderDetails.orderStatus == OrderStatus.ORDER_CANCELLED) {
            viewBinding.orderCancelledInclude.layoutCancelled.visibility = View.VISIBLE
            viewBinding.orderMessageInclude.textMessage.text = getString(R.string.smbu_closed_step_message)
            hideReceiptButton()

            //delivery address
            if (orderDetails.order.data?.deliveryMethodSlug.equals(homeDeliverySlug, true)) {
                viewBinding.footerInclude.layoutDeliveryAddress.visibility = View.VISIBLE
                val deliveryAddress = orderDetails.order.data?.shippingAddress?.let { address ->
                    address.formatAddressWithoutCountry()
                }
                viewBinding.footerInclude.textDeliveryAddress.text = deliveryAddress
            } else {
                viewBinding.footerInclude.layoutDeliveryAddress.visibility = View.GONE
            }
            //billing address
            val billingAddress = orderDetails.order.data?.billingAddress?.let { address -> address.formatAddress() }
            viewBinding.headerInclude.textBillingAddress.text = billingAddress

        } else if (orderDetails.orderStatus == OrderStatus.PAYMENT_REJECTED || orderDetails.orderStatus == OrderStatus.REJECTED_FOR_TECHNICAL_ISSUES) {
            viewBinding.orderRejectedInclude.layoutRejected.visibility = View.VISIBLE
            if (orderDetails.order.data?.deliveryMethodSlug.equals(homeDeliverySlug, true)) {
                viewBinding.orderRejectedInclude.textDeliveryStep.text = getString(R.string.smbu_order_details_delivered)
            } else {
                viewBinding.orderRejectedInclude.textDeliveryStep.text = getString(R.string.smbu_order_details_click_and_collect)
            }
            // Appends a space and the raw createdAt value to the unsuccessful-order text.
            viewBinding.orderRejectedInclude.textRejectedMessage.text =
                getString(R.string.smbu_order_unsuccefull_message) + " " + orderDetails.order.data?.createdAt

            viewBinding.orderMessageInclude.textMessage.text = getString(R.string.smbu_order_unpayment_message)

            bindAddresses(orderDetails)
            hideReceiptButton()
        } else if (orderDetails.orderStatus == OrderStatus.PAYMENT_PROCESSING) {
            // The processing branch shows the status layout for home delivery whenever an
            // estimated delivery is known, with no further status check.
            viewBinding.orderProcessingInclude.layoutProcessing.visibility = View.VISIBLE
            if (orderDetails.order.data?.deliveryMethodSlug.equals(homeDeliverySlug, true)) {
                viewBinding.orderProcessingInclude.textDeliveryStep.text = getString(R.string.smbu_order_details_delivered)
            } else {
                viewBinding.orderProcessingInclude.textDeliveryStep.text = getString(R.string.smbu_order_details_click_and_collect)
            }
            viewBinding.orderMessageInclude.textMessage.text = getString(R.string.dmbu_pending_order_message)

            if (orderDetails.order.data?.deliveryMethodSlug.equals(homeDeliverySlug, ignoreCase = true) && viewModel.estimatedDelivery.value != null) {
                viewBinding.statusInclude.layoutStatus.visibility = View.VISIBLE
            } else {
                viewBinding.statusInclude.layoutStatus.visibility = View.GONE
            }

            bindAddresses(orderDetails)
        }

        // At most one invoice request is made per bind, and only when some sub-order is active. It
        // fetches the invoices for the whole order, and each reload of the order sends it again.
        viewModel.subOrders?.let {
            for (i in DEFAULT_INDEX until it.size) {
                if (viewModel.isStatusActive(viewModel.subOrders?.get(i))) {
                    viewModel.uiState.postValue(AddressUiState.LoadingState)
                    CalneDexWorker.getInvoices(navArgs.orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewModel::onInvoicesLoaded, viewModel::onInvoicesError)
                        .addTo(viewModel.disposables)
                    // break when any suborder status is active to fetch invoice.
                    break
                }
            }
        }


        //payment details
        if (orderDetails.order.data?.paymentMethod == "apple_pay_wallet") {
            // The payment method is compared case-sensitively with two literal ids. Any other
            // value falls through to the stored card details.
            viewBinding.textPaymentMethod.text = getString(R.string.apple_pay)
            viewBinding.imagePaymentMethod.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_apple_payment_logo
                )
            )
        } else if (orderDetails.order.data?.paymentMethod == "tabby") {
            viewBinding.textPaymentMethod.text = getString(R.string.tabby)
            viewBinding.imagePaymentMethod.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_tabby
                )
            )
        } else {
            orderDetails.order.data?.cardDetails?.let { cardInfo ->
                // isExpiryInFuture is true for an expiry before the current month (as the checkout's isCardValid reads it).
                if (cardInfo.expiry.isExpiryInFuture()) {
                    // The view model supplies the masked card text, and the word Expired is added
                    // to it in red.
                    viewBinding.textPaymentMethod.text = viewModel.maskedCardSuffix + " Expired"
                    viewBinding.textPaymentMethod.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_red))
                } else {
                    viewBinding.textPaymentMethod.text = viewModel.maskedCardSuffix
                    viewBinding.textPaymentMethod.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_white))
                }

                // The scheme is upper-cased and then mapped to a brand icon. Any unlisted scheme
                // gets the unknown icon, and a null scheme leaves the image unchanged.
                cardInfo.scheme?.let { scheme ->
                    viewBinding.imagePaymentMethod.setImageResource(
                        when (scheme.uppercase()) {
                            "MASTERCARD" -> CardBrand.MASTER_CARD.iconRes
                            "AMEX" -> CardBrand.AMERICAN_EXPRESS.iconRes
                            "VISA" -> CardBrand.VISA.iconRes
                            else -> CardBrand.UNKNOWN.iconRes
                        }
                    )
                }
            }
        }

        if (orderDetails.order.data?.deliveryMethodSlug.equals(clickAndCollectSlug, ignoreCase = true))
        {
            viewBinding.clickAndCollectInclude.layoutClickAndCollect.visibility = View.VISIBLE
            // A new adapter reading from the view model is attached on every bind.
            val adapter=ClickAndCollectAdapter(viewModel)
            viewBinding.clickAndCollectInclude.recyclerCollectionLocations.adapter = adapter
        }
        else{
            viewBinding.clickAndCollectInclude.layoutClickAndCollect.visibility = View.GONE
        }
        if (orderDetails.order.data?.isShareOrder == true) {
            viewBinding.sharePoints.visibility = View.VISIBLE
            viewBinding.sharePoints.setMemberId(orderDetails.order.data?.memberId)
            // Earned points and amount are formatted as prices. A missing value passes null to
            // setBalanceText.
            val availablePoints = orderDetails.order.data?.earnedSharePoints?.let { formatPrice(it) }
            val currency = orderDetails.order.meta?.currency?.code
            val aedValue = orderDetails.order.data?.earnedShareAmount?.let { formatPrice(it) }
            viewBinding.sharePoints.setBalanceText(availablePoints, currency, aedValue)
        } else {
            viewBinding.sharePoints.visibility = View.GONE
        }
        // Both buttons start hidden on each bind. Later steps relabel and reveal them.
        viewBinding.buttonOrderAction.visibility=View.GONE
        viewBinding.buttonReorder.visibility=View.GONE
        val status = orderDetails.orderStatus
        // The listener receives this fragment and is set again on every bind.
        viewBinding.buttonOrderAction.setOnClickListener(app.order.itemdetails.viewmodel.OrderDetailsClickListener(this))
        // Click-and-collect orders have no shipping line, so both the label and the value are
        // hidden.
        if (orderDetails.order.data?.deliveryMethodSlug.equals(clickAndCollectSlug, ignoreCase = true)) {
            viewBinding.textShippingLabel.visibility = View.GONE
            viewBinding.textShippingValue.visibility = View.GONE
        }
        else {
            viewBinding.textShippingLabel.visibility = View.VISIBLE
            viewBinding.textShippingValue.visibility = View.VISIBLE
        }

        setPriceText(viewBinding.textSubtotalValue, orderDetails.order.meta?.currency?.code,orderDetails.order.data?.subTotalWithoutSaving)
        setPriceText(viewBinding.textShippingValue, orderDetails.order.meta?.currency?.code,orderDetails.order.data?.shippingFee?.toDoubleOrNull())
        viewBinding.textOrderNumber.text = "#" + orderDetails.order.data?.orderUuid
        viewBinding.textProductsCount.text =orderDetails.order.data?.productsNumber.toString()
        setPriceText(viewBinding.textTotalPriceValue, orderDetails.order.meta?.currency?.code,orderDetails.order.data?.total)
        // All sub-orders must still be placed or in preparation to offer cancelling the whole order.
        var returnToAll=true
        // For example, sub-orders with statuses ORDER_PLACED and PREPARING_ORDER keep returnToAll
        // true, while any other status, or a null status, makes it false. With no sub-orders, or a
        // null list, the loop is skipped and cancel-all is offered.
        for(i in 0 until (orderDetails.order.data?.subOrders?.size ?: 0))
        {
            val statusList= orderDetails.order.data?.subOrders?.get(i)
            if(statusList != null && statusList.subOrderStatus?.orderStatusId !=SubOrderStatusId.PREPARING_ORDER && statusList.subOrderStatus?.orderStatusId!= SubOrderStatusId.ORDER_PLACED)
            {
                returnToAll=false
            }
        }
        if (returnToAll) {
            viewBinding.buttonOrderAction.visibility = View.VISIBLE
            viewBinding.buttonOrderAction.text = getString(R.string.cancel_all_order)
            showCancelAll = true
        }
        val reOrder= orderDetails.order.data?.reorder == true

        // For a rejected order that allows reorder, the action button is made INVISIBLE rather
        // than GONE, so it keeps its space, and the reorder button is shown.
        if ((status == OrderStatus.PAYMENT_REJECTED || status == OrderStatus.REJECTED_FOR_TECHNICAL_ISSUES) && reOrder) {
            viewBinding.buttonOrderAction.visibility = View.INVISIBLE
            viewBinding.buttonReorder.visibility = View.VISIBLE
        }
    }

    /**
     * Walks the sub-orders in order and stops at the first one that is inactive or already has an
     * invoice, hiding the action button. Every active sub-order before that point without an
     * invoice has its id collected, and the button shows the receipt request text. For example, A
     * (active, no invoice) then B (active, invoiced) leaves subOrderIds as [A] with the button
     * hidden. With no sub-orders, the button keeps the state onDataChanged gave it.
     */
    private fun onGetInvoicesDataChanged(invoicesList: InvoicesList) {
        subOrderIds.clear()
        viewBinding.pointsRecycler.adapter?.notifyDataSetChanged()
        for (i in DEFAULT_INDEX until (viewModel.subOrders?.size ?: 0)) {
            // Only an explicit false from isStatusActive counts as inactive.
            if (viewModel.isStatusActive(viewModel.subOrders?.get(i)) == false) {
                viewBinding.buttonOrderAction.visibility = View.GONE
                break
            } else {
                val isInvoiceAvailable =
                    invoicesList.data?.firstOrNull { it?.suborderId == viewModel.subOrders?.get(i)?.id } != null
                if (isInvoiceAvailable) {
                    viewBinding.buttonOrderAction.visibility = View.GONE
                    break
                } else {
                    viewModel.subOrders?.get(i)?.id?.let { subOrderIds.add(it) }
                    viewBinding.buttonOrderAction.visibility = View.VISIBLE
                    viewBinding.buttonOrderAction.text = getString(R.string.request_receipt_order)
                    showCancelAll=false
                }
            }
        }
    }

    private fun onRequestInvoicesDataChanged(completable: Completable) {
        // The completable itself is ignored; its arrival is only a signal to reload the order.
        viewModel.fetchOrderDetails(navArgs.orderId)
    }


    private fun onViewEvent(event: OrderEvent) {
        when (event) {
            is OrderEvent.OnRetry -> findNavController().popBackStack()
            is OrderEvent.OnShowHelp -> {
                // Requires clickAndCollectStores to hold a value, because the !! throws when it is
                // null.
                findNavController().navigate(
                    OrderDetailsDirections.ClickAndCollectAction(
                       viewModel.clickAndCollectStores.value!!.toTypedArray()))
            }

            // The reorder button posts OnCloseScreen (its binding's second click source).
            is OrderEvent.OnPullRefresh, is OrderEvent.OnCloseScreen -> {
                // Nothing is sent when the order or its uuid is not loaded yet.
                viewModel.orderDetails.value?.order?.data?.orderUuid?.let {
                    viewModel.uiState.postValue(AddressUiState.LoadingState)
                    CalneDexWorker.reOrder(it)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .mapNetworkErrors()
                        .subscribe({ viewModel.onReOrderCompleted() }, viewModel::onReOrderError)
                        .addTo(viewModel.disposables)
                }
            }

            is OrderEvent.OnProductClick -> {
                // The sheet is shown in parentFragmentManager, the manager that this fragment's
                // setFragmentResultListener calls register on, so results the sheet sets there
                // reach the listeners added in onResume.
                val itemDetails = ItemDetailsBottomSheet()
                val bundle = Bundle()
                bundle.putParcelable("orderProduct", event.orderProduct)
                bundle.putString("storeName", event.storeName ?: "")
                bundle.putParcelable("SUB_ORDER_STATUS_ID", event.subOrderStatusId)
                // subOrderId is put in the bundle only when it is present, so the receiver has to
                // check that the key exists.
                event.subOrderId?.let { bundle.putLong("subOrderId", it) }
                itemDetails.arguments = bundle
                itemDetails.show(parentFragmentManager, "ProductDetailsInfo")

            }

            is OrderEvent.OnBackPress -> {
                // Confirms that a single item was cancelled.
                val snackBar = SnackBarManager.make(viewBinding.layoutRoot, 5000)
                snackBar.setMessage(getString(R.string.smbu_cancel_item_success))
                snackBar.setTextColor(R.color.gold)
                SnackBarManager.sbView?.setImageRes(R.drawable.ic_success_snackbar)
                snackBar.show()
            }

            is OrderEvent.OnStartOver -> {
                // Confirms that the whole order was cancelled.
                val snackBar = SnackBarManager.make(viewBinding.layoutRoot, 5000)
                snackBar.setMessage(getString(R.string.smbu_cancel_order_success))
                snackBar.setTextColor(R.color.gold)
                SnackBarManager.sbView?.setImageRes(R.drawable.ic_success_snackbar)
                snackBar.show()
            }
            is OrderEvent.OnRequestReceiptSubOrders -> {
                val subIds= arrayListOf<Long>()
                // A sub-order without an id leads to a dialog with an empty id list.
                event.subOrder?.id?.let { subIds.add(it) }
                val message= getString(R.string.calnedex_request_receipt_to_suborder_popup_body, event.subOrder?.storeName)
                showRequestReceiptDialog(subIds, message, event.email)
                }
            is OrderEvent.OnDownLoadReceiptSubOrders -> {
                activity?.let {
                    // The invoice string is opened as a URI with ACTION_VIEW. If no app can handle
                    // it, the error is only logged.
                    val uri = Uri.parse(event.invoice)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        it.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.message?.let { message -> Log.e("Intent", message) }
                    }
                }
            }
            is OrderEvent.NavigateToStoreProducts->
            {
                val subOrder=event.subOrder
                    // The store id is converted to a string for the navigation argument; a null
                    // sub-order gives null arguments.
                    findNavController().navigate(
                        OrderDetailsDirections.createAction(
                            storeName = subOrder?.storeName,
                            storeId = subOrder?.storeId?.toString(),
                        )
                    )
            }
            is OrderEvent.OnClearAll -> {
                // Goes straight to the cart.
                findNavController().navigate(R.id.action_orderDetailsFragment_to_cartFragment)
            }
        }
    }


    /**
     * Loading shows the progress indicator, error and idle hide it, and any other state is
     * ignored.
     */
    private fun onViewStateChange(state: AddressUiState) {
        when (state) {
            AddressUiState.LoadingState -> showProgress()
            AddressUiState.ErrorState -> hideProgress()
            AddressUiState.IdleState -> hideProgress()
            else -> {}
        }
    }

    // Hides the receipt views of the currently bound sub-order item.
    private fun hideAllReceipt(completable: Completable) {
        // Does nothing when the adapter holds no bound item.
        ordersListAdapter.boundHolder?.binding?.orderIdText?.visibility = View.GONE
        ordersListAdapter.boundHolder?.binding?.statusIcon?.visibility = View.GONE
    }

    override fun onNetworkError(throwable: Throwable) {
        // Used for the view model's error events registered in onFirstViewCreated.
        displayError(throwable)
    }
}
