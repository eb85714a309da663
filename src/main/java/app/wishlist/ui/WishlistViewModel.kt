/*
 * Holds the wishlist screen's state as LiveData. loadWishlistProducts sends paged data, cached in
 * viewModelScope, to wishlistData. removeFromWishlist deletes one product and reports it through
 * removeProductEvent. Both methods set viewState to LoadingState before the call and to another
 * state when it ends, and failures go to the base class's errorLiveData. Subscriptions are kept in
 * compositeDisposable.
 */
package app.wishlist.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.request.WishlistRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * My wishlist: the paged wishlist and the removal of a product. The visibility events are set
 * by WishListFragment's load-state listener and observed by the same fragment.
 */
class WishlistViewModel(val useCase: CalneDexUseCase) : BaseViewModel() {
    val viewState = MutableLiveData<AddressUiState>()
    val wishlistData = MutableLiveData<PagingData<ProductData>>()
    val loadStates = MutableLiveData<CombinedLoadStates>()
    /**
     * Carries the product only after its deletion has succeeded.
     */
    val removeProductEvent = MutableLiveData<ProductData?>()
    /**
     * Set by WishlistSwipeHelper with the swiped product and its adapter position.
     */
    val productPositionEvent = MutableLiveData<Pair<ProductData, Int>>()
    val isEmptyEvent = MutableLiveData<Boolean>()
    val loadingEvent = MutableLiveData<Boolean>()
    val refreshEvent = MutableLiveData<Boolean>()
    val addedEvent = MutableLiveData<Boolean>()
    val removedEvent = MutableLiveData<Boolean>()
    val cartAddedEvent = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<Boolean>()
    val cartErrorEvent = MutableLiveData<Boolean>()
    val toastEvent = MutableLiveData<Boolean>()
    val dismissEvent = MutableLiveData<Boolean>()
    val navigateEvent = MutableLiveData<Boolean>()

    /** Loads the wishlist from its first page; ErrorState marks a delivered list, as in ProductsListViewModel. */
    fun loadWishlistProducts(request: WishlistRequest) {
        // postValue is used here so the call may come from any thread; the later assignments run
        // on the main thread because of observeOn.
        viewState.postValue(AddressUiState.LoadingState)
        // cachedIn keeps the loaded pages in viewModelScope, so a new observer gets the same paged
        // data without reloading it.
        useCase.getWishlist(request)
            .cachedIn(viewModelScope)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewState.value = AddressUiState.ErrorState
                    wishlistData.value = it
                },
                {
                    viewState.value = AddressUiState.IdleState
                    errorLiveData.value = it
                }
            ).addTo(compositeDisposable)
    }

    fun removeFromWishlist(product: ProductData) {
        viewState.postValue(AddressUiState.LoadingState)
        useCase.deleteFromWishlist(product.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewState.value = AddressUiState.IdleState
                    // The removed product is emitted only after the delete call completes.
                    removeProductEvent.value = product
                },
                {
                    viewState.value = AddressUiState.IdleState
                    errorLiveData.value = it
                }
            ).addTo(compositeDisposable)
    }
}
