/*
 * Loads a store's return policy. getStorePolicy records the store id, posts LoadingState and
 * subscribes to ApiFacade.getStorePolicy on an IO thread, with results delivered on the main
 * thread. OnPolicyLoaded and OnPolicyError write the outcome back into this view model's LiveData.
 * The subscription is added to disposables so it can be disposed with the view model.
 */
package app.payments.handlers.consumers

import androidx.lifecycle.MutableLiveData
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.calnedex.sdk.data.model.store.StorePolicy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

class ReturnPolicyViewModel(calneDexUseCase: CalneDexUseCase) : BaseViewModel() {

    val viewState = MutableLiveData<AddressUiState>()
    private val storeId: MutableLiveData<String> = MutableLiveData<String>()
    @JvmField
    val policyState = MutableLiveData<ReturnPolicyState>()
    val storePolicy = MutableLiveData<StorePolicy>()

    /** GET smbu/v1/store/{id}/policy: the policy goes to storePolicy, a failure to errorLiveData. */
    fun getStorePolicy(storeId: String) {
        // setValue requires a main-thread caller, unlike the postValue calls that follow.
        this.storeId.value = storeId
        viewState.postValue(AddressUiState.LoadingState)
        disposables.add(
            ApiFacade.getStorePolicy(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnPolicyLoaded(this), OnPolicyError(this))
        )
    }

}
