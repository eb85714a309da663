package app.stylist.sessionrequest.confirmdetails

import app.ui.lambda.StylistUiState
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsViewModel

/** Handles a schedule error: sets the form state to Error and posts the throwable. */
class ScheduleErrorHandler(
    private val viewModel: StylistConfirmDetailsViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // postValue lets this run on any thread; observers receive the values later on the main
        // thread.
        viewModel.formState.postValue(StylistUiState.Error)
        viewModel.errorLiveData.postValue(throwable)
    }
}
