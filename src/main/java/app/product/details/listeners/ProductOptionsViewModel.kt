/*
 * Keeps the option picker's state for one product as LiveData and fills it from remote calls.
 * fetchProductOptions sends the current selectedOptions and quantity, maps the response into the
 * lite models, and on the first load preselects any colour or size option that has only one value,
 * then fetches again. It then fills in the selection records from the response and recomputes the
 * derived flags: notify-me, selection required, add-to-cart, discount and action visibility. The
 * selectedOptions list is shared state. Click handlers and setSelectedOptionIds change it, and the
 * flag methods read it, so the flags are only current after a fetch. The wishlist,
 * similar-products and notify-me calls are separate Rx chains, each added to disposables, with
 * results delivered on the main thread.
 */
package app.product.details.listeners

import android.util.ArraySet
import androidx.lifecycle.MutableLiveData
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ChangeableProductData
import com.dranotix.malls.features.calnedex.data.model.new_product_details.DiscountLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ImagesLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.Product
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLiteWrapper
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsValueLite
import com.dranotix.malls.features.calnedex.data.model.new_product_details.SelectedOptions
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ValueOptionsLite
import com.dranotix.malls.features.calnedex.data.model.stores.StoreInfo
import com.dranotix.calnedex.sdk.data.model.common.TimeInfo
import com.dranotix.calnedex.sdk.data.model.notifyme.NotifyMeRequest
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import com.dranotix.calnedex.sdk.data.model.product.SimilarProducts
import com.dranotix.calnedex.sdk.data.model.wishlist.WishlistProductFilter
import com.dranotix.calnedex.sdk.data.request.CartRequest
import com.dranotix.calnedex.sdk.data.request.ProductDetailsRequest
import app.ui.base.BaseViewModel
import app.lifecycle.LiveEvent
import app.product.policy.Policy
import app.states.AddressUiState
import app.mall.config.MallConfig
import analytics.events.AnalyticsManager
import app.rx.mapping2.StoreRepositoryHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.CalneDexWorker
import smbu.client.SdkHolder
import app.scope.Channel
import app.json.JsonMapper

