/*
 * Backs the price range screen by keeping the current FilterResult, loading products that match
 * it, and publishing load progress, errors and whether a range was entered. loadProducts3 moves
 * loadState from LoadingState to IdleState or ErrorState and stores the result in productList.
 */
package app.pricefilter

import androidx.lifecycle.MutableLiveData
import app.common3.toProductRequest
import app.core.binding.ViewBindingAdaptersKt.trimTrailingZeros
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

class PriceRangeViewModel() : BaseViewModel() {

    val priceRangeState: MutableLiveData<PriceRangeState> = MutableLiveData<PriceRangeState>()

    val loadState: MutableLiveData<AddressUiState> = MutableLiveData<AddressUiState>()


    var productList: ProductList? = null



    var filterResult: FilterResult=FilterResult()



    /**
     * Trims trailing zeros, then converts back to Double.
     */
    fun parsedPrice(price: Double): Double? = trimTrailingZeros(price).toDouble()



    fun loadProducts3() {
        loadState.postValue(AddressUiState.LoadingState)
        val disposable =
            ApiFacade.getProducts(filterResult.toProductRequest(1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { products ->
                        loadState.postValue(AddressUiState.IdleState)
                        // postValue delivers on a later main-thread pass, so productList is
                        // already set when observers see IdleState.
                        productList = products
                    },
                    {
                        loadState.postValue(AddressUiState.ErrorState)
                        errorLiveData.postValue(it)
                    })
        // Keeps the subscription in the shared disposables so it is disposed with the others.
        disposable.addTo(disposables)
    }


    fun setPriceRange(min: String, max: String) {

        // Enabled when either bound is non-empty: min "" and max "500" gives true, both "" gives
        // false; assigning value requires the main thread.
        priceRangeState.value = PriceRangeState.PriceRangeEnabled(min.isNotEmpty() || max.isNotEmpty())
    }
}
