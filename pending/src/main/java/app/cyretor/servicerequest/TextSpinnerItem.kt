package app.cyretor.servicerequest

import ui.indexclick.ItemPickerDialog

internal class TextSpinnerItem(override val text: String?) : ItemPickerDialog.DropDownItem {
    /**
     * Always null, so only text describes the item, and text itself may be null.
     */
    override val stringId: Int? = null
}
