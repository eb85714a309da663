/*
 * Turns each product-details view event into an effect on the owning fragment: opening screens
 * through the navigation controller or an explicit intent, showing dialogs and snackbars, starting
 * the add-to-cart request, and sending analytics. ViewEventHandler is a function object, so an
 * event source can hold it as a (event) -> Unit and call it once per event. It reads and writes
 * state only through the fragment and its viewModel (LiveData values, selected options, quantity,
 * the composite disposable), so the view model must already hold product details, options and
 * tracking data before events that read them arrive. Small callback objects such as the dialog
 * actions, link spans and wishlist listeners receive the fragment or view model and carry the
 * follow-up work.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import app.auth.events.RxBus
import app.util2.AppUtils
import ui.indexclick.ItemPickerDialog
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCart
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCartItem
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceWishlist
import com.dranotix.malls.commons.extensions.formatPrice
import com.dranotix.malls.commons.extensions.setSoldOutText
import com.dranotix.malls.commons.extensions.setViewEnabled
import app.tabs.CustomTypefaceSpan
import app.snackbar.SnackBarManager
import app.common3.ActionGlobalProductListDirections
import app.common3.capitalizeFirst
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsValueLite
import app.states.AddressUiState.LoadingState as Loading
import app.product.details.listeners.ProductDetailsEvent as NewProductDetailsViewEvent
import app.product.details.listeners.CartUpdateCallback as AddToCartSuccessHandler
import app.product.details.listeners.LoadErrorCallback as AddToCartErrorHandler
import app.product.details.listeners.DismissDialogAction
import app.product.details.listeners.DismissDialogAction as DismissAlertDialogAction
import app.common3.showNotifyMeDialog
import app.common3.toEcommerceItem
import com.dranotix.calnedex.sdk.data.request.CartRequest
import smbu.client.CalneDexWorker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

/**
 * Holds only the fragment, and every branch reaches views, resources, navigation and the view
 * model through it, so it must be invoked while the fragment is attached; requireActivity and
 * requireContext throw IllegalStateException otherwise.
 */
