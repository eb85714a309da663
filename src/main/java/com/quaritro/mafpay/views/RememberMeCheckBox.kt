/*
 * A checkbox styled by wrapping its context in the RememberMeCheckBox style, tagged
 * REMEMBER_ME_CHECKBOX for lookup.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import com.quaritro.mafpay.R
import com.quaritro.mafpay.views.model.ViewTags

class RememberMeCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(
        ContextThemeWrapper(context, R.style.Widget_DefaultStyles_RememberMeCheckBox),
        attrs) {
    init {
        tag = ViewTags.REMEMBER_ME_CHECKBOX.tag
        // Every new instance starts checked.
        isChecked = true
    }
}
