/*
 * Composite checkout form that inflates a layout into itself and looks up its child views. These
 * are the card number, holder name, expiry and CVV fields, the remember-me switch, the CVV hint
 * button and the tokenize button, all of which it exposes to callers. Tokenization is handled by
 * the TokenizeButton. setup passes the verification type and account holder id to that button, and
 * result reads the button's LiveData of tokenization outcomes.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LiveData

import com.quaritro.mafpay.R
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.model.VerifyType
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.MafResult
import com.quaritro.mafpay.utils.extensions.manualFocusForward
import com.quaritro.mafpay.views.material.MaterialCardCvcView
import com.quaritro.mafpay.views.material.MaterialCardExpiryView
import com.quaritro.mafpay.views.material.MaterialCardHolderView
import com.quaritro.mafpay.views.material.MaterialCardNumberView

class CheckoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    internal lateinit var context: Context

    private var attrs: AttributeSet? = null

    private var defStyleAttr: Int = 0

    lateinit var cardNumberView: MaterialCardNumberView
        private set

    private lateinit var holderNameView: MaterialCardHolderView

    lateinit var cardExpiryView: MaterialCardExpiryView
        private set

    private lateinit var cvvNumber: MaterialCardCvcView

    lateinit var rememberMeCheckBox: RememberMeCheckBox
        private set

    lateinit var cvvHintView: CvvHintView
        private set

    private lateinit var btnTokenize: TokenizeButton

    init {
        this.context = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout to this LinearLayout, so rootView is this view
        // and the children below are found inside it.
        val rootView = inflater.inflate(R.layout.layout_checkout_component, this, true)

        cardNumberView = rootView.findViewById(R.id.edtCardNumber)
        holderNameView = rootView.findViewById(R.id.edCardName)
        cardExpiryView = rootView.findViewById(R.id.edCardMonthYear)
        cvvNumber = rootView.findViewById(R.id.edtCvvNumber)
        rememberMeCheckBox = rootView.findViewById(R.id.rememberMeSwitch)
        cvvHintView = rootView.findViewById(R.id.cvvHintView)
        btnTokenize = rootView.findViewById(R.id.btnToknaize)

        // manualFocusForward links the card number to the expiry field and the expiry field to the
        // CVV field; the holder name field is not linked.
        cardNumberView.editText?.manualFocusForward(cardExpiryView)
        cardExpiryView.editText?.manualFocusForward(cvvNumber)
    }

    fun getCardCvcView(): MaterialCardCvcView = cvvNumber

    fun getCardHolderView(): MaterialCardHolderView = holderNameView

    fun getTokenizeButton(): TokenizeButton = btnTokenize

    /**
     * This is null whenever the button's getResult returns null, and every read asks the button
     * again rather than caching the value.
     */
    val result: LiveData<Event<MafResult<Token>>>?
        get() = getTokenizeButton().getResult()

    @JvmOverloads
    fun setup(verifyType: VerifyType = VerifyType.None, accountHolderId: String? = null) {
        getTokenizeButton().setUp(accountHolderId, verifyType)
    }
}
