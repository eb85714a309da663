/*
 * Shows an AreaData in the picker by its name, or as empty text when the name is null.
 */
package app.address.edit

import ui.indexclick.ItemPickerDialog
import com.dranotix.malls.features.calnedex.data.model.addresses.AreaData

class AreaSpinnerItem(private val area: AreaData) : ItemPickerDialog.DropDownItem {
    override fun getText(): String = area.name ?: ""
    override fun getStringId(): Int? = null
}
