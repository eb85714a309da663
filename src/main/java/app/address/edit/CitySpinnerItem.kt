/*
 * Shows a city Data item in the picker by its name, or as empty text when the name is null.
 */
package app.address.edit

import ui.indexclick.ItemPickerDialog
import com.dranotix.malls.features.calnedex.data.model.addresses.Data

class CitySpinnerItem(private val city: Data) : ItemPickerDialog.DropDownItem {
    override fun getText(): String = city.name ?: ""
    override fun getStringId(): Int? = null
}
