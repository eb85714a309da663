/*
 * Holds a CountryCode list plus title and subtitle strings, and hands all three to a new
 * CountryPickerViewModel on each call.
 */
package app.booking.factory.schedule

import app.checkout.ui.CountryPickerViewModel
import ui.indexclick.CountryCode

class ScheduleListFactory(
    val items: ArrayList<CountryCode>,
    val title: String,
    val subtitle: String
) : () -> CountryPickerViewModel {

    override fun invoke() = CountryPickerViewModel(items, title, subtitle)
}
