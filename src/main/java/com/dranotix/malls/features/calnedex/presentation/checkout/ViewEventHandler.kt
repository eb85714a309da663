/*
 * Turns each checkout view event into one action on the checkout fragment: a navigation built from
 * view model state, an activity started for a result, a dialog, or an analytics log. Most branches
 * read the fragment's view model at the moment the event arrives. Several branches dereference its
 * values with !!, so those values must be set before the view model emits the event. Login state
 * chooses between the address-book destination and the guest address form. An order-summary event
 * both navigates and logs a purchase, and events not listed fall through to an empty branch.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.webkit.URLUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.checkout.ui.CheckoutEvent as CheckoutViewEvent
import app.checkout.ui.CheckoutToAddEditAddressAction
import app.checkout.ui.CheckoutToClickAndCollectAction
import app.checkout.ui.CheckoutToGuestInformationAction
import app.checkout.ui.CheckoutToOrderSummaryAction
import app.checkout.ui.CheckoutToPayWithShareAction
import app.checkout.ui.CheckoutToPaymentMethodsDirections
import app.checkout.ui.CheckoutToShippingAddressDirections
import app.checkout.ui.CheckoutToTabbyPaymentAction
import app.checkout.ui.DismissAndResetHandler
import app.checkout.ui.FinishActivityHandler
import app.checkout.ui.PaymentCallback
import app.checkout.ui.ReOrderDialogHandler
import app.checkout.ui.CardSelectionListener
import app.common3.ActionGlobalProductListDirections
import app.common3.ActionGlobalSMBUProductDetailsDirections
import app.common3.showDialog
import app.common3.toEcommerceCartItems
import app.ui.common.PaymentIntentFactory
import app.platform.core.toCartItemBundles
import com.belongi.citycenter.R
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommercePurchaseInfo
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel
import com.dranotix.malls.features.calnedex.data.model.local.DeliveryMethod
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryProduct
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore
import com.dranotix.malls.features.calnedex.presentation.checkout.threedsecure.ThreeDSecureActivity
import com.quaritro.mafpay.MafPay
import java.util.Locale

/**
 * Implements the function type (CheckoutViewEvent) -> Unit, so an instance can be passed wherever
 * such an event callback is expected.
 */
