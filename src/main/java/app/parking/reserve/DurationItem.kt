/*
 * Adapts a numeric duration to a picker row, labelled with formatPlainNumber's text and no string
 * resource.
 */
package app.parking.reserve

import app.core.binding.ViewBindingAdaptersKt
import app.picker.sheet.PickerBottomSheet.PickerItem

class DurationItem(val duration: Double) : PickerItem {

  override fun getText(): String = ViewBindingAdaptersKt.formatPlainNumber(duration)
  override fun getStringId(): Int? = null
}
