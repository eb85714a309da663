/*
 * Handles a loaded store policy by posting a view state, then the policy itself, to the view
 * model's LiveData.
 */
package app.payments.handlers.consumers

import app.states.AddressUiState
import com.dranotix.calnedex.sdk.data.model.store.StorePolicy

class OnPolicyLoaded(private val viewModel: ReturnPolicyViewModel) : Function1<StorePolicy, Unit> {
    override fun invoke(policy: StorePolicy) {
        viewModel.viewState.postValue(AddressUiState.ErrorState)
        viewModel.storePolicy.postValue(policy)
    }
}
