/*
 * Configures the card security-code field of a ControllerViews-based form. It limits input to at
 * most four digits and attaches a CardCvvFormatter as the field's text watcher. It shows the logo
 * image when a drawable is given and hides it otherwise. It can also switch the keyboard between
 * plain number entry and password-style number entry.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View

import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.model.ViewTags
import com.quaritro.mafpay.views.model.ViewTypes
import com.quaritro.mafpay.views.watchers.CardCvvFormatter

class CardCvcView(context: Context, attrs: AttributeSet) :
    ControllerViews(context, attrs, ViewTypes.CARD_CVV) {

    companion object {
        private const val DEFAULT_MAX_LENGTH = 4
    }

    /**
     * The digits-only key listener and the length filter work together to cap entry at four
     * digits. Assigning a new filters array drops any filters set earlier on this field.
     */
    override fun addExtraFiltration() {
        edCardElement.inputType = InputType.TYPE_CLASS_NUMBER
        edCardElement.keyListener = DigitsKeyListener.getInstance("0123456789")
        edCardElement.filters = arrayOf(InputFilter.LengthFilter(DEFAULT_MAX_LENGTH))
    }

    override fun addTextWatcherListener(listener: OnPaymentCardEventListener?) {
        // Removing the previous watcher before creating the new formatter stops repeated calls
        // from stacking formatters on the field.
        edCardElement.removeTextChangedListener(baseWatcher)
        baseWatcher = CardCvvFormatter(this, listener)
        edCardElement.addTextChangedListener(baseWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching here stops the formatter from reacting to text changes after the view leaves
        // the window.
        edCardElement.removeTextChangedListener(baseWatcher)
    }

    override fun setEditTextImage(drawable: Drawable?) {
        if (drawable != null) {
            imgLogoElement.setImageDrawable(drawable)
            imgLogoElement.visibility = View.VISIBLE
        } else {
            imgLogoElement.visibility = View.GONE
        }
    }

    init {
        tag = ViewTags.CARD_CVV.tag
    }

    fun setMask(mask: Boolean){
        if (mask) edCardElement.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        else edCardElement.inputType = InputType.TYPE_CLASS_NUMBER
    }

}
