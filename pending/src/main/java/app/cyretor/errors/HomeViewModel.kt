package app.cyretor.errors

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import cyretor.service.CyreTorRequest

class HomeViewModel(private val cyreTorRepository: CyreTorRequest) : BaseViewModel() {
    /**
     * Has no value until one is posted, so observers get nothing before then.
     */
    val state = MutableLiveData<CyreTorState>()
}
