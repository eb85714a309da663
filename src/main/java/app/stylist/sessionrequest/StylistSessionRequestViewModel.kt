/*
 * Holds the session request screen's state. The package list and loading flag are LiveData exposed
 * read-only, and the slot list is a plain list that the date and toggle actions edit directly.
 */
package app.stylist.sessionrequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.stylist.data.model.Package
import stylist.data.session.SessionTime
import stylist.result.mapper.StylistRepositoryHolder

class StylistSessionRequestViewModel(
    val stylistUseCase: StylistRepositoryHolder,
    val authenticationManager: AuthenticationManager
) : BaseViewModel() {

    val mutablePackages = MutableLiveData<List<Package>>()
    val packages: LiveData<List<Package>> = mutablePackages

    val mutableLoading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * This list is not observable, so changes show only once the adapter is rebound or notified.
     */
    var timeSlots: MutableList<SessionTime> = arrayListOf()

    fun getSlot(position: Int): SessionTime = timeSlots[position]

    @JvmField val events = LiveEvent<SlotsState>()
}
