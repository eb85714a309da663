/*
 * Applies a pick from the city list by index, resets the dependent area text and asks the view
 * model for the areas of the chosen city.
 */
package app.address.edit

import com.dranotix.malls.features.calnedex.data.model.addresses.Data
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment

class CitySelectedCallback(
    private val fragment: AddEditAddressFragment,
    private val cities: List<Data>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.selectedCity = cities[index]
        fragment.viewBinding.cityLayout.error = null
        // Clears the area text first so that no area from the previous city stays on screen while
        // the new areas load.
        fragment.viewBinding.buildingNumber = ""
        fragment.selectedCity?.apply {
            fragment.viewBinding.cityName = name
            // Passes a fixed first argument together with the city's code.
            fragment.viewModel.getAreas("ARE", cityCode)
        }
    }
}
