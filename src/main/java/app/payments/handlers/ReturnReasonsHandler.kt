/*
 * Turns a successful return-reasons response into ReturnReason objects and posts them to the view
 * model, after first posting IdleState.
 */
package app.payments.handlers

import app.states.AddressUiState
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.local.ReturnReason
import com.dranotix.calnedex.sdk.data.model.returnitem.ReturnReasons

class ReturnReasonsHandler(private val viewModel: ReturnOrderViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.state.postValue(AddressUiState.IdleState)

            val list = ArrayList<ReturnReason>()
            val returnReasonsFixed = ArrayList<ReturnReason>()

            (state.response as ReturnReasons).reasons?.apply {
                forEach {
                    // A null name or slug becomes an empty string, so each reason still yields an
                    // entry.
                    returnReasonsFixed.add(ReturnReason(it.name ?: "", it.slug ?: ""))
                }
                list.addAll(returnReasonsFixed)
                // The list is posted only when reasons is non-null; otherwise the earlier list
                // stays.
                viewModel.returnReasons.postValue(list)
            }
        }
    }
}
