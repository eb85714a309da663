/*
 * Callback that turns a UiState result into LiveData updates on the view model. Success posts
 * Loaded and the stylist list; any other state posts Failed.
 */
package stylist.sessionrequest

import app.ui.base.UiState
import com.dranotix.malls.features.stylist.data.model.StylistsList

internal class SessionRequestInvoker(
    private val viewModel: StylistRequestViewModel
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        viewModel.run {
            // Throws if state is null or not a UiState, or, on success, if the response is not a
            // StylistsList.
            when (val response = state as UiState) {

                is UiState.Success -> {
                    // postValue accepts calls from any thread and delivers on the main thread.
                    stateLiveData.postValue(StylistRequestState.Loaded)
                    stylistsLiveData.postValue(response.response as StylistsList)
                }

                is UiState.Error -> stateLiveData.postValue(StylistRequestState.Failed)

                else -> stateLiveData.postValue(StylistRequestState.Failed)
            }
        }
    }
}
