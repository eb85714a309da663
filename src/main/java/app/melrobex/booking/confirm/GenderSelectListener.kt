/*
 * Puts the gender picked by index into the gender field as its string resource.
 */
package app.melrobex.booking.confirm

import com.dranotix.malls.common.model.user.Gender as Gender2
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment

class GenderSelectListener(
    private val fragment: ConfirmAppointmentFragment,
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // The index follows Gender2.values() order, the same order OpenGenderPicker lists. An
        // out-of-range index throws.
        Gender2.values().toMutableList()[index].let { gender ->
            fragment.viewBinding.layoutUserInfo.editTextGender.setText(gender.getStringId()!!)
        }
    }
}
