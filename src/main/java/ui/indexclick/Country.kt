/*
 * Country entry for the item picker, shown by name or with its dialing code.
 */
package ui.indexclick

import ui.indexclick.ItemPickerDialog.DropDownItem

data class Country(
    val name: String,
    val phoneCode: String,
    val flagEmoji: String,
    val isoCode: String,
    var showAsCountryCode: Boolean,
    var sortIndex: Int
) : DropDownItem {
    override fun getStringId(): Int? {
        return null
    }

    override fun getText(): String {
        // For phoneCode 34 and name Spain this yields "+34 Spain"; otherwise only the name.
        return if (showAsCountryCode)
            StringBuilder().run {
                append('+')
                append(phoneCode)
                append(' ')
                append(name)
            }.toString()
        else name
    }
}
