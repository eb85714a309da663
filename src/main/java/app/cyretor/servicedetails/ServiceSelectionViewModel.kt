package app.cyretor.servicedetails

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.cyretor.data.model.CyreTorService

/**
 * shares the selected [CyreTorService]
 */
class ServiceSelectionViewModel : BaseViewModel() {
    /**
     * selected service to share
     */
    @JvmField val selectedService = MutableLiveData<CyreTorService>()
}
