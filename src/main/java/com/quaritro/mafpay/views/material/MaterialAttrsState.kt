package com.quaritro.mafpay.views.material

import android.os.Parcelable
import android.view.View

/**
 * Saved state of a material card field (MaterialControllersView). Kept in memory only, like
 * ButNowPayLaterSavedState.
 */
class MaterialAttrsState(source: Parcelable?) : View.BaseSavedState(source) {
    var cardNumberIconGravity: Int = 0
    var text: String? = null
    var textHintTitle: String? = null
    var divider: String = " "
    var error: String? = null
    var isDatePickerDialogEnabled: Boolean = false
}
