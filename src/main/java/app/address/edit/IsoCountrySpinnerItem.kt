package app.address.edit

import ui.indexclick.ItemPickerDialog
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData

/**
 * Picker item showing the name of a [CountriesData].
 */
class IsoCountrySpinnerItem(private val country: CountriesData) : ItemPickerDialog.DropDownItem {
    /**
     * A null country name shows as an empty label in the picker.
     */
    override fun getText(): String = country.name ?: ""
    override fun getStringId(): Int? = null
}
