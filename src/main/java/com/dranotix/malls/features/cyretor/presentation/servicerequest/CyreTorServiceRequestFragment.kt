/*
 * Walks the user through requesting a service: picking a subservice when the service has any, then
 * a date, then a time slot, and then moving on to confirmation or to login. The service comes from
 * the navigation arguments in onCreate, and setupViews, onViewCreated and the event handler read
 * it afterwards. The view model drives the steps through stateEvents, which onViewEvent handles,
 * and it turns the proceed button on or off through continueEnabled. An adapter built on the same
 * view model shows the time slots, and navigateToSessionDetails assembles the chosen service,
 * subservice and slot for the next screen.
 */
package com.dranotix.malls.features.cyretor.presentation.servicerequest

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.util.setEditTextReadOnly
import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.createViewModel
import app.cyretor.binding.CyreTorScheduleBinding
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.cyretor.servicerequest.*
import app.cyretor.servicerequest.ServiceRequestState as CyreTorServiceRequestViewEvent
import com.dranotix.authentication.AuthenticationDialogProxy
import app.ui.base.BaseFragment
import com.belongi.citycenter.R
import com.dranotix.malls.features.cyretor.data.local.SessionDetails
import com.dranotix.malls.features.cyretor.data.model.CyreTorService
import java.util.Calendar
import java.util.Date
import cyretor.factory.auth.AuthClientFactory
import cyretor.session.CyreTorSessionTime
import ui.indexclick.ItemPickerDialog

