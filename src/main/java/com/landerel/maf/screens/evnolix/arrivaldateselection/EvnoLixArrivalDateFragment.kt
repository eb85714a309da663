/*
 * Lets the user pick an arrival date and time for a parking reservation and hands the result to
 * the parent form. The screen starts in a select-date state driven by the currentStep relay. A tap
 * opens a date dialog and then a bounded time dialog, and the chosen Calendar flows through
 * onDatePicked, showTimePicker and onTimePicked to a handler object built from this fragment. The
 * parent's form data stream fills the plate and arrival text, while the confirm button writes the
 * flexible flag back and advances the form. The minimum arrival offset is read in onCreate, before
 * any picker can open.
 */
package com.landerel.maf.screens.evnolix.arrivaldateselection

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxrelay2.BehaviorRelay
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.parking.callback.EvnoLixFormView
import app.ui.util.addCalendarField
import app.ui.util.isSameDay
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import evnolix.arrivaldate.ArrivalTimeSetHandler
import evnolix.arrivaldate.ArrivalTimeUpdateHandler
import evnolix.arrivaldate.EvnoLixArrivalDatePresenter
import unnamed.BoundedTimePickerDialog
import app.di.component.AppComponent
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Arrival date and time step of the parking reservation; results go to the parent
 * EvnoLixFormView.
 */
