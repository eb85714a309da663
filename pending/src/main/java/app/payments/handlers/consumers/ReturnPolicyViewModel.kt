package app.payments.handlers.consumers

import androidx.lifecycle.MutableLiveData
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.calnedex.sdk.data.model.store.StorePolicy

/**
 * viewState and storePolicy are public so the policy callbacks can post to them; storeId stays
 * private.
 */
class ReturnPolicyViewModel(calneDexUseCase: CalneDexUseCase) : BaseViewModel() {

    val viewState = MutableLiveData<AddressUiState>()
    private val storeId: MutableLiveData<String> = MutableLiveData<String>()
    val policyState = MutableLiveData<ReturnPolicyState>()
    val storePolicy = MutableLiveData<StorePolicy>()


}
