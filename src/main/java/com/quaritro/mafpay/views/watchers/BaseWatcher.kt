/*
 * Provides the shared text-watcher behaviour for a card input field. Each edit is recorded in
 * textValue and forwarded to a content-sharing listener and a change callback, and the title label
 * is animated in or out. Subclasses run their own checks and then call setListenerError or
 * setListenerValid, which notify the state listener and set the field, title and error-label
 * colours. The views and colours are read once from the ControllerViews passed in. An
 * end-of-typing callback registered at construction is routed into onEndTyping, which subclasses
 * override to validate textValue.
 */
package com.quaritro.mafpay.views.watchers

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.CustomLabelAnimator
import com.quaritro.mafpay.utils.LabelAnimator
import com.quaritro.mafpay.views.ControllerViews
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.listeners.OnTextChangedListener
import com.quaritro.mafpay.views.listeners.TypingCallBack

abstract class BaseWatcher(
    private val controllerViews: ControllerViews,
    mStateChangedListener: OnPaymentCardEventListener?
) :
    TextWatcher, TypingCallBack<Boolean> {

    @JvmField
    var mTvError = controllerViews.errorLabel
    @JvmField
    var mEditText = controllerViews.edCardElement
    @JvmField
    var mTitleText = controllerViews.titleLabel
    internal var onTextChangedCallBack: OnTextChangedListener? = null

    /**
     * Tracks whether the title is shown, so each animation runs once per change between empty and
     * non-empty text.
     */
    private var mLabelShowing: Boolean = false

    val mTitleLabelErrorColor = controllerViews.titleLabelErrorColor
    private val mTitleLabelTextColor = controllerViews.titleLabelTextColor
    private val mTextFiledColorActive = controllerViews.textColor
    val mTextFiledColorErrorActive = controllerViews.textFiledColorError
    var mStateChangedListener: OnPaymentCardEventListener? = null
    private val mLabelAnimator: LabelAnimator = CustomLabelAnimator()

    @JvmField
    var textValue = ""

    init {
        this.mStateChangedListener = mStateChangedListener
        // Dispatches through this@BaseWatcher, so the subclass override of onEndTyping receives
        // the end-of-typing signal.
        controllerViews.addErrorAfterEndTyping(object : TypingCallBack<Boolean> {
            override fun onEndTyping(t: Boolean) {
                this@BaseWatcher.onEndTyping(t)
            }
        })
    }

    private fun resetTitleLabelTextColor() {
        mTitleText.setTextColor(mTitleLabelTextColor)
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        // Subclasses call super first, so textValue already holds the new text before their checks
        // and before any later end-of-typing check.
        textValue = editable.toString()
        controllerViews.listenerShareCardContent?.syncContent(textValue)
        onTextChangedCallBack?.onTextChanged()
    }

    fun hideErrorLabel() {
        mEditText.setTextColor(mTextFiledColorActive)
        mTvError.text = ""
        resetTitleLabelTextColor()
    }

    // Subclasses validate their field once typing has ended.
    override fun onEndTyping(t: Boolean) {

    }

    /**
     * With title animation on, the label hides when the text becomes empty and shows on the first
     * character; otherwise the title is kept fully opaque.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (controllerViews.isTitleTextEnabled() && controllerViews.isTitleAnimationEnabled()) {
            if (TextUtils.isEmpty(charSequence)) {
                if (mLabelShowing) {
                    mLabelAnimator.onHideLabel(mTitleText)
                    mLabelShowing = false
                }
            } else {
                if (!mLabelShowing) {
                    mLabelShowing = true
                    mLabelAnimator.onDisplayLabel(mTitleText)
                }
            }
        } else {
            mTitleText.alpha = 1f
        }
    }

    internal fun setListenerError(cardError: CardError) {
        mStateChangedListener?.onError(cardError)
        // The field and title turn the error colour only when errors are shown while typing, but
        // the listener is notified and the message is set in every case.
        if (controllerViews.isShowErrorWhileTyping) {
            mEditText.setTextColor(mTextFiledColorErrorActive)
            mTitleText.setTextColor(mTitleLabelErrorColor)
        }
        mTvError.text = controllerViews.context.getString(cardError.errorLocalizedMessage)

    }

    /**
     * Notifies validity and restores normal colours and an empty error message; the title colour
     * is reset again inside hideErrorLabel.
     */
    internal fun setListenerValid() {
        resetTitleLabelTextColor()
        mStateChangedListener?.isValid()
        hideErrorLabel()
    }
}
