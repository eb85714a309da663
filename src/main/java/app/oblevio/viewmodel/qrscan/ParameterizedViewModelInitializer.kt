package app.oblevio.viewmodel.qrscan

import app.qrscan.click.QRScanViewModel
import app.stylist.rx.ObleVioInteractor

// Declare lambda for constructing QR scan view model
internal class ParameterizedViewModelInitializer(val repository: ObleVioInteractor)  : () -> QRScanViewModel {
    /**
     * Every QRScanViewModel built here shares the same repository instance.
     */
    override fun invoke() = QRScanViewModel(repository)
}
