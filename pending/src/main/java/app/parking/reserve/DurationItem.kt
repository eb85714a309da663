package app.parking.reserve

import app.core.binding.formatPlainNumber
import app.picker.sheet.PickerBottomSheet.PickerItem

/**
 * Picker label is the formatted duration; no string resource backs it.
 */
class DurationItem(val duration: Double) : PickerItem {

  override fun getText(): String = duration.formatPlainNumber()
  override fun getStringId(): Int? = null
}
