/*
 * Holds the session request screen's stylist list, load state and one-off events.
 * SessionRequestInvoker posts the list and the state.
 */
package stylist.sessionrequest

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.stylist.data.model.StylistsList
import stylist.result.mapper.StylistRepositoryProvider

class StylistRequestViewModel(val stylistUseCase: StylistRepositoryProvider) :
    BaseViewModel() {

    val stylistsLiveData: MutableLiveData<StylistsList> = MutableLiveData()
    @JvmField val stateLiveData: MutableLiveData<StylistRequestState> = MutableLiveData()
    @JvmField val events = LiveEvent<SessionRequestEvent>()
}