class ViewEventHandler(val fragment: CheckoutFragment) : (CheckoutViewEvent) -> Unit {
    override fun invoke(event: CheckoutViewEvent) {
        when (event) {
            CheckoutViewEvent.NavigateToOrderInformation -> {
                // Nothing to handle for this event
            }

            CheckoutViewEvent.ShowRetry -> {
                fragment.retryCheckout()
            }

            is CheckoutViewEvent.NavigateAddNewCardScreen -> {
                // Opens the add-card payment screen with no preset account holder, and the result
                // returns to the fragment under request code 20.
                fragment.startActivityForResult(
                    /* intent = */ PaymentIntentFactory.createPaymentIntent(
                        context = fragment.requireContext(),
                        accountHolder = null,
                        isLoggedInUser = fragment.viewModel.isLoggedIn()
                    ),
                    /* requestCode = */ 20
                )
            }

            CheckoutViewEvent.NavigateToCart -> {
                // The stored card is marked checked only when the tabby flag is exactly false; a
                // null flag leaves the card untouched.
                if (fragment.viewModel.tabbySelected.value == false) {
                    fragment.viewModel.selectedCard.value?.isChecked =
                        true
                }
                // The total falls back to 0f when the cart, its data or its total is missing, and
                // a null tabby flag is passed as false.
                fragment.findNavController().navigate(
                    CheckoutToPaymentMethodsDirections(
                        totalAmount = (fragment.viewModel.cartLiveData.value?.data?.total?.toFloat()
                            ?: 0f),
                        availablePaymentMethods = fragment.viewModel.paymentMethods.value,
                        isUserAlreadySelectTabby = fragment.viewModel.tabbySelected.value
                            ?: false,
                        cardAlreadySelectedOnCheckout = fragment.selectedCard
                    )
                )
                fragment.registerFragmentResultListeners()
            }

            CheckoutViewEvent.NavigateToAddresses -> {
                // Navigate to address screen
                if (fragment.viewModel.isLoggedIn()) {
                    // Logged-in users pick from the address book with the current billing
                    // address's id, or 0 when that id is null; billingAddress must be set, or !!
                    // throws.
                    fragment.findNavController().navigate(
                        CheckoutToShippingAddressDirections(
                            addressId = fragment.viewModel.billingAddress.value!!.id ?: 0,
                            isBillingAddress = true
                        )
                    )
                } else {
                    // Guests edit the current billing address itself in the form, with -1 as the
                    // id and the form marked as opened from checkout.
                    fragment.findNavController().navigate(
                        CheckoutToAddEditAddressAction(
                            addressId = -1,
                            address = fragment.viewModel.billingAddress.value,
                            isGuestFlow = true,
                            isOpenedFromCheckout = true,
                            isShowingBillingAddress = true,
                            isFromReturnOrder = false,
                            isShowingEmailAddress = true,
                        )
                    )
                }
            }

            // Despite the event name, this opens an empty address form that is not marked as
            // opened from checkout. The id is 0 for logged-in users and -1 for guests, and
            // isGuestFlow follows login state.
            CheckoutViewEvent.NavigateBack -> {
                if (fragment.viewModel.isLoggedIn()) {
                    fragment.findNavController().navigate(
                        CheckoutToAddEditAddressAction(
                            addressId = 0,
                            address = null,
                            isGuestFlow = false,
                            isOpenedFromCheckout = false,
                            isShowingBillingAddress = false,
                            isFromReturnOrder = false,
                            isShowingEmailAddress = true,
                        )
                    )
                } else {

                    fragment.findNavController().navigate(
                        CheckoutToAddEditAddressAction(
                            addressId = -1,
                            address = null,
                            isGuestFlow = true,
                            isOpenedFromCheckout = false,
                            isShowingBillingAddress = false,
                            isFromReturnOrder = false,
                            isShowingEmailAddress = true,
                        )
                    )
                }
            }

            CheckoutViewEvent.NavigateToAddAddressFromCheckout -> {
                // Same pair of forms as NavigateBack, except that isOpenedFromCheckout is true in
                // both branches.
                if (fragment.viewModel.isLoggedIn()) {
                    fragment.findNavController().navigate(
                        CheckoutToAddEditAddressAction(
                            addressId = 0,
                            address = null,
                            isGuestFlow = false,
                            isOpenedFromCheckout = true,
                            isShowingBillingAddress = false,
                            isFromReturnOrder = false,
                            isShowingEmailAddress = true,
                        )
                    )
                } else {

                    fragment.findNavController().navigate(
                        CheckoutToAddEditAddressAction(
                            addressId = -1,
                            address = null,
                            isGuestFlow = true,
                            isOpenedFromCheckout = true,
                            isShowingBillingAddress = false,
                            isFromReturnOrder = false,
                            isShowingEmailAddress = true,
                        )
                    )
                }
            }

            // The billing address's own add form: the add-address form of the shipping row, for billing.
            CheckoutViewEvent.AddBillingAddress -> {
                // A single call covers both cases: logged-in users get id 0 and isGuestFlow false,
                // while guests get -1 and true.
                fragment.findNavController().navigate(
                    CheckoutToAddEditAddressAction(
                        addressId = if (fragment.viewModel.isLoggedIn()) 0 else -1,
                        address = null,
                        isGuestFlow = !fragment.viewModel.isLoggedIn(),
                        isOpenedFromCheckout = true,
                        isShowingBillingAddress = true,
                        isFromReturnOrder = false,
                        isShowingEmailAddress = true,
                    )
                )
            }

            CheckoutViewEvent.NavigateToAddressBook -> {
                // Shipping counterpart of NavigateToAddresses. The address book receives the
                // shipping id, or 0 when it is null, and shippingAddress must be set for the !! to
                // hold.
                if (fragment.viewModel.isLoggedIn()) {

                    fragment.findNavController().navigate(
                        CheckoutToShippingAddressDirections(
                            addressId = fragment.viewModel.shippingAddress.value!!.id ?: 0,
                            isBillingAddress = false
                        )
                    )
                } else {

                    // Guests edit their current shipping address in the form, which is not marked
                    // as opened from checkout.
                    fragment.findNavController().navigate(
                        CheckoutToAddEditAddressAction(
                            addressId = -1,
                            address = fragment.viewModel.shippingAddress.value,
                            isGuestFlow = true,
                            isOpenedFromCheckout = false,
                            isShowingBillingAddress = false,
                            isFromReturnOrder = false,
                            isShowingEmailAddress = true,
                        )
                    )
                }
            }

            CheckoutViewEvent.ShowLoading -> {
                // Passes the selected stores as an array to the click-and-collect screen;
                // selectedStores must be non-null, or !! throws.
                fragment.findNavController().navigate(
                    CheckoutToClickAndCollectAction(
                        collectionLocationsList = fragment.viewModel.selectedStores.value!!.toTypedArray<ClickAndCollectModel>()
                    )
                )
            }

            CheckoutViewEvent.NavigateToOrderConfirmation -> {
                // The guest-information screen opens only when a cart is loaded; with a null cart
                // the event has no effect.
                if (fragment.viewModel.cartLiveData.value != null) {
                    fragment.findNavController().navigate(
                        CheckoutToGuestInformationAction(
                            cart = fragment.viewModel.cartLiveData.value!!,
                            isCheckoutGuestFlow = true
                        )
                    )
                }
            }

            is CheckoutViewEvent.ShowPaymentFailed -> {
                // Failure dialog that back or outside taps cannot dismiss. It shows the event's
                // message, or a generic hint when the message is null. The positive button goes to
                // ReOrderDialogHandler and the negative button to FinishActivityHandler.
                showDialog(
                    fragmentManager = fragment.childFragmentManager,
                    titleRes = R.drawable.ic_error,
                    title = fragment.getString(R.string.calnedex_payment_failed),
                    message = event.paymentFailedMessage ?: fragment.getString(
                        R.string.calnedex_please_try_another_payment_method
                    ),
                    positiveText = fragment.getString(R.string.calnedex_try_again),
                    negativeText = fragment.getString(R.string.calnedex_close),
                    onPositiveAction = ReOrderDialogHandler(fragment),
                    onNegativeAction = FinishActivityHandler(fragment),
                    cancelable = false
                )
            }

            CheckoutViewEvent.ShowPaymentPending -> {
                // Only the positive button is given an action, DismissAndResetHandler, and
                // cancelable false keeps the dialog up until a button is pressed.
                showDialog(
                    fragmentManager = fragment.childFragmentManager,
                    titleRes = R.drawable.ic_error,
                    title = fragment.getString(R.string.calnedex_something_went_wrong),
                    message = fragment.getString(
                        R.string.calnedex_please_try_again_by_continuing_to_checkout
                    ),
                    positiveText = fragment.getString(R.string.calnedex_try_again),
                    negativeText = fragment.getString(R.string.calnedex_cancel),
                    onPositiveAction = DismissAndResetHandler(fragment),
                    cancelable = false
                )
            }

            is CheckoutViewEvent.ShowOrderSummary -> {
                // Builds the summary from the order response using ?. throughout, so a missing
                // data or meta block yields null fields. The delivery method id is compared as
                // text: 1 maps to click and collect, 2 to home delivery, and a null id (which
                // becomes "null") or any other value maps to UNKNOWN.
                val orderSummary = event.order.run {
                    OrderSummary(
                        status = data?.status,
                        orderUuid = data?.orderUuid,
                        userEmail = data?.userEmail,
                        currencyCode = meta?.currency?.code,
                        subOrders = data?.let { orderData ->
                            arrayListOf<Any>().apply {
                                // subOrders is one flat mixed list with each shipment's store
                                // entry followed by its products. For example, shipments A with
                                // two products and B with one give [A, a1, a2, B, b1].
                                orderData.shipments?.forEach {

                                    add(
                                        OrderSummaryStore(
                                            storeId = it.storeId,
                                            storeName = it.storeName,
                                            mallName = "Example Mall",
                                            productsNumber = it.productsNumber
                                        )
                                    )
                                    if (it.products != null) {
                                        val orderSummaryProducts =
                                            it.products?.map { product ->
                                                OrderSummaryProduct(
                                                    quantity = product.quantity,
                                                    price = product.price,
                                                    title = product.title,
                                                    discountedPrice = product.discountedPrice,
                                                    productDiscount = product.discount
                                                )
                                            }
                                        // Guarded by the null check above; the mapped list holds
                                        // one summary product per shipment product.
                                        addAll(orderSummaryProducts!!)
                                    }
                                }
                            }
                        },
                        deliveryMethod = when (data?.deliveryMethodId.toString()
                            .lowercase(Locale.ROOT)) {
                            "1" -> DeliveryMethod.CLICK_AND_COLLECT
                            "2" -> DeliveryMethod.HOME_DELIVERY
                            else -> DeliveryMethod.UNKNOWN
                        },
                        shippingAddress = data?.shippingAddress,
                        cardDetails = data?.cardDetails,
                        subTotalWithoutSaving = data?.subTotalWithoutSaving,
                        subTotalWithSaving = data?.subTotalWithSaving,
                        shippingFree = data?.shippingFee?.toString(),
                        savingAmount = data?.savingAmount,
                        currency = meta?.currency?.code,
                        paymentMethod = data?.paymentMethod
                    )
                }.also { orderSummary ->
                    if (event.newOrderStatus != null) {
                        // A status carried on the event overrides the status taken from the order
                        // data.
                        orderSummary.status = event.newOrderStatus
                    }
                }

                // The cart and share member details are passed as they are and may be null.
                fragment.findNavController().navigate(
                    CheckoutToOrderSummaryAction(
                        orderSummary = orderSummary,
                        shareMemberDetails = fragment.viewModel.shareMemberDetails.value,
                        cartData = fragment.viewModel.cartLiveData.value
                    )
                )

                // toString on a nullable value gives the text "null", so transactionId and
                // shipping are never null and always reach the bundle; tax uses ?. before toString
                // and stays null when missing.
                val purchaseInfo = EcommercePurchaseInfo(
                    transactionId = event.order.data?.orderUuid.toString(),
                    tax = event.order.data?.tax?.toString(),
                    shipping = event.order.data?.shippingFee.toString(),
                    items = fragment.viewModel.cartLiveData.value?.toEcommerceCartItems()
                ).apply {
                    // currency also goes through toString, so a missing code becomes the text
                    // "null" rather than a null value.
                    value = event.order.data?.subTotalWithSaving
                    currency = event.order.meta?.currency?.code.toString()
                }

                // Log the purchase with Firebase's ecommerce parameters
                val bundle = Bundle()
                purchaseInfo.transactionId?.let { transactionId ->
                    bundle.putString("transaction_id", transactionId)
                }
                // affiliation and coupon are not set in this method; they reach the bundle only if
                // the EcommercePurchaseInfo instance already carries them.
                purchaseInfo.affiliation?.let { affiliation ->
                    bundle.putString("affiliation", affiliation)
                }
                purchaseInfo.currency?.let { currency ->
                    bundle.putString("currency", currency)
                }
                // The only key written unconditionally, as a double, with 0.0 when the saved
                // subtotal is null.
                bundle.putDouble("value", purchaseInfo.value ?: 0.0)
                purchaseInfo.tax?.let { tax ->
                    bundle.putString("tax", tax)
                }
                purchaseInfo.shipping?.let { shipping ->
                    bundle.putString("shipping", shipping)
                }
                purchaseInfo.coupon?.let { coupon ->
                    bundle.putString("coupon", coupon)
                }
                // Items are added only when the cart exists.
                purchaseInfo.items?.let { items ->
                    bundle.putParcelableArray("items", items.toCartItemBundles())
                }
                // Logged under the event name "purchase" with the keys built above.
                fragment.ecommerceAnalyticsManager.analytics.logEvent("purchase", bundle)
            }

            is CheckoutViewEvent.NavigateToThreeDSecure -> {
                // Cleared before either authentication path is started.
                fragment.refreshSharePoints = false
                val threeDSecure = event.url
                // A valid URL opens the in-app 3-D Secure screen with request code 333 and the URL
                // as an extra.
                if (URLUtil.isValidUrl(threeDSecure)) {
                    fragment.startActivityForResult(
                        Intent(
                            fragment.context,
                            ThreeDSecureActivity::class.java
                        ).apply {
                            putExtra("three_d_secure_url", threeDSecure)
                        },
                        333
                    )
                } else {
                    // Any other value is treated as data for MafPay's processThreeDSAuth. Progress
                    // is shown first, and PaymentCallback receives the outcome.
                    fragment.showProgress()
                    MafPay.getInstance().processThreeDSAuth(
                        fragment.requireContext(),
                        threeDSecure,
                        PaymentCallback(fragment)
                    )
                }
            }

            is CheckoutViewEvent.NavigateToHome -> {
                // Goes up the back stack rather than to a named home destination.
                fragment.findNavController().navigateUp();
            }

            is CheckoutViewEvent.NavigateToLogin -> {
                val context = fragment.requireContext()
                // The activity is chosen by a class-name string rather than a class reference, so
                // a class with exactly that name must exist in this app's package.
                Intent().setClassName(context, "com.landerel.maf.screens.calnerex.CalneRexActivity")
                    .also {
                        context.startActivity(it)
                    }
            }

            is CheckoutViewEvent.NavigateToStoreProducts -> {
                // Only the title and store id are given by name; the other positional arguments
                // are null or false, and the store id is sent as text.
                fragment.findNavController().navigate(
                    ActionGlobalProductListDirections(
                        title = event.storeName,
                        null,
                        storeId = event.storeId.toString(),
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

            is CheckoutViewEvent.NavigateToProductDetails -> {
                // The product id is sent as text, with the two other arguments set to null.
                fragment.findNavController().navigate(
                    ActionGlobalSMBUProductDetailsDirections(
                        productId = event.productId.toString(),
                        null,
                        null
                    )
                )
            }

            is CheckoutViewEvent.NavigateToPayWithShare -> {
                // Both the cart and the share member details must be loaded, or the !! throws
                // before navigation.
                fragment.findNavController().navigate(
                    CheckoutToPayWithShareAction(
                        cart = fragment.viewModel.cartLiveData.value!!,
                        shareMemberDetails = fragment.viewModel.shareMemberDetails.value!!
                    )
                )
                // Sets the "share_burn" result listener after navigating, so CardSelectionListener
                // handles the pay-with-share screen's result.
                fragment.setFragmentResultListener("share_burn", CardSelectionListener(fragment))
            }

            is CheckoutViewEvent.NavigateToTabbyPayment -> {
                // Only the event's checkout token is passed on to the tabby payment screen.
                fragment.findNavController().navigate(
                    CheckoutToTabbyPaymentAction(
                        checkoutToken = event.checkoutToken
                    )
                )
            }

            else -> {}
        }
    }
}
