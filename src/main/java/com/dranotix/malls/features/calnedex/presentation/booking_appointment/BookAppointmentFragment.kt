/*
 * Drives the screen where a user picks a date and time for an appointment. The appointment passed
 * in the navigation arguments is posted into the view model during onCreate. Once the view exists,
 * view-model LiveData is routed to small handler classes: events open a date picker or lead toward
 * confirmation, booking-time updates refresh the adapter, and the loading flag goes to the submit
 * button. Navigation to confirmation happens either directly for a logged-in user or later from
 * onActivityResult, with a guest flag chosen by the result code.
 */
package com.dranotix.malls.features.calnedex.presentation.booking_appointment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import app.util2.AppUtils.addToDate
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.getViewModel
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.ui.binding.CheckoutButtonsBinding as FragmentSmbonlineBookAppointmentBinding
import app.booking.appointment.ActionToConfirmAppointment
import app.booking.appointment.BackClickListener
import app.booking.appointment.BookAppointmentFragmentArgs
import app.booking.appointment.BookAppointmentViewModel
import app.booking.appointment.BookingEvent as BookAppointmentViewEvent
import app.booking.appointment.DateSetListener
import app.booking.appointment.SelectedDateHandler
import app.booking.appointment.times.BookingTimeAdapter
import com.dranotix.malls.shared.binding.setViewEnabledDimmed
import app.mall.config.remote.FirebaseRemoteConfigFactory
import app.mall.config.remote.RemoteConfigManagerFactory
import app.mall.config.remote.RemoteConfigKeys as RemoteConfigModule
import java.util.Calendar
import java.util.Date

/**
 * Relies on the base class to call injectDependencies so that viewModel exists before onCreate
 * posts the appointment into it.
 */
