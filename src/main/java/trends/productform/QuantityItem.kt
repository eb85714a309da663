/*
 * Picker row for a quantity, shown as its plain number and with no string resource id.
 */
package trends.productform

import app.picker.sheet.PickerBottomSheet

class QuantityItem(val quantity: Int) : PickerBottomSheet.PickerItem {
    override fun getText(): String {
        return quantity.toString()
    }

    override fun getStringId(): Int? {
        return null
    }
}
