/*
 * Holds the scan screen's shared state: the interactor for product lookups and two LiveData
 * streams that the handlers post to and the observers read.
 */
package app.qrscan.click

import androidx.lifecycle.MutableLiveData

import app.stylist.rx.ObleVioInteractor
import app.ui.base.BaseViewModel

import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct

class QRScanViewModel(val obleVioUseCase: ObleVioInteractor) : BaseViewModel() {

    val viewStateLiveData = MutableLiveData<QRScanningViewState>()
    val productLiveData: MutableLiveData<ObleVioProduct> = MutableLiveData()
}
