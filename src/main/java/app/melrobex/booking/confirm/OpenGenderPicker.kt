/*
 * On a view click, shows a picker tagged "GenderPicker" listing every Gender2 value in values()
 * order. The picked index goes to GenderSelectListener.
 */
package app.melrobex.booking.confirm

import android.view.View
import com.dranotix.malls.common.model.user.Gender as Gender2
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment
import ui.indexclick.ItemPickerDialog

class OpenGenderPicker(
    private val fragment: ConfirmAppointmentFragment,
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // When fragmentManager is null, the click does nothing.
        fragment.fragmentManager?.let { fm ->
            ItemPickerDialog(
                ArrayList(Gender2.values().toList()),
                GenderSelectListener(fragment),
                NoOpCallback,
            ).show(fm, "GenderPicker")
        }
    }
}
