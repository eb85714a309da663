/*
 * Ties the card input views in an activity to live validation. Each view is found by tag in the
 * window's root view. All four share one text listener, so every edit in any field rebuilds a Card
 * from all fields and runs CardUtils.isValidCard on it. The result goes to OnCardFormListener as
 * onError or valid. The views must already be attached when the object is built, because init
 * resolves them. A view not found stays null: its listener is never set, and its value is read as
 * null text or a zero month/year.
 */
package com.quaritro.mafpay.utils

import android.app.Activity
import android.view.View

import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.utils.extensions.zeroIfNull
import com.quaritro.mafpay.views.CardCvcView
import com.quaritro.mafpay.views.CardHolderNameView
import com.quaritro.mafpay.views.CardNumberView
import com.quaritro.mafpay.views.ExpiryDateView
import com.quaritro.mafpay.views.listeners.OnCardFormListener
import com.quaritro.mafpay.views.listeners.OnTextChangedListener
import com.quaritro.mafpay.views.model.ViewTags

import java.util.Calendar

class FormValidator(
    private val activity: Activity,
    private val onCardFormListener: OnCardFormListener
) {
    /**
     * Searches the whole window hierarchy, not just the content view.
     */
    private val rootView: View? = activity.window.decorView.rootView

    private val cardCvvView: CardCvcView? by lazy {
        rootView?.findViewWithTag(ViewTags.CARD_CVV.tag)
    }
    private val cardNumberView: CardNumberView? by lazy {
        rootView?.findViewWithTag(ViewTags.CARD_NUMBER.tag)
    }
    private val cardHolderNameView: CardHolderNameView? by lazy {
        rootView?.findViewWithTag(ViewTags.CARD_HOLDER_NAME.tag)
    }
    private val expiryDateView: ExpiryDateView? by lazy {
        rootView?.findViewWithTag(ViewTags.CARD_EXPIRY_DATE.tag)
    }

    /**
     * Forces the lazy view lookups, wires the listener to each view found, and then validates
     * once, so the listener gets a result before any input.
     */
    init {
        val onTextChangedListener = object : OnTextChangedListener {
            override fun onTextChanged() {
                startValidation()
            }
        }
        cardNumberView?.setOnTextChangedListener(onTextChangedListener)
        cardCvvView?.setOnTextChangedListener(onTextChangedListener)
        expiryDateView?.setOnTextChangedListener(onTextChangedListener)
        cardHolderNameView?.setOnTextChangedListener(onTextChangedListener)
        startValidation()
    }

    private fun startValidation() {
        // A missing month or year becomes 0 rather than -1. CardUtils therefore sees "0" as a
        // month, not an empty one.
        val card = Card.create(
            cardNumber = cardNumberView?.text,
            expMonth = expiryDateView?.month.zeroIfNull().toInt(),
            expYear = expiryDateView?.year.zeroIfNull().toInt(),
            cvc = cardCvvView?.text,
            cardHolderName = cardHolderNameView?.text
        )
        // Takes a fresh Calendar on each validation, so expiry is judged against the moment of the
        // edit.
        val error = CardUtils.isValidCard(Calendar.getInstance(), card)
        if (error != null) {
            onCardFormListener.onError(error)
        } else {
            onCardFormListener.valid()
        }
    }
}
