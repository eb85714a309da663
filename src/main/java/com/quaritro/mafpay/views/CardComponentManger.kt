/*
 * Finds card entry fields under a root view by tag, for both a plain set of views and a material
 * set, and gives one accessor per field that prefers the plain view and falls back to the material
 * one. Text accessors turn the found view's content into strings. setErrors routes each CardError
 * to the field it concerns, so that field takes focus and its watcher reports the error. Lookups
 * are lazy and cached on first use, so the tagged views must already be in the root view when any
 * accessor is first called.
 */
package com.quaritro.mafpay.views

import android.view.View
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.views.material.MaterialCardCvcView
import com.quaritro.mafpay.views.material.MaterialCardExpiryView
import com.quaritro.mafpay.views.material.MaterialCardHolderView
import com.quaritro.mafpay.views.material.MaterialCardNumberView
import com.quaritro.mafpay.views.material.MaterialControllersView
import com.quaritro.mafpay.views.model.ViewTags

/**
 * @brief This class is responsible for managing card component views
 */
internal class CardComponentManger(private val rootView: View?) {

    /**
     * Each lookup runs once on first access; a null rootView or a missing tag caches null for
     * good.
     */
    private val cvvView by lazy { rootView?.findViewWithTag<CardCvcView>(ViewTags.CARD_CVV.tag) }

    private val numberView by lazy { rootView?.findViewWithTag<CardNumberView>(ViewTags.CARD_NUMBER.tag) }

    private val holderNameView by lazy { rootView?.findViewWithTag<CardHolderNameView>(ViewTags.CARD_HOLDER_NAME.tag) }

    private val expiryView by lazy { rootView?.findViewWithTag<ExpiryDateView>(ViewTags.CARD_EXPIRY_DATE.tag) }

    private val materialCvvView by lazy { rootView?.findViewWithTag<MaterialCardCvcView>(ViewTags.MATERIAL_CARD_CVV.tag) }

    private val materialNumberView by lazy { rootView?.findViewWithTag<MaterialCardNumberView>(ViewTags.MATERIAL_CARD_NUMBER.tag) }

    private val materialHolderNameView by lazy { rootView?.findViewWithTag<MaterialCardHolderView>(ViewTags.MATERIAL_CARD_HOLDER_NAME.tag) }

    private val materialExpiryView by lazy { rootView?.findViewWithTag<MaterialCardExpiryView>(ViewTags.MATERIAL_CARD_EXPIRY_DATE.tag) }

    private val rememberMeCheckBox by lazy { rootView?.findViewWithTag<RememberMeCheckBox>(ViewTags.REMEMBER_ME_CHECKBOX.tag) }

    /**
     * Returned as Any?, so callers must check which of the two view types they received.
     */
    fun getCardCvvView(): Any? = cvvView ?: materialCvvView

    fun getCardNumberView(): Any? = numberView ?: materialNumberView

    fun getCardExpiryDateView(): Any? = expiryView ?: materialExpiryView

    fun getCardHolderNameView(): Any? = holderNameView ?: materialHolderNameView

    /**
     * With no checkbox in the layout this counts as checked; with one, only isChecked equal to
     * true counts.
     */
    fun isRememberMeChecked() = if (rememberMeCheckBox != null) rememberMeCheckBox?.isChecked == true else true

    fun isRememberMeComponentsExist() = rememberMeCheckBox != null

    /**
     * The plain view's text goes through a string template; the material view's text is used as
     * is, or an empty string when that view is missing too.
     */
    fun getCardCvvText() =
        if (cvvView != null) "${cvvView?.text}" else materialCvvView?.text ?: ""

    fun getCardHolderText() =
        if (holderNameView != null) "${holderNameView?.text}" else materialHolderNameView?.text
            ?: ""

    fun getCardNumberText() =
        if (numberView != null) "${numberView?.text}" else materialNumberView?.text
            ?: ""

    /**
     * Month and year always pass through a string template, whichever expiry view is used.
     */
    fun getMonth() =
        if (expiryView != null) "${expiryView?.month}" else "${materialExpiryView?.month}"

    fun getYear() =
        if (expiryView != null) "${expiryView?.year}" else "${materialExpiryView?.year}"

    /**
     * Each group of errors maps to one field, for example EMPTY_CARD_CVC goes to the CVV views.
     */
    fun setErrors(cardError: CardError) {
        when (cardError) {
            CardError.INVALID_CARD_NUMBER, CardError.INVALID_CARD_LENGTH, CardError.CARD_UNSUPPORTED, CardError.EMPTY_CARD_NUMBER -> {
                setErrorListener(cardError, numberView, materialNumberView)
            }
            CardError.INVALID_CVC_LENGTH, CardError.INVALID_CVC_FORMAT, CardError.EMPTY_CARD_CVC -> {
                setErrorListener(cardError, cvvView, materialCvvView)
            }

            CardError.INVALID_CARD_EXPIRY_MONTH, CardError.INVALID_CARD_EXPIRY_YEAR, CardError.INVALID_CARD_EXPIRY_DATE, CardError.EMPTY_CARD_DATE -> {
                setErrorListener(cardError, expiryView, materialExpiryView)
            }
            CardError.INVALID_CARD_HOLDER_NAME -> {
                // Only this group checks that a view exists first; for the others,
                // setErrorListener with two null views does nothing.
                if (holderNameView != null || materialHolderNameView != null) {
                    setErrorListener(cardError, holderNameView, materialHolderNameView)
                }
            }
        }
    }

    /**
     * When both views exist, each gets focus and the error, and the plain view asks for focus
     * last, so it ends up holding it.
     */
    private fun setErrorListener(
        cardError: CardError,
        controllerViews: ControllerViews?,
        materialControllersView: MaterialControllersView?
    ) {
        materialControllersView?.requestEditTextFocus()
        materialControllersView?.baseWatcher?.setListenerError(cardError)

        controllerViews?.requestEditTextFocus()
        controllerViews?.baseWatcher?.setListenerError(cardError)
    }
}
