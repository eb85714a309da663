/*
 * Holds a card field's styling and text next to the superstate passed to View.BaseSavedState, as
 * mutable fields with defaults.
 */
package com.quaritro.mafpay.views.model

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View

/**
 * Saved state of a card field (ControllerViews): its styling and its text. Kept in memory only, like
 * ButNowPayLaterSavedState.
 */
class CustomState(source: Parcelable?) : View.BaseSavedState(source) {
    var titleTextColor: Int = 0
    var titleLabelSize: Float = 0f
    /**
     * Defaults to true, unlike the other flags, so a fresh state keeps the title shown.
     */
    var isTitleTextEnabled: Boolean = true
    var titleLabel: String? = null
    var titleGravityLabel: Int = 0
    var titleLabelErrorColor: Int = 0
    var errorTextColor: Int = 0
    var errorTextFiledColorActive: Int = 0
    var errorTitleLabel: String? = null
    var isShowErrorWhileTyping: Boolean = false
    var isDisableErrorMessage: Boolean = false
    var enableTitleAnimation: Boolean = false
    var errorTextSize: Float = 0f
    var errorGravityElement: Int = 0
    var textHintTitle: String? = null
    var textHintColor: Int = 0
    var textColor: Int = 0
    var heightElement: Int = 0
    var textSize: Float = 0f
    var fontType: String? = null
    var isDatePickerDialogEnabled: Boolean = false
    /**
     * A single space unless the field sets another divider.
     */
    var divider: String = " "
    var editTextGravity: Int = 0
    var imgIconLogoGravity: Int = 0
    var imgIconLogoVisibility: Boolean = false
    var imeOptions: Int = 0
    /**
     * The drawables are kept as object references, which an in-memory state can hold.
     */
    var backgroundElement: Drawable? = null
    var textCursorDrawable: Drawable? = null
    var text: String? = null
}
