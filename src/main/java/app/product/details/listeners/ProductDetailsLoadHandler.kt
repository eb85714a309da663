/*
 * Turns a loaded product into the lighter model the details screen shows, then refreshes the view
 * model's screen flags from it. Images and attributes are copied into new lists, so missing data
 * gives empty lists, not null. Each scalar field is copied as is, and null data gives null fields.
 * Most results go out through postValue, which LiveData hands to observers later on the main
 * thread. For digital concierge products it also starts an Rx request for the store's info, and
 * that request reports back through the store handlers.
 */
package app.product.details.listeners

import com.dranotix.malls.features.calnedex.data.model.new_product_details.AttributeLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.CurrencyLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.DiscountLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ImagesLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductMetaLite
import com.dranotix.calnedex.sdk.data.model.product.ProductDetails
import com.dranotix.calnedex.sdk.data.model.product.StoreType
import app.core.handleResponseState
import app.ui.base.UiState
import app.states.AddressUiState
import app.usecases.StoreResponseMapper
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The factory returns a lambda that captures the view model, so one instance can be passed
 * straight to a subscribe call. The two flags read back in this lambda, add-to-cart visibility and
 * digital concierge, are set with value instead of posted. LiveData applies a set value at once
 * but allows it only on the main thread. A null product gives false for neither flag, it gives
 * null, and null skips the store lookup.
 */
fun ProductDetailsLoadHandler(viewModel: ProductOptionsViewModel): (ProductDetails) -> Unit = { productDetails: ProductDetails ->
    val images = arrayListOf<ImagesLite>()
    productDetails.data?.productImages?.forEach { item ->
        images.add(ImagesLite(item?.image))
    }
    val attributes = arrayListOf<AttributeLite>()
    productDetails.data?.attributes?.forEach { item ->
        attributes.add(
            AttributeLite(
                item.key,
                item.value
            )
        )
    }
    val dataLite = ProductDataLite(
        productDetails.data?.id,
        productDetails.data?.name,
        images,
        productDetails.data?.isFeatured,
        productDetails.data?.storeName,
        productDetails.data?.sku,
        productDetails.data?.description,
        attributes,
        productDetails.data?.sizechartExists,
        productDetails.data?.image,
        productDetails.data?.storeId,
        productDetails.data?.sizechartType,
        DiscountLite(productDetails.data?.discount?.price),
        productDetails.data?.inStock,
        productDetails.data?.isLowInStock,
        productDetails.data?.price,
        productDetails.data?.tCode,
        productDetails.data?.shareEstimationPoints,
        productDetails.data?.length,
        productDetails.data?.height,
        productDetails.data?.width,
        productDetails.data?.weightClass,
        productDetails.data?.lengthClass,
        productDetails.data?.weight,
        productDetails.data?.referenceMeasurementImage,
        productDetails.data?.warrantyInfo
    )
    val metaLite = ProductMetaLite(
        CurrencyLite(
            productDetails.meta?.currency?.title,
            productDetails.meta?.currency?.value,
            productDetails.meta?.currency?.code,
        ),
        productDetails.meta?.isTabbyApplicable,
    )
    val productDetailsLiteWrapper = ProductDetailsLiteWrapper(dataLite, metaLite)
    viewModel.productDetails.postValue(productDetailsLiteWrapper)
    viewModel.state.postValue(AddressUiState.IdleState)
    viewModel.isAddToCartVisible.value = productDetails.data?.let { it.storeType == StoreType.APPOINTMENT_BOOKING }
    viewModel.notifyMeAvailable.postValue(viewModel.isNotifyMeAvailable())
    viewModel.optionSelectionRequired.postValue(viewModel.isOptionSelectionRequired())
    viewModel.addToCartEnabled.postValue(viewModel.isAddToCartEnabled())
    viewModel.toggleAddToCartVisibility()
    viewModel.discountedPriceVisible.postValue(viewModel.hasDiscountedPrice())
    viewModel.digitalConcierge.value = productDetails.data?.let { it.storeType == StoreType.DIGITALCONCIERGE }
    if(viewModel.digitalConcierge.value == true) {
        // Digital concierge products also load the info of their store
        val unitId = productDetailsLiteWrapper.productDataLite.storeId.toString()
        // Both this state and the IdleState above are posted. If the main thread has not run in
        // between, LiveData delivers only the latest post, so observers may see LoadingState
        // alone.
        viewModel.state.postValue(AddressUiState.LoadingState)
        // The network call runs on the io scheduler and results arrive on the main thread.
        // startWith emits UiState.Loading before any mapped response. The disposable joins the
        // view model's composite, so disposing that composite also ends this request.
        viewModel.storeUseCase.storeRepository.storeService.getStoreInfo(unitId).toObservable()
            .map(StoreResponseMapper)
            .handleResponseState()
            .startWith(UiState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StoreInfoHandler(viewModel), StoreInfoErrorHandler(viewModel))
            .addTo(viewModel.compositeDisposable)
    }
}
