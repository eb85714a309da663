/*
 * Wraps an option Value as a picker drop-down item: its text is the name passed through
 * capitalizeFirst, or empty when the name is null, and it has no string resource id.
 */
package app.productdetails.options

import com.dranotix.calnedex.sdk.data.model.common.Value
import app.common3.capitalizeFirst
import ui.indexclick.ItemPickerDialog

class OptionValueItem(val value: Value) : ItemPickerDialog.DropDownItem {
    override fun getText(): String {
        return value.name?.capitalizeFirst() ?: ""
    }

    override fun getStringId(): Int? {
        return null
    }
}
