/*
 * Spinner entry with no string resource id; a null label shows as empty text.
 */
package app.cyretor.servicerequest

import ui.indexclick.ItemPickerDialog

internal class TextSpinnerItem(val label: String?) : ItemPickerDialog.DropDownItem {
    override fun getStringId(): Int? = null

    override fun getText(): String = label ?: ""
}
