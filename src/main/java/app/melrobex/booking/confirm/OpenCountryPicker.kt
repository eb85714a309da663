/*
 * On a view click, shows a picker of the fragment's countries tagged "PickCountryCode". The picked
 * index goes to CountrySelectListener.
 */
package app.melrobex.booking.confirm

import android.view.View
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment
import ui.indexclick.ItemPickerDialog

class OpenCountryPicker(
    private val fragment: ConfirmAppointmentFragment,
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // No dialog is shown without a fragment manager. countries must be non-null here.
        fragment.fragmentManager?.let { fm ->
            ItemPickerDialog(
                fragment.countries!!,
                CountrySelectListener(fragment),
                NoOpAction,
            ).show(fm, "PickCountryCode")
        }
    }
}