class ProductOptionsViewModel(
    val authenticationManager: AuthenticationManager,
    val termsAndConditionsUrl: String,
    val analyticsManager: AnalyticsManager,
    val storeUseCase: StoreRepositoryHolder,
    val remoteConfigManager: MallConfig
) : BaseViewModel() {

    
    @JvmField val loadingState = MutableLiveData<AddressUiState>()
    @JvmField val optionsLoadState = MutableLiveData<AddressUiState>()
    @JvmField val productDetails = MutableLiveData<ProductDetailsLiteWrapper>()
    @JvmField val productOptions = MutableLiveData<ProductOptionsLiteWrapper>()
    @JvmField val changeableProduct = MutableLiveData<ChangeableProductData>()
    @JvmField val notifyMeEvent = LiveEvent<ProductDetailsEvent>()
    @JvmField val priceInfo = MutableLiveData<Policy>()
    @JvmField val similarProducts = MutableLiveData<List<ProductData>>()
    @JvmField val wishlistProducts = MutableLiveData<List<ProductData>>()
    @JvmField val timeInfo = MutableLiveData<TimeInfo>()
    @JvmField val timeInfoEvent = LiveEvent<TimeInfo>()
    @JvmField val storeInfo = MutableLiveData<StoreInfo>()

    
    @JvmField val isUpdating = MutableLiveData<Boolean>()
    /**
     * Set by setSelectedOptionIds to whether it received any ids. When true,
     * findSelectedOptionValue matches by value id alone, and the first-load preselection in
     * fetchProductOptions is skipped.
     */
    var hasSelectedOptions = false
    @JvmField val isInWishlist = MutableLiveData(false)
    @JvmField val productQuantity = MutableLiveData(1)

    
    @JvmField val isAddToCartVisible = MutableLiveData<Boolean>()
    @JvmField val isNotifyMeVisible = MutableLiveData<Boolean>()
    @JvmField val isSelectionRequired = MutableLiveData<Boolean>()
    @JvmField val isAddToCartActionVisible = MutableLiveData<Boolean>()
    @JvmField val addToCartEnabled = MutableLiveData<Boolean>()
    @JvmField val hasDiscount = MutableLiveData<Boolean>()
    @JvmField val isWishlistAdded = MutableLiveData<Boolean>()
    @JvmField val isWishlistLoading = MutableLiveData<Boolean>()

    
    @JvmField val selectedSizeLabel = MutableLiveData<String>()

    /**
     * A plain list, not LiveData, so changing it notifies no observer; the flags that depend on it
     * are recomputed only when an options response arrives. Each entry is meant to stand for one
     * option, keyed by productOptionId.
     */
    @JvmField val selectedOptions = ArrayList<SelectedOptions>()

    @JvmField val productsTracking = MutableLiveData<ProductsTracking>()

    @JvmField val isCompleted = MutableLiveData(false)

    /**
     * Stays true until the first successful options response that arrives while hasSelectedOptions
     * is false, so the single-value preselection runs at most once per instance.
     */
    var isInitialLoad = true

    /**
     * These aliases return the same LiveData instances, not copies: state and viewState are both
     * loadingState, so an update through one shows in all of them.
     */
    val state get() = loadingState
    val viewState get() = loadingState
    val notifyMeAvailable get() = isNotifyMeVisible
    val optionSelectionRequired get() = isSelectionRequired
    val discountedPriceVisible get() = hasDiscount
    @JvmField val digitalConcierge = MutableLiveData<Boolean>()
    fun getProductDetails() = productDetails.value
    fun getProductQuantity() = productQuantity.value
    fun getProductsTracking() = productsTracking.value

    fun currentChangeableProduct() = changeableProduct.value

    fun currentProductDetails() = productDetails.value

    /**
     * Returns null until an options response has set changeableProduct. Otherwise it returns the
     * discount price when the product is flagged as discounted, else the regular price.
     */
    fun getCurrentPrice(): Double? {
        return if (currentChangeableProduct()?.isHasDiscountedPrice == true) {
            currentChangeableProduct()?.discount?.price
        } else {
            currentChangeableProduct()?.price
        }
    }

    fun currentProductQuantity(): Int? {
        return productQuantity.value
    }

    fun currentProductsTracking(): ProductsTracking? {
        return productsTracking.value
    }

    /**
     * Uses the first option keyed "size" and counts its values whose enabled is exactly true, so
     * null counts as disabled. For example, S enabled, M disabled and L enabled gives 2; no
     * options loaded or no size option gives 0.
     */
    fun countEnabledSizes(): Int {
        return productOptions.value?.options?.filter { it.key == "size" }?.firstOrNull()?.optionValueList?.filter { it.enabled == true }?.size
            ?: 0
    }

    /**
     * There is no break, so when several selections match, the last match wins. With
     * hasSelectedOptions true the selections may come from setSelectedOptionIds with no
     * productOptionId yet, so only value ids are compared. Otherwise the selection's
     * productOptionId must also equal this option's id.
     */
    fun findSelectedOptionValue(productOptions: ProductOptionsLite): ProductOptionsValueLite? {
        var selectedValue: ProductOptionsValueLite? = null

        if (hasSelectedOptions) {
            selectedOptions.forEach { selected ->
                productOptions.optionValueList.forEach { optionValue ->
                    if (optionValue.optionValueId == selected.optionValueId) {
                        selectedValue = optionValue
                    }
                }
            }
        } else if (selectedOptions.isNotEmpty()) {
            selectedOptions.forEach { selected ->
                if (selected.productOptionId == productOptions.optionId) {
                    productOptions.optionValueList.forEach { optionValue ->
                        if (optionValue.optionValueId == selected.optionValueId) {
                            selectedValue = optionValue
                        }
                    }
                }
            }
        }

        return selectedValue
    }

    /**
     * The index counts only enabled values, so it must come from a list that hides disabled ones;
     * an index past that list throws IndexOutOfBoundsException. For colour and size, the clicked
     * value's isSelected flag decides: false removes this option's selection, true records the
     * clicked value. For other keys, clicking the value whose name equals unselectOption removes
     * the selection.
     */
    fun onOptionValueClicked(productOptions: ProductOptionsLite, index: Int, unselectOption: String) {
        val filteredOptions = productOptions.optionValueList.filter { it.enabled == true }

        if (productOptions.key == "color" || productOptions.key == "size") {
            if (!filteredOptions[index].isSelected) {
                deselectOption(productOptions)
            } else {
                updateSelectedOption(productOptions, index, filteredOptions)
            }
        } else {
            if (filteredOptions[index].name == unselectOption) {
                deselectOption(productOptions)
            } else {
                updateSelectedOption(productOptions, index, filteredOptions)
            }
        }
    }

    /**
     * Finds the selection whose value id belongs to any value of this option, taking the last one
     * found, and removes just that one entry. If none matches, remove(null) on the ArrayList
     * leaves the list unchanged.
     */
    fun deselectOption(lite: ProductOptionsLite) {
        var selectedOption: SelectedOptions? = null
        lite.optionValueList.forEach { o ->
            selectedOptions.forEach { sib ->
                if (sib.optionValueId == o.optionValueId) {
                    selectedOption = sib
                }
            }
        }
        selectedOptions.remove(selectedOption)
    }

    /**
     * Returns false until both changeableProduct and productOptions are loaded, and when there are
     * no options or anything is selected. With nothing selected it returns true only if no value
     * other than "Unselect" has inStock exactly true. For example, a product whose every value is
     * out of stock gives true.
     */
    fun isOptionSelectionRequired(): Boolean {
        if (changeableProduct.value != null && productOptions.value != null) {
            if (productOptions.value?.options?.isEmpty() == true || !selectedOptions.isNullOrEmpty()) {
                return false
            } else {
                productOptions.value?.options?.forEach { option ->
                    option.optionValueList.forEach { optionValue ->
                        if (!optionValue.name.equals("Unselect") && optionValue.inStock == true) {
                            return false
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    fun fetchProductOptions(productId: String, colorOptionChanged: Boolean = false) {
        optionsLoadState.postValue(AddressUiState.LoadingState)

        // The ArraySet drops duplicate ids, so two selections with the same value id send it once.
        val optionValueIdSet = ArraySet<String>()
        selectedOptions.forEach { optionValueIdSet.add(it.optionValueId.toString()) }
        val joinedIds = optionValueIdSet.joinToString(",")
        // Sends null rather than an empty string when nothing is selected.
        val optionValueIds = if (joinedIds.isEmpty()) null else joinedIds.trim()

        val request = ProductDetailsRequest(optionValueIds, productQuantity.value?.toLong())
        // Falls back to an empty map when JsonMapper.toMap returns null.
        SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getProductOptions(
            productId, JsonMapper.toMap(request) ?: HashMap()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                optionsLoadState.postValue(AddressUiState.IdleState)

                val options = arrayListOf<ProductOptionsLite>()
                // A null option list gives an empty options list, and an option with null values
                // gives an option with no values.
                it.data?.options?.forEach { option ->
                    val optionValues = arrayListOf<ProductOptionsValueLite>()
                    option.values?.forEach { value ->
                        optionValues.add(
                            ProductOptionsValueLite(
                                value.enabled,
                                value.name,
                                value.optionValueId,
                                ValueOptionsLite(value.optionValue?.image),
                                value.inStock
                            )
                        )
                    }
                    options.add(ProductOptionsLite(option.name, option.optionId, optionValues, option.key))
                }

                // Map product images
                val images = arrayListOf<ImagesLite>()
                it.data?.product?.productImages?.forEach { img -> images.add(ImagesLite(img.image)) }

                val liteWrapper = ProductOptionsLiteWrapper(
                    product = Product(
                        discount = DiscountLite(it.data?.product?.discount?.price),
                        inStock = it.data?.product?.inStock,
                        isLowInStock = it.data?.product?.isLowInStock,
                        price = it.data?.product?.price,
                        productQuantity = 1,
                        productImages = images,
                        shareEstimationPoint = it.data?.product?.shareEstimationPoints,
                        isPriceUponRequest = it.data?.product?.isPriceUponRequest ?: false,
                        priceUponRequestLabel = it.data?.product?.priceUponRequestLabel ?: ""
                    ), options = options
                )

                // Preselects every colour or size option that has exactly one value. For example,
                // colour with the single value id 12 and size with three values gives
                // selectedOptions [12]. hasSelectedOptions then becomes true and the product is
                // fetched again. This response is still processed below with the new selections.
                if (isInitialLoad && !hasSelectedOptions) {
                    val optionIds = arrayListOf<Long>()
                    liteWrapper.options?.forEach { option ->
                        if (option.key == "color" || option.key == "size") {
                            if ((option.optionValueList.size) == 1) {
                                option.optionValueList.firstOrNull()?.optionValueId?.let { optionIds.add(it.toLong()) }
                            }
                        }
                    }
                    setSelectedOptionIds(optionIds)
                    isInitialLoad = false

                    if (selectedOptions.isNotEmpty()) {
                        // The follow-up call uses the default colorOptionChanged of false. It
                        // cannot loop, because isInitialLoad is now false.
                        fetchProductOptions(productId)
                    }
                }

                liteWrapper.product?.isColorOptionChanged = colorOptionChanged
                changeableProduct.value = ChangeableProductData(
                    discount = liteWrapper.product?.discount,
                    inStock = liteWrapper.product?.inStock,
                    isLowInStock = liteWrapper.product?.isLowInStock,
                    price = liteWrapper.product?.price
                )

                if (productQuantity.value != null) {
                    liteWrapper.product?.productQuantity = productQuantity.value
                }

                liteWrapper.selectedOptionsArray = selectedOptions

                // Ids set through setSelectedOptionIds carry only a value id. This fills in each
                // selection's option id, key, name and stock from the matching value in the
                // response, which later lets updateSelectedOption find the entry by
                // productOptionId. Selections whose id is not in the response keep their old
                // fields.
                selectedOptions.forEach { selected ->
                    liteWrapper.options?.forEach { option ->
                        option.optionValueList.forEach { optionValue ->
                            if (optionValue.optionValueId == selected.optionValueId) {
                                selected.inStock = optionValue.inStock
                                selected.productOptionId = option.optionId
                                selected.productOptionKey = option.key
                                selected.optionValueName = optionValue.name
                            }
                        }
                    }
                }

                // Must be set before the flag methods below, because they read
                // productOptions.value.
                productOptions.value = liteWrapper

                // Both values are set synchronously on the main thread, so the checks below read
                // changeableProduct.value and productOptions.value from this response.
                isNotifyMeVisible.postValue(isNotifyMeAvailable())
                isSelectionRequired.postValue(isOptionSelectionRequired())

                addToCartEnabled.postValue(isAddToCartEnabled())
                hasDiscount.postValue(hasDiscountedPrice())

                // Runs synchronously, unlike the postValue calls above, so the action visibility
                // is set before those posted values arrive.
                toggleAddToCartVisibility()

                hasDiscount.postValue(hasDiscountedPrice())
            }, {
                // Only the load state changes; selections and the previously loaded options and
                // flags stay as they were.
                optionsLoadState.postValue(AddressUiState.ErrorState)
            })
            .addTo(disposables)
    }

    /**
     * Replaces every selection with bare records that carry only the value id. The other fields
     * stay null until the next options response fills them in.
     */
    fun setSelectedOptionIds(optionValueIds: List<Long>) {
        selectedOptions.clear()
        hasSelectedOptions = optionValueIds.isNotEmpty()
        optionValueIds.forEach { id ->
            selectedOptions.add(
                SelectedOptions(
                    productOptionId = null,
                    optionValueName = null,
                    optionValueId = id,
                    productOptionKey = null,
                    inStock = null
                )
            )
        }
    }

    /**
     * Touches no LiveData. Both outcomes go only to the callbacks, on the main thread, and the
     * channel's value is passed as the request argument.
     */
    fun loadSimilarProducts(
        productId: String,
        request: Channel,
        onSuccess: (SimilarProducts) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        SdkHolder.moduleContainer.productUseCase.apiRepository.apiService
            .getSimilarProducts(productId, request.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess(it)
            }, {
                onError(it)
            })
            .addTo(disposables)
    }

    /**
     * On success it calls back without changing isInWishlist or any other LiveData here; failures
     * go to errorLiveData.
     */
    fun addToWishlist(sourcePageName: String, onSuccess: () -> Unit) {
        CalneDexWorker.addToWishlist(CartRequest(sourcePageName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ 
                onSuccess()
            }, {
                errorLiveData.postValue(it)
            })
            .addTo(disposables)
    }

    /**
     * Builds the id string from non-null products with non-null ids and marks each product's
     * inWishlist in place on the passed objects. For example, products A with id 5, null, and B
     * with id 7, with filters [5 in wishlist], request "5,7" and return [A marked true, B marked
     * false].
     */
    fun fetchWishlistProductsByIds(products: List<ProductData?>, onSuccess: (List<ProductData>) -> Unit) {
        fetchWishlistProducts(
            products.mapNotNull { it?.id }.joinToString(",") { it.toString() },
            { filters -> products.filterNotNull().onEach { p -> p.inWishlist = filters.any { it.productId == p.id && it.inWishlist == true } }.let(onSuccess) },
            { errorLiveData.postValue(it) }
        )
    }

    /**
     * Thin wrapper: both outcomes go to the caller's callbacks on the main thread.
     */
    fun fetchWishlistProducts(
        productIds: String,
        onSuccess: (List<WishlistProductFilter>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        CalneDexWorker.getWishlistProducts(productIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
            .addTo(disposables)
    }

    /**
     * An out-of-stock product gives true, and an empty option list gives false. Before options
     * load, the size comparison is against null and gives false. Otherwise every option needs a
     * selection, and the result is true only if none of the selections has inStock exactly true.
     * For example, two options with two out-of-stock selections gives true; if one of them is in
     * stock, it gives false.
     */
    fun isAddToCartEnabled(): Boolean {
        if (changeableProduct.value?.inStock == false) return true
        if (productOptions.value?.options?.isEmpty() == true) return false
        if (selectedOptions.size != productOptions.value?.options?.size) return false
        selectedOptions.forEach {
            if (it.inStock == true) return false
        }
        return true
    }

    /**
     * Returns false until both values are loaded. An out-of-stock product with no options gives
     * true. With no options or no selections it falls back to isOptionSelectionRequired. Otherwise
     * it is true when any selection has inStock exactly false.
     */
    fun isNotifyMeAvailable(): Boolean {
        if (changeableProduct.value != null && productOptions.value != null) {
            if (changeableProduct.value?.inStock == false && productOptions.value?.options?.isEmpty() == true) return true
            if (productOptions.value?.options.isNullOrEmpty() || selectedOptions.isNullOrEmpty()) {
                return isOptionSelectionRequired()
            }
            selectedOptions.forEach {
                if (it.inStock == false) return true
            }
            return false
        }
        return false
    }

    fun createNotifyRequest(email: String?) {
        // A selection with no value id is sent as 0, and the product id is null when no product
        // details are loaded.
        val productId = productDetails.value?.productDataLite?.id?.toInt()
        val listOptionValueId = arrayListOf<Int>()
        selectedOptions.forEach { listOptionValueId.add(it.optionValueId?.toInt() ?: 0) }

        val request = NotifyMeRequest(
            productId = productId,
            userEmail = email,
            optionsValuesIds = listOptionValueId
        )
        val sdkHolder = CalneDexWorker
        // Called before building the API call so that SdkHolder.moduleContainer is used only after
        // the worker is initialised.
        sdkHolder.ensureInitialized()
        SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.notifyMe(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Success is posted as a one-shot LiveEvent rather than stored state.
                    notifyMeEvent.postValue(ProductDetailsEvent.ShowStockAlert)
                },
                {
                    errorLiveData.postValue(it)
                }
            ).addTo(disposables)
    }

    /**
     * Keeps at most one entry per productOptionId: it updates an existing entry in place or
     * appends a new one. A bare entry from setSelectedOptionIds has a null productOptionId, so
     * before a response fills it in, clicking the same option appends a second entry instead.
     */
    fun updateSelectedOption(lite: ProductOptionsLite, index: Int, filteredOptions: List<ProductOptionsValueLite>) {
        val selected = selectedOptions.find { it.productOptionId == lite.optionId }
        if (selected != null) {
            selected.optionValueId = filteredOptions[index].optionValueId
            selected.optionValueName = filteredOptions[index].name
            selected.productOptionKey = lite.key
            selected.inStock = filteredOptions[index].inStock
        } else {
            selectedOptions.add(
                SelectedOptions(
                    productOptionId = lite.optionId,
                    optionValueName = filteredOptions[index].name,
                    optionValueId = filteredOptions[index].optionValueId,
                    productOptionKey = lite.key,
                    inStock = filteredOptions[index].inStock
                )
            )
        }
    }

    /**
     * Only an explicit false on isAddToCartVisible makes the action depend on whether a selection
     * is required; null and true both show it.
     */
    fun toggleAddToCartVisibility() {
        if (isAddToCartVisible.value == false) {
            isAddToCartActionVisible.value = !isOptionSelectionRequired()
        } else {
            isAddToCartActionVisible.value = true
        }
    }

    fun hasDiscountedPrice(): Boolean {
        // Price-upon-request products never show a discounted price
        if (productOptions.value?.product?.isPriceUponRequest == true) {
            return false
        }
        // Returns false when no options response has set changeableProduct yet.
        return this.changeableProduct.value?.isHasDiscountedPrice == true
    }

    fun deleteFromWishlist(productId: String, onSuccess: () -> Unit) {
        // Works like addToWishlist: it runs the callback on success and leaves wishlist LiveData
        // to the caller.
        CalneDexWorker.deleteFromWishlist(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ 
                onSuccess()
            }, {
                errorLiveData.postValue(it)
            })
            .addTo(disposables)
    }
}
