package app.stylist.sessionrequest.confirmdetails

import androidx.lifecycle.Observer
import app.ui.lambda.StylistUiState
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Observes UI state to show or hide progress. Shows on Idle, hides on Loading or Error. */
class ProgressStateObserver(
    private val fragment: StylistConfirmDetailsFragment
) : Observer<StylistUiState> {

    override fun onChanged(state: StylistUiState) {
        // Any state other than these three leaves the progress unchanged.
        when (state) {
            StylistUiState.Idle -> fragment.showProgress()
            StylistUiState.Loading -> fragment.hideProgress()
            StylistUiState.Error -> fragment.hideProgress()
        }
    }
}
