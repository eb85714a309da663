/*
 * Holds the booking screen's shared state: the appointment being built, a loading flag, one-shot
 * booking events, the current step and the offered time slots. On creation it parses mall working
 * hours with Gson from a remote config string, falling back to a built-in JSON table, and clears
 * loading. The date handler writes the step, slots and selected dates here, and the time adapter
 * reads slots back by position.
 */
package app.booking.appointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.mall.config.MallConfig
import app.ui.base.BaseViewModel
import com.google.gson.GsonBuilder
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookingTime
import com.dranotix.malls.features.calnedex.data.model.bookappointment.MallWorkingTimes

class BookAppointmentViewModel(
    private val remoteConfigManager: MallConfig,
    val authenticationManager: AuthenticationManager
) : BaseViewModel() {

    /**
     * Holds null until something sets it, and writers use ?. on it, so their date updates are
     * skipped while it is empty.
     */
    @JvmField val selectedAppointment: MutableLiveData<BookAppointment> = MutableLiveData()

    //Data Loading State
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    @JvmField val events = LiveEvent<BookingEvent>()

    /**
     * Starts at step 1, and picking a date moves it to 2.
     */
    @JvmField val stepIndex = MutableLiveData(1)

    /**
     * Only this class can assign it, and callers supply their own fallback hours when it is null.
     */
    var workingTimes: MallWorkingTimes? = null
        private set

    @JvmField val bookingTimes = MutableLiveData<ArrayList<BookingTime>>()

    init {
        val gson = GsonBuilder().create()
        val defaultWorkingTimes = "{\n" +
                "\"friday\": \"10:00-23:00\",\n" +
                "\"monday\": \"10:00-22:00\",\n" +
                "\"sunday\": \"10:00-22:00\",\n" +
                "\"tuesday\": \"10:00-22:00\",\n" +
                "\"saturday\": \"10:00-22:00\",\n" +
                "\"thursday\": \"10:00-22:00\",\n" +
                "\"wednesday\": \"10:00-22:00\"\n" +
                "}"

        // Only a null config value selects the default table, and any other string goes to Gson
        // unchanged.
        workingTimes =
            gson.fromJson(
                remoteConfigManager.getStringValue(
                    "malls_app_openning_times",
                    null
                ) ?: defaultWorkingTimes, MallWorkingTimes::class.java
            )


        setLoading(false)
    }

    fun getBookingTimes(): MutableLiveData<ArrayList<BookingTime>> {
        return bookingTimes
    }

    fun getBookingTime(adapterPosition: Int): BookingTime? {
        // Returns null while no list has been posted, and a position past the list's end throws.
        return getBookingTimes().value?.get(adapterPosition)
    }

    fun setLoading(loading: Boolean) {
        // postValue may be called off the main thread, but .value and observers see the change
        // only after the main thread runs it.
        loadingState.postValue(loading)

    }
}
