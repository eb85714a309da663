/*
 * Holds the return-order screen state as LiveData for the fragment, adapter and handlers in this
 * package. On creation it publishes every return method, starts loading return reasons, and starts
 * loading addresses. Results and failures go to separate handler objects that write back into
 * these fields. The fragment's product and reason choices, the adapter's method choice and a
 * picked address change the order in place. Each such change must be followed by
 * updateSelectionState so selectedCount and canSubmit stay current. Subscriptions are added to the
 * base class's disposables.
 */
package app.payments.handlers

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.rx.mapping2.AddressesUseCase
import app.rx.mapping2.ReturnReasonsMapper
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import app.ui.base.UiState
import app.util2.onErrorResumeWithError
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods
import com.dranotix.malls.features.calnedex.data.model.local.ReturnReason
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import smbu.client.SdkHolder

class ReturnOrderViewModel(
    private val orderUseCase: CalneDexUseCase,
    private val addressesUseCase: AddressesUseCase
) :
    BaseViewModel() {

    /**
     * Exposed as a plain public field rather than a getter, so Java callers read it directly.
     */
    @JvmField
    val returnOrder = MutableLiveData<ReturnOrderData>()
    @JvmField
    val selectedCount = MutableLiveData(0)
    @JvmField
    val canSubmit = MutableLiveData(false)

    val returnReasons = MutableLiveData<ArrayList<ReturnReason>>()
    val returnMethods = MutableLiveData<List<ReturnOrderMethods>>()

    val state = MutableLiveData<AddressUiState>()
    @JvmField
    val events = LiveEvent<ReturnOrderEvent>()


    init {

        // Sets the value directly, so the list exists synchronously before any adapter reads its
        // size.
        returnMethods.value = ReturnOrderMethods.values().toList()

        state.postValue(AddressUiState.LoadingState)
        // startWith makes UiState.Loading the first item the reasons handler receives, before the
        // mapped response.
        disposables.add(
            SdkHolder.moduleContainer.productUseCase.apiRepository.apiService
                .getReturnReasons()
                .toObservable()
                .map(ReturnReasonsMapper)
                .onErrorResumeWithError()
                .startWith(UiState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ReturnReasonsHandler(this),
                    ReturnOrderFailureHandler(this)
                ))

        // returnOrder is created without a value, so at construction this check always passes and
        // addresses are always requested.
        if (returnOrder.value?.address == null) {
            state.postValue(AddressUiState.LoadingState)
            disposables.add(
                addressesUseCase.getAddresses()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AddressLoadHandler(this), ReturnErrorHandler(this))
            )
        }
    }

    /** Loads the address picked on an address screen into the return order (GET the address by id). */
    fun getAddressById(addressId: Int) {
        // The fetched address is wrapped in UiState.Success and handed to
        // ReturnOrderAddressHandler; failures go to the same handler used for the reasons request.
        state.postValue(AddressUiState.LoadingState)
        disposables.add(
            addressesUseCase.addressesRepository.api.getAddress(addressId).toObservable()
                .map<UiState> { UiState.Success(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReturnOrderAddressHandler(this), ReturnOrderFailureHandler(this))
        )
    }

    fun getProductAt(position: Int): ReturnedProduct? {
        // Returns null when there is no order or no product list; an index outside the list
        // throws.
        return returnOrder.value?.products?.get(position)
    }

    fun getReturnMethodAt(position: Int): ReturnOrderMethods? {
        // Returns null only when returnMethods has no value; an out-of-range index throws.
        return returnMethods.value?.get(position)
    }

    /**
     * Recomputes selectedCount and canSubmit from the current order. For example, with 3 selected
     * products of which 2 have a valid reason, the sizes are 3 and 2, so canSubmit is false. With
     * 0 selected products, or with no order or product list, the two sizes compare equal, so only
     * the address rule decides.
     */
    fun updateSelectionState() {
        val order = returnOrder.value
        val validProducts = if (order != null && order.products != null) {
            order.products!!.filter { it.selected }
        } else {
            null
        }
        selectedCount.value = validProducts?.size ?: 0
        val validProductsReasons = validProducts?.filter { p ->
            p.returnedReason?.isValidReason() ?: false
        }
        // An online return needs an address; any other method does not
        val canReturnAddress =
            returnOrder.value?.returnMethod != ReturnOrderMethods.RETURN_ONLINE
                    || returnOrder.value?.address != null

        // In-store returns ignore the address. Online returns, and any order with no method set,
        // must also pass canReturnAddress. For example, an online return with every reason valid
        // but no address gives false.
        canSubmit.value = if (returnOrder.value?.returnMethod == ReturnOrderMethods.RETURN_IN_STORE) {
            validProducts?.size == validProductsReasons?.size
        } else {
            (validProducts?.size == validProductsReasons?.size) && canReturnAddress
        }
    }

}