class BookAppointmentFragment : BaseFragment<FragmentSmbonlineBookAppointmentBinding, BookAppointmentViewModel>(R.layout.fragment_smbonline_book_appointment) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The delegate reads the fragment's arguments bundle on first access, which happens in
     * onCreate, so the arguments must be present by then.
     */
    private val navArgs: BookAppointmentFragmentArgs by navArgs()
    /**
     * Lazy, so the cast runs only on first use, in the logged-out branch of ViewEventHandler; an
     * application that does not implement AuthenticationDialogProxy fails there with a
     * ClassCastException.
     */
    private val applicationProxy by lazy { requireActivity().application as AuthenticationDialogProxy }
    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingTimeAdapters: BookingTimeAdapter

    override fun setupViews() {
        // Hands the view model to the layout's data binding as its item.
        viewBinding.setItem(viewModel)
        viewBinding.headerLayout.imageView.setOnClickListener(BackClickListener(this))
    }

    /**
     * Builds the remote-config chain in dependency order: the keys module feeds the Firebase
     * config, and both feed the manager, which the view model factory then receives.
     */
    override fun injectDependencies() {

        val component = coreComponent()
        val remoteConfigModule = RemoteConfigModule()
        val firebaseRemoteConfig = FirebaseRemoteConfigFactory.createRemoteConfig(remoteConfigModule)
        val application = component.getApplication()
        val remoteConfigManager = RemoteConfigManagerFactory.createManager(remoteConfigModule, firebaseRemoteConfig, application)
        val authenticationManager = component.getAuthenticationManager()
        // The lambda is the factory used to create the view model instance.
        viewModel = getViewModel { BookAppointmentViewModel(remoteConfigManager, authenticationManager) }
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()

    }

    private fun navigateToConfirm(isGuestUser: Boolean) {
        // Sends whatever selectedAppointment holds at this moment, which may still be null if the
        // posted value has not been applied.
        findNavController().navigate(ActionToConfirmAppointment(viewModel.selectedAppointment.value, isGuestUser))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 is handled: result 20 navigates as a guest, result 30 as a
        // non-guest, and any other pair does nothing.
        if (requestCode == 10 && resultCode == 20) {
            navigateToConfirm(true)
        } else if (requestCode == 10 && resultCode == 30) {
            navigateToConfirm(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue applies the value on a later main-thread pass, so it is not readable
        // immediately after this call.
        viewModel.selectedAppointment.postValue(navArgs.bookAppoitment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeMutableLiveData(viewModel.events, ViewEventHandler(this))
        observeMutableLiveData(viewModel.bookingTimes, BookingTimeDataHandler(this))
        observeLiveData(viewModel.loading, EnableProceedHandler(this))

        // The adapter gets the view model itself rather than a list, so BookingTimeDataHandler
        // only needs to tell it to redraw.
        bookingTimeAdapters = BookingTimeAdapter(viewModel)
        viewBinding.contentLayout.recyclerView.adapter = bookingTimeAdapters

    }

    /**
     * Function object holding the fragment, so each event branch can reach its view model, context
     * and navigation.
     */
    private class ViewEventHandler(private val fragment: BookAppointmentFragment) : (BookAppointmentViewEvent) -> Unit {
        override fun invoke(viewEvent: BookAppointmentViewEvent) {
            when (viewEvent) {
                is BookAppointmentViewEvent.ShowConfirmation -> {
                    // Selectable range: from tomorrow until the same day of the month three months later
                    val dateTime = addToDate(Date(), Calendar.DATE, 1)
                    val maxDate = addToDate(dateTime, Calendar.MONTH, 3)
                    val minCalendar = Calendar.getInstance()
                    minCalendar.time = dateTime
                    val maxCalendar = Calendar.getInstance()
                    maxCalendar.time = maxDate
                    // Pins the upper bound to the same day of the month as the lower bound. For
                    // example, a minimum of 15 Mar gives a maximum of 15 Jun. If the target month
                    // is too short for that day, the last day of that month is used instead.
                    maxCalendar.set(Calendar.DAY_OF_MONTH, minOf(minCalendar[Calendar.DAY_OF_MONTH], maxCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
                    val maxTime = maxCalendar.time
                    // The picker opens on today's year, month (zero-based, as Calendar gives it)
                    // and day, while minDate below starts at tomorrow.
                    val today = Calendar.getInstance()
                    val year = today[Calendar.YEAR]
                    val month = today[Calendar.MONTH]
                    val day = today[Calendar.DAY_OF_MONTH]
                    val datePicker = DatePickerDialog(fragment.requireContext(),
                            R.style.DatePickerDialog,
                            DateSetListener(SelectedDateHandler(fragment)),
                            year, month, day)
                    // The limits are epoch milliseconds taken from the Date objects computed
                    // above.
                    if (maxTime != null) datePicker.datePicker.maxDate = maxTime.time
                    datePicker.datePicker.minDate = dateTime.time
                    datePicker.show()
                }
                is BookAppointmentViewEvent.ShowError -> {
                    // A logged-in user goes straight to confirmation as a non-guest. Anyone else
                    // gets the authentication dialog, shown non-modally and replacing any previous
                    // one.
                    if (fragment.viewModel.authenticationManager.isLoggedIn()) fragment.navigateToConfirm(false)
                    else {
                        fragment.applicationProxy.showFragment(fragment, fragment.requireFragmentManager(), modal = false, disposePrevious = true)
                    }
                }
            }
        }
    }


    /**
     * The emitted list is ignored; the whole adapter is redrawn from the view model's data.
     */
    private class BookingTimeDataHandler(private val fragment: BookAppointmentFragment) : (java.util.ArrayList<*>) -> Unit {
        override fun invoke(bookingTimes: java.util.ArrayList<*>) {
            fragment.bookingTimeAdapters.notifyDataSetChanged()
        }
    }

    private class EnableProceedHandler(private val fragment: BookAppointmentFragment) : (Boolean) -> Unit {
        override fun invoke(event: Boolean) {
            // The loading value is passed unchanged to setViewEnabledDimmed on the submit button.
            fragment.viewBinding.submitButton.setViewEnabledDimmed(event)
        }
    }
}
