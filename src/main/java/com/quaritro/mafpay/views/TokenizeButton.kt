/*
 * Reads card details from input views in the same view hierarchy, checks them, and asks MafPay to
 * tokenize the card when clicked. Configuration comes from the setUp overloads (account holder,
 * verification type, optional callback) and from the public flags, and all of it is read at click
 * time. With a callback, loading and results go through that callback; without one, tokenize gets
 * no per-call callback, and getResult returns MafPay's tokenize-button LiveData. Missing input
 * views are reported through setTokenizeButtonErrors, and failed card checks are sent back to the
 * input views.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LiveData
import com.quaritro.mafpay.MafPay
import com.quaritro.mafpay.R
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.model.VerifyType
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.MafResult
import com.quaritro.mafpay.views.listeners.OperationCallBack

class TokenizeButton : AppCompatButton, View.OnClickListener {

    /**
     * Lazy, so it is built from rootView on the first click, after the button is attached; during
     * construction rootView is the button itself because it has no parent yet.
     */
    private val cardComponentManger by lazy { CardComponentManger(rootView) }

    private var callback: OperationCallBack<Token>? = null

    /**
     * These flags are passed to tokenize on each click, so changes made between clicks take
     * effect.
     */
    var isRecurring = false
    var isRememberMeEnabled = true
    var isDefaultCard = false

    /**
     * The setter applies the style at once, and this also happens when the XML attribute is read
     * in init.
     */
    var enableDefaultStyle: Boolean = false
        set(value) {
            field = value
            setDefaultStyle(value)
        }
    private var accountHolderId: String? = null
    private var mafPay: MafPay? = null

    private var verifyType: VerifyType = VerifyType.None
    /**
     * This initializer runs after the super constructor, so it captures the background from XML;
     * setDefaultStyle(true) captures it again before replacing it, so that setting false restores
     * it.
     */
    private var defaultBackground: Drawable? = background

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TokenizeButtonAttrs)
            enableDefaultStyle = typedArray.getBoolean(
                    R.styleable.TokenizeButtonAttrs_enableDefaultStyle, false)
            typedArray.recycle()
        }
        // All later MafPay calls use ?., so a null mafPay makes clicks and getResult do nothing.
        mafPay = MafPay.getInstance()
        setOnClickListener(this)
    }

    private fun performMyClick() {
        // When no remember-me components are found, the current isRememberMeEnabled value, true by
        // default, is sent.
        if (cardComponentManger.isRememberMeComponentsExist()) {
            isRememberMeEnabled = cardComponentManger.isRememberMeChecked()
        }

        // The views are checked in this order (number, CVV, expiry); only the first missing one is
        // reported, and the click stops there.
        if (cardComponentManger.getCardNumberView() == null) {
            mafPay?.setTokenizeButtonErrors(
                    MafPayError.createInternalError(InternalError.ERROR_MISSING_CARD_NUMBER_View))
            return
        }

        if (cardComponentManger.getCardCvvView() == null) {
            mafPay?.setTokenizeButtonErrors(
                    MafPayError.createInternalError(InternalError.ERROR_MISSING_CARD_CVV_View))
            return
        }

        if (cardComponentManger.getCardExpiryDateView() == null) {
            mafPay?.setTokenizeButtonErrors(
                    MafPayError.createInternalError(InternalError.ERROR_MISSING_CARD_DATE_View))
            return
        }

        val cardNumberText: String = cardComponentManger.getCardNumberText()
        val cardCvvText: String = cardComponentManger.getCardCvvText()
        val cardHolderText: String = cardComponentManger.getCardHolderText().trim()

        val card = Card.Builder(
                cardNumber = cardNumberText,
                expMonth = cardComponentManger.getMonth().toInt(),
                expYear = cardComponentManger.getYear().toInt(),
                cvc = cardCvvText,
                holderName = cardHolderText
        ).build()
        // On failure validateCard has already sent the errors to the input views, so no tokenize
        // call is made.
        if (!validateCard(card)) return

        // When no callback was given, startLoading is skipped and the outcome is only seen through
        // getResult.
        if (callback == null) {
            mafPay?.tokenize(
                    context,
                    card,
                    accountHolderId,
                    verifyType,
                    isRememberMeEnabled,
                    isDefaultCard,
                    isRecurring
            )
        } else {
            callback?.startLoading()
            mafPay?.tokenize(
                    context,
                    card,
                    accountHolderId,
                    verifyType,
                    isRememberMeEnabled,
                    isDefaultCard,
                    isRecurring,
                    callback = object : Callback<Token> {
                        override fun onError(error: MafPayError) {
                            callback?.onError(error)
                        }

                        override fun onSuccess(data: Token) {
                            callback?.onSuccess(data)
                        }

                    }
            )
        }

    }

    private fun setDefaultStyle(isDefaultStyle: Boolean) {
        if (isDefaultStyle) {
            defaultBackground = background
            text = resources.getString(R.string.title_maf_button_add_your_card)
            setBackgroundResource(R.drawable.maf_rounded_default_button_background)

            setTextColor(Color.WHITE)

        } else {
            background = defaultBackground
            setTextColor(textColors)
        }
    }

    private fun validateCard(card: Card): Boolean {
        // A non-null result from card.validateCard() means invalid.
        card.validateCard()?.let { error ->
            cardComponentManger.setErrors(error)
            return false
        }
        return true
    }

    /**
     * Returns null when no MafPay instance was obtained.
     */
    fun getResult(): LiveData<Event<MafResult<Token>>>? {
        return mafPay?.getTokenizeButtonResult()
    }


    override fun onClick(v: View) {
        performMyClick()
    }

    fun setUp(callback: OperationCallBack<Token>) {
        setUp(callback, null)
    }

    /**
     * Calls the three-argument overload with enableVerifyCard false, so verifyType becomes None.
     */
    fun setUp(callback: OperationCallBack<Token>, accountHolderId: String?) {
        setUp(callback, accountHolderId, false)
    }

    fun setUp(
            callback: OperationCallBack<Token>,
            accountHolderId: String? = null,
            enableVerifyCard: Boolean = false,
    ) {
        this.callback = callback
        this.accountHolderId = accountHolderId
        // Turning on card verification selects RndAmount; otherwise no verification is requested.
        verifyType = if (enableVerifyCard) VerifyType.RndAmount else VerifyType.None
    }

    /**
     * Leaves callback untouched, so a callback set by an earlier setUp still receives results.
     */
    fun setUp(
            accountHolderId: String? = null,
            verifyType: VerifyType = VerifyType.None,
    ) {
        this.accountHolderId = accountHolderId
        this.verifyType = verifyType
    }


}
