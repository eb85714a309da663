/*
 * Exposes the booking to summarize as LiveData, plus a one-shot SummaryEvent stream; it adds no
 * logic of its own.
 */
package app.booking.summary

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment

class SummaryViewModel : BaseViewModel() {

    @JvmField val bookingLiveData = MutableLiveData<BookAppointment>()

    @JvmField val events = LiveEvent<SummaryEvent>()
}
