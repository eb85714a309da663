/*
 * Publishes a loaded CyreTorHome as SuccessState, and because it uses postValue it may be called
 * from a background thread.
 */
package app.cyretor.errors

import com.dranotix.malls.features.cyretor.data.model.CyreTorHome

class HomeLoadedHandler(private val viewModel: HomeViewModel) : (CyreTorHome) -> Unit {
    override fun invoke(home: CyreTorHome) {
        viewModel.state.postValue(CyreTorState.SuccessState(home))
    }
}