class EvnoLixArrivalDateFragment :
    BaseMvpFragment<EvnoLixArrivalDateView, EvnoLixArrivalDatePresenter>(),
    EvnoLixArrivalDateView {

    private enum class Step {
        SELECT_ARRIVAL_DATE
    }

    companion object {
        private const val REMOTE_KEY_ARRIVAL_LIMIT = "reserve_parking_arrival_date_limit"
    }

    /**
     * BehaviorRelay replays its latest value, so subscribing in initViews immediately applies the
     * SELECT_ARRIVAL_DATE layout without any explicit emission.
     */
    private val currentStep = BehaviorRelay.createDefault(Step.SELECT_ARRIVAL_DATE)
    private var containerInterface: EvnoLixFormView? = null
    /**
     * Offset in minutes added to "now" to get the earliest allowed arrival; stays 0 when the
     * remote value is absent.
     */
    private var minimumArrivalInMinutes: Int = 0

    override val firebaseScreenName: Int?
        get() = R.string.sn_reserved_parking_arrival_date_selection

    private fun initObservers() {
        // Each emission of the parent's form data re-renders the plate and arrival text; the
        // subscription is disposed with compositeDisposable.
        containerInterface?.observeFormData()?.subscribe { formData ->
            formData.vehicle?.let { car ->
                view?.findViewById<TextView>(R.id.textPlate)?.text = car.plateNumber
            }

            formData.startDate?.let { startDate ->
                view?.findViewById<TextView>(R.id.textArrivalDate)?.let { textArrivalDate ->
                    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.UK)
                    // Example: a start date of 14:05 on 3 March 2025 is shown as "03 Mar 2025,
                    // 14:05".
                    val uiFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK)
                    textArrivalDate.text = uiFormat.format(startDate)
                }
            }

        }?.addTo(compositeDisposable)
    }

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.toolbar)
            ?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.reserved_parking)

        view?.findViewById<RelativeLayout>(R.id.toolbar)?.findViewById<ImageView>(R.id.imageTopBarBack)?.let {
            it.setOnSafeClickListener { activity?.onBackPressed() }
        }

        view?.findViewById<MaterialButton>(R.id.buttonConfirm)?.let {
            it.setOnSafeClickListener {
                // The flag is true only when the switch is found and checked; a missing switch
                // sends false.
                containerInterface?.setFlexibleReservation(
                    view?.findViewById<SwitchCompat>(
                        R.id.switchFlexibleReservation
                    )?.isChecked == true
                )
                containerInterface?.openMainPurposeFragment()
                sendNextAnalyticsEvent()
            }
        }

        initObservers()

        // Hides the arrival summary, shows the select prompt and dims the confirm button until
        // setArrivalTime runs.
        currentStep.subscribe {
            when (it) {
                Step.SELECT_ARRIVAL_DATE -> {
                    view?.findViewById<MaterialButton>(R.id.buttonConfirm)?.setEnabledAlpha(false)
                    view?.findViewById<ConstraintLayout>(R.id.layoutArrivalDate)?.visibility = View.GONE
                    view?.findViewById<ConstraintLayout>(R.id.layoutSelectDate)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.textSelectDate)?.text =
                        fragmentContext.getString(R.string.select_arrival_date)
                    view?.findViewById<Group>(R.id.groupProgress)?.visibility = View.VISIBLE
                }
            }
        }.addTo(compositeDisposable)

        // Editing reuses the same picker chain as first selection but hands the result to
        // ArrivalTimeUpdateHandler instead of ArrivalTimeSetHandler.
        view?.findViewById<Button>(R.id.buttonEditArrivalDate)?.setOnSafeClickListener {
            showDatePicker(
                Date().addCalendarField(Calendar.MINUTE, minimumArrivalInMinutes),
                null,
                ArrivalTimeUpdateHandler(this)
            )
        }

        view?.findViewById<Button>(R.id.buttonEditVehicle)?.setOnSafeClickListener {
            containerInterface?.openVehicleSelectionFragment(true)
            analyticsManager.logFirebaseEvent("sp_evnolix_2_edit_click")
        }

        view?.findViewById<ConstraintLayout>(R.id.layoutSelectDate)?.setOnSafeClickListener {
            // Guards against opening the picker when the relay holds any other step.
            if (currentStep.value == Step.SELECT_ARRIVAL_DATE) {
                showDatePicker(
                    Date().addCalendarField(Calendar.MINUTE, minimumArrivalInMinutes),
                    null,
                    ArrivalTimeSetHandler(this)
                )
            }
        }
    }


    private fun sendNextAnalyticsEvent() {
        val params = hashMapOf<String, String>()
        // Each key is added only when its view is found, so the event may carry fewer parameters.
        view?.findViewById<SwitchCompat>(R.id.switchFlexibleReservation)?.let { button ->
            params.put("is_flexible", button.isChecked.toString())
        }

        view?.findViewById<TextView>(R.id.textArrivalDate)?.text?.let { text ->
            params.put("arrival_time", text.toString())
        }

        analyticsManager.logFirebaseEvent("sp_evnolix_2_next_click", params)
    }

    /**
     * Besides storing the time in the parent, swaps the select prompt for the arrival summary and
     * enables confirm.
     */
    fun setArrivalTime(date: Date) {
        containerInterface?.setArrivalTime(date)
        view?.findViewById<MaterialButton>(R.id.buttonConfirm)?.setEnabledAlpha(true)
        view?.findViewById<ConstraintLayout>(R.id.layoutSelectDate)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.layoutArrivalDate)?.visibility = View.VISIBLE
        view?.findViewById<Group>(R.id.groupProgress)?.visibility = View.VISIBLE

    }

    private fun showDatePicker(
        minDate: Date?,
        maxDate: Date?,
        timeAndDateSelected: (Calendar) -> Unit
    ) {
        // This "now" both seeds the dialog's initial date and is passed on as today's reference
        // for onDatePicked.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)


        DatePickerDialog(
            fragmentContext, R.style.DatePickerDialogTheme, { _, year, month, day ->
                onDatePicked(calendar, timeAndDateSelected, year, month, day)
            }, year, month, day
        ).apply {
            maxDate?.let { maxDate ->
                datePicker.maxDate = maxDate.time
            }
        }.apply {
            // DatePicker.minDate takes epoch milliseconds, so days before the minimum arrival
            // moment cannot be chosen.
            minDate?.let { minDate ->
                datePicker.minDate = minDate.time
            }
        }.show()
    }

    private fun onDatePicked(
        todayCalendar: Calendar,
        timeAndDateSelected: (Calendar) -> Unit,
        year: Int,
        month: Int,
        day: Int
    ) {
        val selectedDateCalendar = Calendar.getInstance()
        // Only the date fields are replaced; hour, minute and second keep the current time until
        // onTimePicked overwrites them.
        selectedDateCalendar.set(year, month, day)


        // On the current day the earliest selectable time is now plus the minimum arrival offset
        val minDate = if (selectedDateCalendar.isSameDay(todayCalendar))
            // Uses the Calendar captured when the date dialog opened, so time spent in the dialog
            // does not move the bound.
            todayCalendar.time.addCalendarField(Calendar.MINUTE, minimumArrivalInMinutes)
        else
            null

        val maxDate: Date? = null

        // Earliest allowed moment right now; e.g. 14:50 with a 30-minute offset gives 15:20.
        val todayCalendarInMinute = Calendar.getInstance()
        todayCalendarInMinute.time =
            todayCalendarInMinute.time.addCalendarField(Calendar.MINUTE, minimumArrivalInMinutes)

        val predefinedDate = Calendar.getInstance()
        // Matched by day of month alone; when it matches, the time dialog opens at the earliest
        // allowed time (15:20 in the example), otherwise at the current time.
        if (todayCalendarInMinute.get(Calendar.DAY_OF_MONTH) == day) {
            predefinedDate.time = todayCalendarInMinute.time
        }

        showTimePicker(
            minDate, maxDate,
            selectedDateCalendar,
            predefinedDate,
            ArrivalCalendarCallback(timeAndDateSelected)
        )
    }

    private fun showTimePicker(
        minDate: Date?, maxDate: Date?, date: Calendar, predefinedDate: Calendar,
        timeAndDateSelected: (Calendar) -> Unit
    ) {
        // Initial hour and minute come from predefinedDate, while date is the Calendar that
        // onTimePicked later fills.
        BoundedTimePickerDialog(
            fragmentContext,
            R.style.DatePickerDialogTheme,
            { _, hourOfDay, minute ->
                onTimePicked(date, timeAndDateSelected, hourOfDay, minute)
            },
            predefinedDate.get(Calendar.HOUR_OF_DAY),
            predefinedDate.get(Calendar.MINUTE),
            true
        ).apply {
            minDate?.let {
                setMinDate(it)
            }
        }.apply {
            maxDate?.let {
                setMaxDate(it)
            }
        }.apply {
            // Hands the picked day to the dialog alongside the min and max bounds.
            selectedDate = date
        }.show()
    }

    private fun showTimePicker(
        minDate: Date?, maxDate: Date?, date: Calendar,
        timeAndDateSelected: (Calendar) -> Unit
    ) {
        // Opens the dialog at the current time when no preset time is given.
        showTimePicker(minDate, maxDate, date, Calendar.getInstance(), timeAndDateSelected)
    }

    private fun onTimePicked(
        date: Calendar,
        timeAndDateSelected: (Calendar) -> Unit,
        hourOfDay: Int,
        minute: Int
    ) {
        // Mutates the Calendar built in onDatePicked, so the callback receives the picked day with
        // the picked time.
        date.set(Calendar.HOUR_OF_DAY, hourOfDay)
        date.set(Calendar.MINUTE, minute)
        // Seconds and milliseconds are zeroed so the result falls exactly on the chosen minute.
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)

        timeAndDateSelected(date)
    }

    /**
     * Wraps the handler as a named function type; it forwards the Calendar unchanged.
     */
    private class ArrivalCalendarCallback(private val timeAndDateSelected: (Calendar) -> Unit) : (Calendar) -> Unit {

        override fun invoke(calendar: Calendar) {
            timeAndDateSelected(calendar)
        }

    }

    /**
     * Only updates the parent's arrival time; unlike setArrivalTime it leaves the layout and
     * confirm button as they are.
     */
    fun updateArrivalTime(date: Date) {
        containerInterface?.setArrivalTime(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (getPresentationComponent() as AppComponent.ActivityComponentImpl).let {
            // Dependencies are assigned before super.onCreate so the base class finds them already
            // set.
            injectedPresenter = EvnoLixArrivalDatePresenter()
            analyticsManager = AppComponent.getAnalyticsManager(it.appComponent)
            ecommerceAnalyticsManager = it.appComponent.cacheProvider.get()
            remoteConfigManager = AppComponent.getMallConfig(it.appComponent)
        }
        // A null remote value falls back to 0, meaning no offset from the current time.
        val minumumArrival = remoteConfigManager.getIntValue(REMOTE_KEY_ARRIVAL_LIMIT)
        minimumArrivalInMinutes = minumumArrival ?: 0;
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent fragment is not a EvnoLixFormView; every containerInterface
        // call then does nothing.
        containerInterface = parentFragment as? EvnoLixFormView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_reserve_parking_arrival_date,
            container,
            false
        )
    }

}
