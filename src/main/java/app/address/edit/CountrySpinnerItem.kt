/*
 * Shows a CountriesData in the picker by its name, or as empty text when the name is null.
 */
package app.address.edit

import ui.indexclick.ItemPickerDialog
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData

class CountrySpinnerItem(private val country: CountriesData) : ItemPickerDialog.DropDownItem {
    override fun getText(): String = country.name ?: ""
    override fun getStringId(): Int? = null
}
