/*
 * Keeps the reserve-parking steps as child fragments added on top of one another in a single
 * layout, and serves as the form view that its presenter and steps write to. onCreate builds the
 * presenter and the analytics and config fields from the activity component. Each open method adds
 * one step, and back removes the last one. Each form setter pushes a changed copy of the form into
 * the presenter's relay, and requestParking routes the reservation result either to the final step
 * or to other time slots.
 */
package com.landerel.maf.screens.evnolix.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.di.component.AppComponent
import app.parking.callback.EvnoLixFormData
import app.parking.callback.EvnoLixFormView
import app.parking.callback.EvnoLixPresenter
import app.parking.callback.EvnoLixPresenterImpl
import app.parking.category.MainPurposeFragment
import app.parking.reserve.BookingConfirmationFragment
import com.belongi.citycenter.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlotsResponse
import com.landerel.maf.data.usecases.PurposeCategory
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.evnolix.arrivaldateselection.EvnoLixArrivalDateFragment
import com.landerel.maf.screens.evnolix.finalconfirmation.EvnoLixFinalConfirmationFragment
import com.landerel.maf.screens.evnolix.howitworks.EvnoLixHowWorksFragment
import com.landerel.maf.screens.reserveparking.vehicles.EvnoLixVehiclesFragment
import evnolix.availabletimes.AvailableTimeSlotsFragment
import timber.log.Timber
import java.util.Date

/**
 * Hosts the reserve-parking form: "how it works" first, then its steps one above the other. The
 * steps write what is chosen into the presenter's form data; back closes the top step.
 */
class EvnoLixContainerFragment : BaseMvpFragment<EvnoLixContainerView, EvnoLixPresenter>(),
    EvnoLixContainerView, EvnoLixFormView {

    /**
     * Null, so no analytics screen name is supplied for this fragment.
     */
    override val firebaseScreenName: Int?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (getPresentationComponent() as AppComponent.ActivityComponentImpl).let {
            injectedPresenter = EvnoLixPresenterImpl(
                it.appComponent.preferencesManager.get(),
                it.mallRepoProvider.get(),
                it.appComponent.schedulersProvider.get(),
                AppComponent.getAnalyticsManager(it.appComponent),
                it.appComponent.authenticationManager.get())
            analyticsManager = AppComponent.getAnalyticsManager(it.appComponent)
            ecommerceAnalyticsManager = it.appComponent.cacheProvider.get()
            remoteConfigManager = AppComponent.getMallConfig(it.appComponent)
        }
        // Called only after the fields are set, so the base onCreate already finds them.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_evnolix_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored children survive recreation, so the first step is added only when none exist;
        // this avoids a second how-it-works step.
        if (childFragmentManager.fragments.isEmpty()) {
            showStep(EvnoLixHowWorksFragment())
        }
    }

    private fun showStep(step: androidx.fragment.app.Fragment) {
        // add keeps the steps below in place, each tagged with its class name.
        // commitAllowingStateLoss lets a step open even after state is saved, though such a step
        // can be lost on restore.
        childFragmentManager.beginTransaction()
            .add(R.id.layoutEvnoLixContainer, step, step.javaClass.name)
            .commitAllowingStateLoss()
    }

    /** Back closes the top step; with one step left the container itself closes. */
    override fun onBackPressed(): Boolean {
        val steps = childFragmentManager.fragments
        // Zero or one step returns false, leaving back to the caller; otherwise the step removed
        // is the last fragment the manager lists.
        if (steps.size < 2) return false
        childFragmentManager.beginTransaction().remove(steps.last()).commitAllowingStateLoss()
        return true
    }

    /** Emits a copy, so observers of the form see every change. */
    private fun update(change: EvnoLixFormData.() -> Unit) {
        val relay = presenter.observeFormData()
        // Starts from a new EvnoLixFormData when the relay holds none yet; the change runs on the
        // copy, so the previous value is left untouched.
        relay.accept((relay.value ?: EvnoLixFormData()).copy().apply(change))
    }

    override fun observeFormData(): BehaviorRelay<EvnoLixFormData> = presenter.observeFormData()

    /**
     * Both accessors hand out the presenter's single relay.
     */
    override fun formDateRelay(): BehaviorRelay<EvnoLixFormData> = presenter.observeFormData()

    /**
     * Each setter changes one field, so values set by earlier steps carry over.
     */
    override fun setArrivalTime(date: Date?) = update { startDate = date }

    override fun setDepartureTime(date: Date?) = update { endDate = date }

    override fun setVehicle(vehicle: Vehicle) = update { this.vehicle = vehicle }

    override fun setCategory(category: PurposeCategory) = update { this.category = category }

    override fun setFlexibleReservation(flexibleReservation: Boolean) = update { this.flexibleReservation = flexibleReservation }

    override fun setIsFree(isFree: Boolean?) = update { this.isFree = isFree }

    override fun setDuration(duration: Double?) = update { this.duration = duration }

    override fun setTotalAmount(totalAmount: String?) = update { this.totalAmount = totalAmount }

    override fun openVehicleSelectionFragment(isEditMode: Boolean) {
        // isEditMode is set before the step is added.
        showStep(EvnoLixVehiclesFragment().also { it.isEditMode = isEditMode })
    }

    /**
     * "Get started" (the only caller): the form begins with the vehicle step, which nothing else opens
     * outside edit mode. The reservations list (app.zenmetor.ui.ZenmeTorFragment) is the TPS home's first tab.
     */
    override fun openZenmeTorFragment() = openVehicleSelectionFragment(false)

    override fun openArrivalDateSelectionFragment() = showStep(EvnoLixArrivalDateFragment())

    /**
     * These only log; no step opens.
     */
    override fun openAddVehicleFragment() = Timber.d("Add vehicle not available")

    override fun openMainPurposeFragment() = showStep(MainPurposeFragment())

    override fun openBookingConfirmationFragment() = showStep(BookingConfirmationFragment())

    override fun openZenmeTorCancelledFragment() = Timber.d("Reservation cancelled page not available")

    override fun openZenmeTorDeletedFragment() = Timber.d("Reservation deleted page not available")

    /**
     * A null slot list becomes an empty one, and the copy gives putParcelableArrayList the
     * ArrayList it needs under "time_slots".
     */
    override fun openAvailableTimeSlotsFragment(response: AvailableTimeSlotsResponse) =
        showStep(AvailableTimeSlotsFragment().apply { arguments = Bundle().apply { putParcelableArrayList("time_slots", ArrayList(response.slots.orEmpty())) } })

    override fun showError(text: String) {
        Toast.makeText(fragmentContext, text, Toast.LENGTH_LONG).show()
    }

    /**
     * flexibleReservation is read from the current form, and no form counts as false; the
     * callback's second value is ignored.
     */
    override fun requestParking() {
        // A flexible stay whose time is taken (HTTP 400) is offered the other free slots instead.
        presenter.requestReservation(presenter.observeFormData().value?.flexibleReservation == true) { success, _ ->
            if (success) showStep(EvnoLixFinalConfirmationFragment()) else presenter.getAvailableTimeSlots()
        }
    }

    override fun finishEvnoLix() = finishAndCommit()
}
