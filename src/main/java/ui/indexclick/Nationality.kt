/*
 * Nationality entry for the item picker, always showing its name as text.
 */
package ui.indexclick

import ui.indexclick.ItemPickerDialog.DropDownItem

data class Nationality(val name: String, val isoCode: String) : DropDownItem {
    override fun getStringId(): Int? {
        return null
    }

    override fun getText(): String {
        return name
    }
}
