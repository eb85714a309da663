/*
 * Stores the country at a picked index as the view model's selected country.
 */
package app.cyretor.confirmdetails

import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment
import ui.indexclick.CountryCode

internal class CountrySelectionHandler(
    private val fragment: CyreTorConfirmDetailsFragment,
    private val countries: ArrayList<CountryCode>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        fragment.viewModel.selectedCountry.value = countries[index]
    }
}
