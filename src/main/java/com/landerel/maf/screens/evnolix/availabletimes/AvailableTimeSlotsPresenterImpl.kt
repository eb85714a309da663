package com.landerel.maf.screens.evnolix.availabletimes

import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot
import com.landerel.maf.ui.base.mvp.BasePresenter
import evnolix.availabletimes.AvailableTimeSlotsPresenter
import evnolix.availabletimes.AvailableTimeSlotsView

/**
 * The other free slots offered when the requested arrival is taken: one can be selected at a time, and
 * confirm is enabled once one is.
 */
class AvailableTimeSlotsPresenterImpl(
    view: AvailableTimeSlotsView,
    private val timeSlots: ArrayList<AvailableTimeSlot>
) : BasePresenter<AvailableTimeSlotsView>(view), AvailableTimeSlotsPresenter {

    override fun getTimeSlotCount(): Int = timeSlots.size

    override fun getTimeSlot(position: Int): AvailableTimeSlot = timeSlots[position]

    override fun onTimeSlotSelected(position: Int) {
        timeSlots.forEachIndexed { index, slot -> slot.selected = index == position }
        view?.setConfirmButtonEnabled(true)
    }

    override fun getSelectedTimeSlot(): AvailableTimeSlot? = timeSlots.firstOrNull { it.selected }
}
