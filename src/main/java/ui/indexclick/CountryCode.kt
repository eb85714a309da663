package ui.indexclick

import ui.indexclick.ItemPickerDialog.DropDownItem

/**
 * A phone country code for the pickers: ISO code, dial code without "+", and country name;
 * shown as "+971 United Arab Emirates".
 */
data class CountryCode(
    @JvmField val code: String,
    @JvmField val dialCode: String,
    @JvmField val countryName: String
) : DropDownItem {
    /** Whether the picker offers this country; the guest details form marks every country selectable. */
    @JvmField var isSelectable: Boolean = false

    override fun getStringId(): Int? {
        return null
    }

    override fun getText(): String {
        return "+$dialCode $countryName"
    }
}
