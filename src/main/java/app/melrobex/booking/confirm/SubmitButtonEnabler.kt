/*
 * Enables or disables the submit button through setViewEnabledDimmed, following the Boolean it is
 * given.
 */
package app.melrobex.booking.confirm

import com.dranotix.malls.shared.binding.setViewEnabledDimmed
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment

class SubmitButtonEnabler(
    private val fragment: ConfirmAppointmentFragment,
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        fragment.viewBinding.submitButton.setViewEnabledDimmed(enabled)
    }
}