class CyreTorServiceRequestFragment : BaseFragment<CyreTorScheduleBinding, ServiceRequestViewModel>(R.layout.fragment_men_lounge_service_request) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val navArgs by navArgs<ServiceRequestFragmentArgs>()
    private lateinit var cyreTorService: CyreTorService
    lateinit var adapter: ScheduleSessionAdapter

    /**
     * This is resolved on first use; the cast throws ClassCastException if the application does
     * not implement AuthenticationDialogProxy.
     */
    private val applicationProvider by lazy { requireActivity().application as AuthenticationDialogProxy }

    /**
     * The date picked in the date step; its time slots are listed under it.
     */
    var selectedDate: Date? = null

    /**
     * Index into cyreTorService.subservices; -1 means that none has been picked.
     */
    var selectedSubServiceIndex = -1

    override fun setupViews(){

        viewBinding.apply {
            setService(cyreTorService)
            setViewModel(this@CyreTorServiceRequestFragment.viewModel)
        }

    }

    override fun injectDependencies() {
        val appComponent = getAppComponent()
        val clientFactory = AuthClientFactory(appComponent.getAuthenticationManager())

        viewModel = createViewModel(
            factory = clientFactory
        )

        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    fun enableProceedAction(isEnabled: Boolean) {
        setViewEnabledDimmed(viewBinding.proceedButton, isEnabled)
    }

    /**
     * Turns the screen to the date step: it shows the date input and schedule title, sets the
     * progress bar to 50 and shows 2 as the step number. onViewCreated calls it directly when
     * there are no subservices.
     */
    fun showSessionDateStep() {
        viewBinding.serviceLabel.visibility = View.VISIBLE
        viewBinding.scheduleTitle.visibility = View.VISIBLE
        viewBinding.primaryInput.visibility = View.VISIBLE
        viewBinding.progressBar.progress = 50
        viewBinding.serviceDescription.text = "2"
        viewBinding.stepTitle.text = getString(R.string.title_men_lounge_service_request_pick_a_date_step)
    }

    fun navigateToSessionDetails() {
        // A service with no subservices skips the picker, so the index stays -1 and the session
        // goes on with no subservice.
        val selectedSession = cyreTorService.subservices.elementAtOrNull(selectedSubServiceIndex)

        // first throws NoSuchElementException if no slot is selected, so this runs only after a
        // time slot has been chosen. The local selectedDate comes from the slot and shadows the
        // field of the same name.
        val selectedTime = viewModel.timeSlots.first { it.selected }
        val selectedDate = selectedTime.sessionDate

        val sessionTime = CyreTorSessionTime(selectedDate, true)
        val sessionDetails = SessionDetails(cyreTorService, selectedSession, sessionTime)
        findNavController().navigate(ConfirmDetailsDirections(sessionDetails))
    }

    fun initAdapter(){
        adapter = ScheduleSessionAdapter(viewModel)

        viewBinding.timesList.adapter = adapter

        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener(TimeSlotClickHandler(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 10 with result 30 or 20 both lead to the session details; any other pair is
        // ignored.
        if (requestCode == 10 && resultCode == 30) {
            navigateToSessionDetails()
        }
        else if (requestCode == 10 && resultCode == 20) {
            navigateToSessionDetails()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set before setupViews and onViewCreated read the lateinit property, which would
        // otherwise throw.
        cyreTorService = navArgs.service
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When a binding already exists, its root is returned instead of inflating the layout
        // again.
        if (_viewBinding != null) {
            return viewBinding.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.backButton.setOnClickListener(BackPressClickListener(this))
        viewBinding.proceedButton.setOnClickListener(ServiceRequestClickListener(this))

        // The button starts disabled and is then driven by continueEnabled, which is observed
        // below.
        enableProceedAction(false)
        viewBinding.secondaryInput.setEditTextReadOnly()
        viewBinding.primaryInput.setEditTextReadOnly()
        // With subservices, the subservice input is shown first. Without them, the step counter
        // appears and the screen starts at the date step.
        if (cyreTorService.subservices.isNotEmpty()) {
            viewBinding.secondaryInput.visibility = View.VISIBLE
            viewBinding.stepCounter.visibility = View.GONE
        }
        else {
            viewBinding.secondaryInput.visibility = View.GONE
            viewBinding.stepCounter.visibility = View.VISIBLE
            showSessionDateStep()
        }
        initAdapter()
        observeMutableLiveData(
            liveData = viewModel.stateEvents,
            action = ::onViewEvent
        )

        observeLiveData(
            liveData = viewModel.continueEnabled,
            consumer = ::enableProceedAction
        )
    }

    /**
     * Handles [ServiceRequestViewModel.stateEvents]: [CyreTorServiceRequestViewEvent.IdleState] lets the
     * user pick one of the [CyreTorService.subservices], [CyreTorServiceRequestViewEvent.PendingState]
     * lets them pick a date, and [CyreTorServiceRequestViewEvent.ReadyState] continues to the session
     * details or asks the user to log in first.
     */
    private fun onViewEvent(state: CyreTorServiceRequestViewEvent) {
        when (state) {
            is CyreTorServiceRequestViewEvent.IdleState -> {
                // fragmentManager may be null, and in that case no picker is shown.
                fragmentManager?.let { fragmentManager ->
                    val items = cyreTorService.subservices.map {
                        // A price that is null, empty or "0" shows the name alone; otherwise a
                        // name Haircut with price 50 becomes "Haircut (AED 50)".
                        val label = if (it.subservicePrice.isNullOrEmpty() || it.subservicePrice == "0") it.subserviceName
                        else "${it.subserviceName} (AED ${it.subservicePrice})"
                        TextSpinnerItem(label)
                    }
                    // The click handler receives the same list of items that the picker displays.
                    ItemPickerDialog(
                        items = ArrayList(items),
                        onItemClick = ServiceSelectionHandler(this, items),
                        onBottomSheetClosed = NoOpAction
                    ).show(fragmentManager, "PickService")
                }
            }
            // User is picking the date
            is CyreTorServiceRequestViewEvent.PendingState -> {
                val currentDate = Date()

                val callBack = DateSelectedHandler(this)

                // The picker opens on today's date. Calendar months are zero-based, as
                // DatePickerDialog expects.
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(requireContext(),
                    R.style.DatePickerDialog,
                    DatePickerCallback(callBack),
                    year, month, day
                )

                // Past dates can't be picked
                val selectedMilliseconds = currentDate.time
                datePickerDialog.datePicker.minDate = selectedMilliseconds
                datePickerDialog.show()
            }
            is CyreTorServiceRequestViewEvent.ReadyState -> {
                // A logged-in user goes straight to the session details; otherwise the
                // application's authentication proxy shows its fragment through this fragment's
                // manager.
                if (viewModel.authenticationManager.isLoggedIn()) {
                    navigateToSessionDetails()
                }
                else {
                    // Must navigate to auth
                    applicationProvider.showFragment(
                        sourceFragment = this,
                        targetFragmentManager = requireFragmentManager(),
                        modal = false,
                        disposePrevious = true
                    )
                }
            }
        }
    }
}
