/*
 * Holds the request screen's state: a continue-enabled flag with a read-only LiveData view, the
 * time slot list that date selection fills, and a one-shot state event stream.
 */
package app.cyretor.servicerequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import cyretor.session.CyreTorSessionTime

/**
 * [ViewModel] for [CyreTorServiceRequestFragment]
 */
class ServiceRequestViewModel(val authenticationManager: AuthenticationManager) : BaseViewModel() {
    /**
     * continue button enabled state
     */
    val continueEnabledState = MutableLiveData(false)
    /**
     * read-only view of [continueEnabledState]
     */
    val continueEnabled: LiveData<Boolean> = continueEnabledState

    var timeSlots: MutableList<CyreTorSessionTime> = arrayListOf()

    fun getTimeSlot(position: Int) : CyreTorSessionTime?{
        // Throws IndexOutOfBoundsException for a position outside timeSlots. Since the list holds
        // non-null elements, this returns a slot rather than null.
        return timeSlots[position]
    }

    /**
     * emits [ServiceRequestState] events
     */
    val stateEvents = LiveEvent<ServiceRequestState>()
}