internal class ViewEventHandler(
    private val fragment: SMBUProductDetailsFragmentNew
) : (NewProductDetailsViewEvent) -> Unit {
    override fun invoke(event: NewProductDetailsViewEvent) {
        // Each branch is picked by the event's type, and smart casting lets it read that event's
        // own properties, such as imagePath, productOptions or product.
        when (event) {
            is NewProductDetailsViewEvent.SliderImageClicked -> {
                val context = fragment.requireActivity()
                // The target activity is named by a string rather than a class reference, so it
                // must be declared in the manifest or startActivity throws
                // ActivityNotFoundException.
                val intent = Intent().setClassName(
                    context,
                    "com.landerel.maf.screens.common.FullscreenImageActivity"
                ).apply {
                    putExtra("KEY_IMAGE_URL", event.imagePath)
                }
                context.startActivity(intent)
            }
            is NewProductDetailsViewEvent.ReloadProductDetails -> {
                val currentViewModel = fragment.viewModel
                // A null isNotifyMeVisible value counts as false, so this branch falls through to
                // the add-to-cart request unless the flag is exactly true.
                if (currentViewModel.isNotifyMeVisible.value == true) {
                    // Logged-in users get a dialog that shows their email and has no input hint;
                    // guests get a dialog with the email hint message so they can type an address.
                    if (currentViewModel.authenticationManager.isLoggedIn()) {
                        // The email falls back to an empty string when there is no auth status or
                        // profile; the same value is shown in the title and passed to the confirm
                        // action.
                        val identityInfo = RxBus.authenticationStatus.value?.userProfile?.email ?: ""
                        showNotifyMeDialog(
                            fragment.childFragmentManager,
                            title = fragment.getString(R.string.calnedex_notify_me_out_of_stock_title),
                            spannedTitle = SpannableStringBuilder().append(
                                fragment.getString(R.string.calnedex_notify_me_out_of_stock_message_logged_in_part1) + " " + identityInfo
                            ).apply {
                                // The bold span runs from fixed offset 121 to the end of the text
                                // built so far, so the first part plus the space and email must be
                                // at least 121 characters or setSpan throws
                                // IndexOutOfBoundsException.
                                val td = ResourcesCompat.getFont(fragment.requireActivity(), R.font.futura_bold)
                                setSpan(
                                    if (td != null) CustomTypefaceSpan("", td) else null,
                                    121,
                                    this.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }.append("\n\n").append(
                                SpannableStringBuilder().apply {
                                    // This part is built in its own builder, so offset 38 counts
                                    // from the start of the second message, not from the start of
                                    // the whole title; appending it keeps its span.
                                    val termsText = fragment.getString(R.string.calnedex_notify_me_out_of_stock_message_logged_in_part2)
                                    append(termsText)
                                    setSpan(
                                        TermsLinkSpan(fragment),
                                        38,
                                        termsText.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            ),
                            positiveText = fragment.getString(R.string.calnedex_confirm).uppercase(),
                            negativeText = fragment.getString(R.string.cancel),
                            onOptionOnePositive = { dialog, text -> ItemSelectionDialogAction(fragment, identityInfo)(dialog!!, text.orEmpty()) },
                            onNegativeAction = DismissAlertDialogAction,
                            cancelable = true
                        )
                    } else {
                        showNotifyMeDialog(
                            fragment.childFragmentManager,
                            title = fragment.getString(R.string.calnedex_notify_me_out_of_stock_title),
                            spannedTitle = SpannableStringBuilder().apply {
                                // Same fixed-offset rule as the logged-in dialog: the guest
                                // message must be at least 112 characters long, and the
                                // INCLUSIVE_EXCLUSIVE flag makes text inserted at the span's start
                                // join the span.
                                val guestText = fragment.getString(R.string.calnedex_notify_me_out_of_stock_message_guest)
                                append(guestText)
                                setSpan(TermsConditionsSpan(fragment), 112, guestText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            },
                            message = fragment.getString(R.string.calnedex_notify_me_email_hint),
                            positiveText = fragment.getString(R.string.calnedex_confirm).uppercase(),
                            negativeText = fragment.getString(R.string.cancel),
                            onOptionOnePositive = { dialog, email -> DialogConfirmAction(fragment)(dialog!!, email) },
                            onNegativeAction = DismissDialogAction,
                            cancelable = true
                        )
                    }
                } else {
                    currentViewModel.apply {
                        // The product id is null when details haven't loaded; options map each
                        // option id to its value id as strings, so selections (5, 12) and (7, 30)
                        // give {"5":"12","7":"30"}, and a repeated option id keeps the last value.
                        val cartRequest = CartRequest().also {
                            it.productId = productDetails.value?.productDataLite?.id?.toString()
                            it.quantity = productQuantity.value
                            it.options = hashMapOf<String, String>().also { mapOfSelectedOptions ->
                                selectedOptions.forEach { option ->
                                    mapOfSelectedOptions[option.productOptionId.toString()] =
                                        option.optionValueId.toString()
                                }
                            }
                        }
                        // Loading is posted before the request starts so the view can show
                        // progress; the success and error callbacks both get the view model to
                        // update state afterward.
                        viewState.postValue(Loading)
                        // The request runs on the io scheduler and results arrive on the main
                        // thread; adding it to compositeDisposable lets the view model cancel it
                        // when that container is cleared.
                        CalneDexWorker.addToCart(cartRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AddToCartSuccessHandler(this), AddToCartErrorHandler(this))
                            .addTo(compositeDisposable)
                    }
                }
            }
            is NewProductDetailsViewEvent.ShowLoading -> {
                // Navigation to the cart happens first; the analytics below are then built from
                // the view model, which still holds the product after navigating.
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_SMBUProductDetailsFragmentNew_to_cartFragment))
                val viewModel = fragment.viewModel
                val price = viewModel.getCurrentPrice()
                // Analytics are built only when tracking data has at least one product, and only
                // the first product is used.
                val ecom = viewModel.getProductsTracking()?.data?.products?.firstOrNull()?.let {
                    val item = EcommerceCartItem(
                        it.sku,
                        it.name,
                        it.categories?.map { category -> category.name.orEmpty() },
                        null,
                        it.store?.name,
                        if ((it.discount?.price ?: 0.0) > 0.0) {
                            it.discount?.price
                        } else {
                            it.price
                        }
                    ).apply {
                        // A null quantity counts as one.
                        quantity = viewModel.getProductQuantity()?.toLong() ?: 1L
                        // Selected value names are joined with commas, so Red and M give "Red,M".
                        itemVariant = viewModel.selectedOptions
                            .map { option ->
                                option.optionValueName
                            }.joinToString(",")
                        // itemPrice comes from getCurrentPrice, separately from the
                        // discount-or-list price passed to the constructor.
                        itemPrice = price
                    }
                    EcommerceCart(arrayListOf(item)).apply {
                        // The cart value is the current price times quantity (default 1): 80.0 × 2
                        // gives 160.0; it stays null when the current price is null.
                        value = price?.times(viewModel.getProductQuantity() ?: 1)
                        // A missing currency code becomes the string "null" because toString is
                        // called on a nullable value.
                        currency = viewModel.getProductsTracking()?.meta?.currency?.code.toString()
                    }
                }
                // Both tracking calls run only when the cart model was built, and they read the
                // same first tracking product again.
                if (ecom != null) {
                    fragment.viewModel.getProductsTracking()?.data?.products?.firstOrNull()
                        ?.let { tracking ->
                            fragment.analyticsManager.trackEvent(
                                "cart_add",
                                mapOf(
                                    "cart_product_id" to listOf(tracking.id),
                                    "cart_product_price" to listOf(tracking.price),
                                    "cart_product_quantity" to listOf(fragment.viewModel.getProductQuantity() ?: 1),
                                    "product_category" to listOf(tracking.categories?.firstOrNull()?.name),
                                    "event_action" to "cart_add",
                                    "cart_product_sku" to listOf(tracking.sku),
                                    "product_discount_amount" to listOf(tracking.discount),
                                    "product_name" to listOf(tracking.name),
                                    "product_brand" to listOf(tracking.store?.name),
                                    "tealium_event" to "cart_add",
                                    "product_original_price" to tracking.price.toString(),
                                    "product_price" to (tracking.discount?.price?.takeIf { p -> p > 0.0 } ?: tracking.price.toString())
                                )
                            )
                        }
                    fragment.ecommerceAnalyticsManager.trackAddToCart(ecom)
                }
            }
            is NewProductDetailsViewEvent.ShowError -> {
                // The product id goes into the directions as a string, which is "null" when
                // details are missing.
                fragment.findNavController().navigate(
                    SizeGuideDirections(fragment.viewModel.getProductDetails()?.productDataLite?.id.toString())
                )
            }
            is NewProductDetailsViewEvent.ShowOptionDialogPicker -> {
                val product = event.productOptions
                val currentViewModel = fragment.viewModel
                val unselect = fragment.getString(R.string.unselect_option)
                val soldOut = fragment.getString(R.string.sold_out_option)
                // The unselect entry is inserted into the event's own list at index 0, so it
                // persists across openings; checking the first name keeps repeated openings from
                // adding it twice, and an empty list gets no entry.
                if (product.optionValueList.isNotEmpty() && product.optionValueList[0].name != unselect) {
                    product.optionValueList.add(0, ProductOptionsValueLite(true, unselect, -1L, null, true))
                }
                // Only entries whose enabled flag is exactly true become labels, so a null flag
                // hides an option; the unselect entry is created enabled, so it is always kept.
                val optionLabels = ArrayList(product.optionValueList.filter { it.enabled == true }
                    .map {
                        ProductOptionLabel(
                            currentViewModel,
                            it,
                            unselect,
                            soldOut
                        )
                    })
                // The picker opens only when at least one label survived the filter, on the parent
                // fragment manager with the tag "PickOptions".
                if (optionLabels.isNotEmpty()) {
                    ItemPickerDialog(
                        optionLabels,
                        ProductOptionSelectHandler(fragment, product),
                        EmptyAction
                    ).show(fragment.parentFragmentManager, "PickOptions")
                }
            }
            is NewProductDetailsViewEvent.AddToWishListSuccessfully -> {
                val message = fragment.getString(R.string.calnedex_item_added_to_wishlist)
                // The snackbar is anchored on topLayerLayout; the confirmation string goes through
                // setActionText and the event's image through setMessage.
                SnackBarManager.make(
                    fragment.viewBinding.topLayerLayout,
                    3000
                ).apply {
                    setActionText(message)
                    setMessage(event.image)
                    setIcon(R.drawable.ic_wishlist)
                }.show()

                val currentViewModel = fragment.viewModel
                // The wishlist event is tracked inside let, so both tracking calls happen only
                // when tracking data has a first product.
                val ecomEvent: EcommerceWishlist? =
                    currentViewModel.getProductsTracking()
                        ?.data?.products?.firstOrNull()?.let {
                            currentViewModel.analyticsManager.trackEvent(
                                "add_to_wishlist",
                                mapOf(
                                    "brand_name" to it.store?.name.toString(),
                                    "product_name" to it.name.toString(),
                                    "product_category" to listOf(it.categories?.firstOrNull()?.name),
                                    "product_id" to listOf(it.id),
                                    "product_original_price" to listOf(it.price),
                                    "product_price" to (it.discount?.price?.takeIf { p -> p > 0.0 } ?: it.price.toString()),
                                    "product_sku" to it.sku.toString(),
                                    "event_action" to "add_to_wishlist",
                                    "tealium_event" to "add_to_wishlist"
                                )
                            )
                            EcommerceWishlist(
                                arrayListOf(it.toEcommerceItem())
                            ).apply {
                                // The wishlist value is the discount price when above zero, else
                                // the list price: discount 0.0 with price 50.0 gives 50.0.
                                value = it.discount?.price.takeIf { price: Double? ->
                                    (price ?: 0.0) > 0.0
                                }
                                    ?: it.price
                                // A missing currency code again becomes the string "null".
                                currency = currentViewModel.getProductsTracking()?.meta?.currency?.code.toString()
                            }
                        }
                if (ecomEvent != null) {
                    fragment.ecommerceAnalyticsManager.trackAddToWishlist(ecomEvent)
                }
            }
            is NewProductDetailsViewEvent.RemoveFromWishListSuccessfully -> {
                // Same snackbar as the add case with the removal string; this branch sends no
                // analytics.
                val message = fragment.getString(R.string.calnedex_item_removed_from_wishlist)
                SnackBarManager.make(
                    fragment.viewBinding.topLayerLayout,
                    3000
                ).apply {
                    setActionText(message)
                    setMessage(event.image)
                    setIcon(R.drawable.ic_wishlist)
                }.show()
            }
            is NewProductDetailsViewEvent.ShowSizeGuide -> {
                // The confirmation dialog hands the user's choice to ProductDeleteClickListener,
                // which gets the fragment to act on it.
                fragment.showRemoveWishlistDialog(ProductDeleteClickListener(fragment))
            }
            is NewProductDetailsViewEvent.ShowTermsAndConditions -> {
                fragment.viewModel.apply {
                    val productId = fragment.productId
                    // The product is marked as in the wishlist before the wishlist request is made.
                    isInWishlist.postValue(true)
                    // The request result is handled by AddToWishlistImageAction, bound to this
                    // view model.
                    addToWishlist(productId, AddToWishlistImageAction(this))
                }
            }
            is NewProductDetailsViewEvent.NavigateBack -> fragment.findNavController().navigate(
                BookAppointment(
                    productDetails = fragment.viewModel.productDetails.value,
                    productOptionsWrapper = fragment.viewModel.productOptions.value
                ).let(::BookAppointmentDirections)
            )
            is NewProductDetailsViewEvent.ShowCartAdded -> {
                // The add-to-bag button is disabled before product options are fetched again with
                // the false flag.
                fragment.viewBinding.addToBagMafButton.setViewEnabled(false)
                fragment.viewModel.fetchProductOptions(fragment.productId, false)
            }
            is NewProductDetailsViewEvent.ShowWishListLoginPrompt -> {
                // Only the store name and store id are taken from the product; a missing id is
                // passed as the string "null", and every other argument is a fixed null or false.
                fragment.findNavController().navigate(
                    ActionGlobalProductListDirections(
                        fragment.viewModel.getProductDetails()?.productDataLite?.storeName,
                        null,
                        fragment.viewModel.getProductDetails()?.productDataLite?.storeId.toString(),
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
            is NewProductDetailsViewEvent.ConfirmRemovingRecommendedProductFromWishList -> {
                // Same removal dialog as above, but its listener also receives the recommended
                // product from the event.
                fragment.showRemoveWishlistDialog(ProductDeleteConfirmListener(fragment, event.product))
            }
            is NewProductDetailsViewEvent.ConfirmRemovingSimilarProductFromWishList -> {
                // The listener here receives the similar product from the event instead.
                fragment.showRemoveWishlistDialog(ProductDeleteDialogClickListener(fragment, event.product))
            }
            is NewProductDetailsViewEvent.OnNewColorSelected -> {
                // The label shows the name with sold-out styling only when the value is selected
                // and named; a null inStock counts as out of stock, and any other case clears the
                // label.
                if (event.colourOptionValues?.isSelected == true && event.colourOptionValues.name.isNullOrEmpty().not()) {
                    fragment.viewBinding.paymentSection.colorSection.textColourValue.setSoldOutText(
                        event.colourOptionValues.name,
                        event.colourOptionValues.inStock == true
                    )
                } else
                    fragment.viewBinding.paymentSection.colorSection.textColourValue.text = ""
                // The option update runs after the label change, with the color flag set.
                fragment.updateOption(event.productOptions, event.index, event.loadData, isColorSelection = true)
            }
            is NewProductDetailsViewEvent.OnNewSizeSelected -> {
                // The size branch reads the event's colourOptionValues property in the same way as
                // the color branch, but writes to the size label.
                if (event.colourOptionValues?.isSelected == true && event.colourOptionValues.name.isNullOrEmpty().not()) {
                    fragment.viewBinding.paymentSection.sizeSection.textSizeValue.setSoldOutText(
                        event.colourOptionValues.name,
                        event.colourOptionValues.inStock == true
                    )
                } else
                    fragment.viewBinding.paymentSection.sizeSection.textSizeValue.text = ""
                // The option update runs with the color flag cleared.
                fragment.updateOption(event.productOptions, event.index, event.loadData, isColorSelection = false)
            }
            is NewProductDetailsViewEvent.OnScrollColourSelected -> {
                fragment.viewBinding.paymentSection.colorSection.colorList.scrollToPosition(event.index)
            }
            is NewProductDetailsViewEvent.ShowSizeChartUnavailable -> {
                // The concierge link is built only while an activity is attached; otherwise the
                // event does nothing.
                fragment.activity?.let {
                    val currentViewModel = fragment.viewModel
                    val by =
                        fragment.requireContext().getString(R.string.calnedex_by)
                    val price =
                        fragment.requireContext().getString(R.string.calnedex_price)
                    val quantity =
                        fragment.requireContext().getString(R.string.calnedex_quantity)
                    val sku =
                        fragment.requireContext().getString(R.string.calnedex_sku)
                    // The currency_price format string gets the currency code and the current
                    // price run through formatPrice.
                    val priceValue = fragment.resources.getString(R.string.currency_price).format(
                        fragment.viewModel.productDetails.value?.productMetaLite?.currency?.code,
                        fragment.viewModel.getCurrentPrice()?.formatPrice()
                    )
                    // The store's extra fields supply the concierge link, phone number and opening
                    // message; all three are null when store info isn't loaded.
                    val priceStore = currentViewModel.storeInfo.value?.data?.attributes?.extraFields

                    val phoneValue =
                        priceStore?.digitalConciergeNumber
                    // Null product or store names are concatenated as "null".
                    val name =
                        currentViewModel.productDetails.value?.productDataLite?.name + by + currentViewModel.productDetails.value?.productDataLite?.storeName
                    val priceName = price + priceValue + "\n"
                    // The text starts with the price line, then adds one "Key: Value" line per
                    // selected option with the key's first letter capitalized, such as "Color:
                    // Red".
                    var options = priceName
                    currentViewModel.selectedOptions.forEach { option ->
                        options += "${option.productOptionKey?.capitalizeFirst()}: ${option.optionValueName}\n"
                    }
                    // Quantity and SKU lines are appended after the options, each ending with a
                    // newline.
                    val qtyName = options
                        .plus("$quantity${currentViewModel.getProductQuantity()}\n")
                        .plus("$sku${currentViewModel.productDetails.value?.productDataLite?.sku}\n")
                    // Only the text parameter is URL-encoded with UTF-8, which turns spaces into
                    // "+"; the link and phone number are inserted into the URL as they are.
                    AppUtils.openLink(
                        it,
                        "${priceStore?.digitalConciergeLink}?phone=${phoneValue}&text=${URLEncoder.encode(
                            (
                                "${priceStore?.digitalConciergeMessage}" +
                                    "\n"
                                    + " \n"
                                    + "${name}" + "\n" +
                                    "\n" +
                                    "${qtyName}" +
                                    "\n\n"
                                ),
                            "UTF-8"
                        )}"
                    )
                }
            }
            // This case is matched by equality rather than a type check, which suits a single
            // event object; its dialog's close action also forces the dialog non-null with !!.
            NewProductDetailsViewEvent.ShowStockAlert -> {
                // The confirmation dialog has no dismiss action and only a close button. Like the
                // notify-me dialogs it goes on the page's own fragment manager: the dialog puts
                // itself on the back stack, which the navigation host's manager refuses.
                showNotifyMeDialog(
                    fragment.childFragmentManager,
                    titleRes = R.drawable.ic_confirmed,
                    title = fragment.getString(R.string.calnedex_notify_me_confirmation_title),
                    spannedTitle = SpannableStringBuilder(fragment.getString(R.string.calnedex_notify_me_confirmation_message)),
                    positiveText = fragment.getString(R.string.close).uppercase(),
                    onOptionOnePositive = { dialog, text -> DialogDismissAction(dialog!!, text.orEmpty()) },
                    onNegativeAction = null
                )
            }
        }
    }
}
