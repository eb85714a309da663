/*
 * Holds the CyreTorRequest and the state LiveData that HomeLoadedHandler writes and observers
 * read.
 */
package app.cyretor.errors

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import cyretor.service.CyreTorRequest

class HomeViewModel(val cyreTorRepository: CyreTorRequest) : BaseViewModel() {
    @JvmField val state = MutableLiveData<CyreTorState>()
}
