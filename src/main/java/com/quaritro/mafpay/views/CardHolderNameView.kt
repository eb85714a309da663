/*
 * Configures the card-holder name field: up to 50 characters, capitalised words and a person-name
 * keyboard, with a CardHolderNameFormatter as its text watcher and an optional logo image.
 * setRestrictedValidation narrows input further to a regex filter and rebuilds the watcher.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View

import com.quaritro.mafpay.views.filterInput.RegexInputFilter
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.model.ViewTags
import com.quaritro.mafpay.views.model.ViewTypes
import com.quaritro.mafpay.views.watchers.CardHolderNameFormatter

class CardHolderNameView(context: Context, attrs: AttributeSet) :
    ControllerViews(context, attrs, ViewTypes.CARD_HOLDER_NAME) {

    companion object {
        private const val DEFAULT_MAX_LENGTH = 50
    }

    private fun addFilters() {
        edCardElement.filters = arrayOf(InputFilter.LengthFilter(DEFAULT_MAX_LENGTH))
        edCardElement.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }

    override fun addExtraFiltration() {
        addFilters()
    }

    override fun addTextWatcherListener(listener: OnPaymentCardEventListener?) {
        edCardElement.removeTextChangedListener(baseWatcher)
        baseWatcher = CardHolderNameFormatter(this, listener)
        edCardElement.addTextChangedListener(baseWatcher)
    }

    override fun setEditTextImage(drawable: Drawable?) {
        if (drawable != null) {
            imgLogoElement.setImageDrawable(drawable)
            imgLogoElement.visibility = View.VISIBLE
        } else {
            imgLogoElement.visibility = View.GONE
        }
    }

    /**
     * addFilters sets the input type, and then the filters array is replaced, so the 50-character
     * length filter is dropped. The regex, which allows letters, spaces and apostrophes up to 30
     * characters, becomes the only filter. The listener property must be non-null here or the !!
     * throws.
     */
    fun setRestrictedValidation() {
        addFilters()
        edCardElement.filters = arrayOf(RegexInputFilter("^[a-zA-Z ']{0,30}"))
        addTextWatcherListener(listener!!)
    }

    init {
        tag = ViewTags.CARD_HOLDER_NAME.tag
    }

}
