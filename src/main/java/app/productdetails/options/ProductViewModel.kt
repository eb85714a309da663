package app.productdetails.options

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.calnedex.sdk.data.model.common.Option
import com.dranotix.calnedex.sdk.data.model.common.Value
import com.dranotix.calnedex.sdk.data.model.product.ProductDetails
import com.dranotix.calnedex.sdk.data.model.store.StorePolicy
import com.dranotix.calnedex.sdk.data.request.CartRequest
import com.dranotix.malls.features.calnedex.data.model.OptionsSelectedModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.CalneDexWorker

/**
 * The legacy product details (SMBProductDetailsFragment): the product (smbu/v2/product/{id}), its options as
 * picked (option to chosen value), the quantity, the wishlist flag and the store's policy. Written from its
 * callers in app.productdetails.options and the bindings that show it; the first commit has no file for it.
 */
class ProductViewModel(
    val authManager: AuthenticationManager,
    @JvmField val calneDexUseCase: CalneDexUseCase
) : BaseViewModel() {

    sealed class Event {
        class ImageClicked(val label: String?) : Event()
        object BookAppointment : Event()
        object AddToBag : Event()
        object OpenSizeChart : Event()
    }

    sealed class ViewEvent {
        class OptionSelected(val option: Option, val holder: OptionsAdapter.OptionViewHolder) : ViewEvent()
        object AddedToBag : ViewEvent()
    }

    @JvmField val productDetails = MutableLiveData<ProductDetails>()
    @JvmField val selectedQuantity = MutableLiveData(1)
    @JvmField val isAppointmentBooking = LiveEvent<Boolean>()
    @JvmField val events = LiveEvent<Event>()
    @JvmField val viewEvents = LiveEvent<ViewEvent>()
    @JvmField val inWishlist = MutableLiveData<Boolean>()
    @JvmField val wishlistState = MutableLiveData<AddressUiState>()
    @JvmField val loadingState = MutableLiveData<AddressUiState>()
    @JvmField val storePolicy = MutableLiveData<StorePolicy>()
    val selectedOptions = mutableMapOf<Option, OptionsSelectedModel>()

    /** The value an entry of selectedOptions stands for, looked up among its option's values. */
    fun findMatchingValue(entry: Map.Entry<Option, OptionsSelectedModel>): Value? =
        entry.key.values?.find { it.optionValueId == entry.value.optionValueId }

    /** The product with the chosen option values, its wishlist flag and its store's policy. */
    fun loadProductDetails(productId: String) {
        loadingState.value = AddressUiState.LoadingState
        val options = selectedOptions.values.joinToString(",") { it.optionValueId.toString() }
        CalneDexWorker.getProductDetails(productId, if (options.isEmpty()) emptyMap() else mapOf("options" to options))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ details ->
                loadingState.value = AddressUiState.IdleState
                productDetails.value = details
                inWishlist.value = details.data?.inWishlist == true
                details.data?.storeId?.let { storeId ->
                    CalneDexWorker.getStorePolicy(storeId.toString()).subscribeOn(Schedulers.io())
                        .subscribe(StorePolicyPostAction(this)::invoke, ErrorIgnoreAction::invoke)
                        .addTo(compositeDisposable)
                }
            }, {
                loadingState.value = AddressUiState.ErrorState
                errorLiveData.value = it
            })
            .addTo(compositeDisposable)
    }

    /** Adds the product to the signed-in user's wishlist; the heart turns on at once and back off on an error. */
    fun addToWishlist(productId: String) {
        inWishlist.value = true
        wishlistState.value = AddressUiState.LoadingState
        calneDexUseCase.addToWishlist(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ wishlistState.value = AddressUiState.IdleState }, WishlistDeleteErrorHandler(this, true)::invoke)
            .addTo(compositeDisposable)
    }

    /** Puts the product in the bag with the chosen quantity and options (option id to value id). */
    fun addToBag(productId: String) {
        loadingState.value = AddressUiState.LoadingState
        val options = HashMap<String, String>()
        selectedOptions.forEach { (option, chosen) -> options[option.optionId.toString()] = chosen.optionValueId.toString() }
        CalneDexWorker.addToCart(CartRequest(productId, selectedQuantity.value, options))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.value = AddressUiState.IdleState
                viewEvents.value = ViewEvent.AddedToBag
            }, {
                loadingState.value = AddressUiState.ErrorState
                errorLiveData.value = it
            })
            .addTo(compositeDisposable)
    }
}
