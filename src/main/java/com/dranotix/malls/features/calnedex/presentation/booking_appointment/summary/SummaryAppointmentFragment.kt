/*
 * Shows a booking summary whose content comes from the booking passed in navigation arguments, and
 * closes the hosting activity instead of returning to earlier booking screens. onCreate registers
 * the back handler and hands the booking to the view model, setupViews binds that view model to
 * the layout, and onViewCreated listens for view-model events. Either a back press or an Idle
 * event from the view model ends the activity.
 */
package com.dranotix.malls.features.calnedex.presentation.booking_appointment.summary

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.util2.AppUtils
import app.ui.base.BaseFragment
import app.dialog.FragmentUtils
import app.ui.binding.ImageButtonBinding as FragmentSummaryAppointmentBinding
import app.booking.factory.confirm.ServiceFactory as SummaryAppointmentViewModelFactory
import app.booking.summary.SummaryAppointmentFragmentArgs
import app.booking.summary.SummaryEvent as SummaryAppointmentViewEvent
import app.booking.summary.SummaryViewModel

class SummaryAppointmentFragment :
    BaseFragment<FragmentSummaryAppointmentBinding, SummaryViewModel>(R.layout.fragment_summary_appointment) {

    private val navArgs: SummaryAppointmentFragmentArgs by navArgs()
    private val backPressedCallback = BackPressedCallback()

    override fun setupViews() {
        viewBinding.setItem(viewModel)
    }

    override fun injectDependencies() {
        val component = FragmentUtils.getCoreComponent(this)
        viewModel = FragmentUtils.getViewModel(this, SummaryAppointmentViewModelFactory.INSTANCE)
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this fragment's lifecycle means it only intercepts back presses
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // postValue delivers on the main thread later, so the booking reaches bindings and
        // observers after this call returns rather than at once.
        viewModel.bookingLiveData.postValue(navArgs.bookingModel)
    }


    // Back press closes the hosting activity instead of popping the fragment
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The first press disables the callback before finishing, so repeated presses during
            // shutdown fall through to the dispatcher's other handlers instead of calling finish
            // again.
            if (isEnabled) {
                isEnabled = false
                requireActivity().finish()
            }
        }
    }

    /**
     * Only the Idle event has an effect; every other event is ignored.
     */
    class ViewEventHandler(val fragment: SummaryAppointmentFragment) : Function1<SummaryAppointmentViewEvent, Unit> {
        override fun invoke(viewEvent: SummaryAppointmentViewEvent) {
            if (viewEvent == SummaryAppointmentViewEvent.Idle) {
                fragment.requireActivity().finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.observeMutableLiveData(this, viewModel.events, ViewEventHandler(this))

    }
}
