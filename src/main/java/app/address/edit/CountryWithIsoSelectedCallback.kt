/*
 * Applies a country pick that drives the address form. It stores the country as both selected and
 * default, clears the city and building texts, and sets the building field's editability by
 * country. It then records the ISO code, shows the country in the binding and starts loading that
 * country's cities.
 */
package app.address.edit

import app.common3.isUae
import app.core.binding.setEditTextEditable
import app.ui.util.setEditTextReadOnly
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment

class CountryWithIsoSelectedCallback(
    private val fragment: AddEditAddressFragment,
    private val countries: List<CountriesData>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.selectedCountry = countries[index]
        fragment.defaultCountry = countries[index]
        // The city and building texts belonged to the previous country, so they are cleared before
        // the new country's cities load.
        fragment.viewBinding.cityName = ""
        fragment.viewBinding.buildingNumber = ""
        // The comparison with true makes the field editable both when there is no default country
        // and when isUae returns false; only a definite true makes it read-only.
        if (fragment.defaultCountry?.isUae() != true) {
            fragment.viewBinding.buildingNumberInput.setEditTextEditable()
        } else {
            fragment.viewBinding.buildingNumberInput.setEditTextReadOnly()
        }
        fragment.selectedCountry?.let { country ->
            fragment.isoCode = country.isoCode
            fragment.viewBinding.area = country.name
            fragment.viewBinding.countriesData = country
            // Runs after isoCode and the binding fields have been set for the new country.
            fragment.loadCities(country)
        }
    }
}
