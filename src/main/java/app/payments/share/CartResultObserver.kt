/*
 * Reacts to a cart result: on UiState.Success it sets the view model's status to idle and
 * publishes the response as member details, and ignores any other value.
 */
package app.payments.share

import app.ui.base.UiState
import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails

class CartResultObserver(private val viewModel: PayWithShareViewModel) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (it is UiState.Success) {
            viewModel.statusLiveData.postValue(AddressUiState.IdleState)
            viewModel.shareMemberDetailsLiveData.value = it.response as ShareMemberDetails
        }
    }
}
