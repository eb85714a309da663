/*
 * Turns a failure into an Error view state and a posted throwable on the scan view model.
 */
package app.qrscan.click

class ErrorHandler(private val viewModel: QRScanViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewStateLiveData.postValue(QRScanningViewState.Error)
        viewModel.errorLiveData.postValue(throwable)
    }
}
