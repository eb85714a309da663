/*
 * Hosts a card-entry form backed by the payment SDK and turns its tokenization result into an
 * activity result. onCreate reads options from the host activity's intent, and onViewCreated wires
 * the tokenize button from them. onViewCreated also mirrors the inputs onto a card preview, hands
 * this fragment to event and focus listener objects, and starts a form validator once the view is
 * attached. When the button's result delivers Success or Failure, the fragment puts a
 * ParcelableCardResult under "data" and finishes the activity with RESULT_OK or RESULT_CANCELED.
 * finishWithResult performs the same OK path for callers holding the fragment.
 */
package com.dranotix.malls.commons.mafpay.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util2.AppUtils
import app.ui.common.FullScreenProgressDialog
import app.dialog.setupToolbar
import app.payment.card.binding.PaymentCardBinding
import app.shared.feature.commons.payment.listeners.CardBrandListener
import app.shared.feature.commons.payment.listeners.CardCvvEventListener
import app.shared.feature.commons.payment.listeners.CardFormListener
import app.payment.card.listeners.CardCvvFocusListener
import app.shared.feature.commons.payment.listeners.CardHolderNameEventListener
import app.payment.card.listeners.CardHolderNameFocusListener
import app.shared.feature.commons.payment.listeners.CardNumberEventListener
import app.payment.card.listeners.CardNumberFocusListener
import app.payment.card.listeners.DelayedFragmentAction
import app.shared.feature.commons.payment.listeners.ExpiryDateEventListener
import app.payment.card.listeners.ExpiryDateFocusListener
import app.payment.card.listeners.FunctionObserver
import app.shared.feature.commons.payment.listeners.NavigateUpAction
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import com.belongi.citycenter.R
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.model.VerifyType
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.FormValidator
import com.quaritro.mafpay.utils.MafResult
import com.quaritro.mafpay.views.ControllerViews

class MafPayFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that, including through finishWithResult,
     * throws.
     */
    lateinit var viewDataBinding: PaymentCardBinding
    private var progressDialog: FullScreenProgressDialog? = null

    /**
     * The CVV view shows only when (isSaveEnabled or isValid) and isFocused and isCardHolderValid
     * all hold. Nullable flags count as true only when `== true`, so isValid = true with isFocused
     * = null hides it.
     */
    fun updateButtonVisibility() {
        if ((viewDataBinding.isSaveEnabled == true || viewDataBinding.isValid == true) && viewDataBinding.isFocused == true && viewDataBinding.isCardHolderValid == true) {
            viewDataBinding.cardCvcView.visibility = View.VISIBLE
        } else {
            viewDataBinding.cardCvcView.visibility = View.GONE
        }
    }

    /**
     * These options stay null if the activity has no intent, because the block below runs only on
     * a non-null intent.
     */
    private var accountHolder: String? = null
    private var isLoggedIn: Boolean? = null
    private var screenTitle: String? = null
    private var ctaText: String? = null
    private var primaryCardHandling: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inside apply, getStringExtra and getBooleanExtra are the Intent's methods, while
        // getString(R.string...) resolves to the fragment's resource lookup.
        requireActivity().intent?.apply {
            if (getStringExtra("ACCOUNT_HOLDER") != null) {
                accountHolder = requireActivity().intent?.getStringExtra("ACCOUNT_HOLDER")!!
            }

            // A missing extra defaults to true, so a plain launch takes the 3-D Secure path below.
            isLoggedIn = getBooleanExtra("IS_LOGGED_IN_USER", true)
            screenTitle = getStringExtra("SCREEN_TITLE") ?: getString(R.string.mafPay_title)
            ctaText = getStringExtra("CTA_TEXT") ?: getString(R.string.mafPay_save)
            primaryCardHandling = getBooleanExtra("PRIMARY_CARD_HANDLING", true)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewDataBinding = PaymentCardBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If getToolBar returns null, toolbar setup and back navigation handling are skipped.
        viewDataBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = NavigateUpAction(this))
        }

        // Only isLoggedIn == true selects ThreeDs; false, and null when no intent was read, both
        // give VerifyType.None.
        val verifyType: VerifyType = if (isLoggedIn == true) VerifyType.ThreeDs else VerifyType.None

        viewDataBinding.tokenizeButton.setUp(accountHolder, verifyType)

        // getResult may return null, in which case nothing is observed and the screen never
        // finishes from here. A null content, whether from a null event or from
        // getContentIfNotHandled, takes the null branch and returns without finishing.
        viewDataBinding.tokenizeButton.getResult()?.observe(viewLifecycleOwner, FunctionObserver({ event: Any? ->
            @Suppress("UNCHECKED_CAST") val mafResult = (event as Event<MafResult<Token>>?)?.getContentIfNotHandled()
            // Every result dismisses the dialog and reaches finish() below; Loading waits for the
            // result.
            progressDialog?.dismiss()
            when (mafResult) {
                is MafResult.Success -> {
                    requireActivity().apply {
                        val intent = Intent()
                        // Only the success path adds "isDefault", taken from the save switch at
                        // the moment the result arrives.
                        val result = successConverter.invoke(mafResult)
                        intent.putExtra("data", result)
                        intent.putExtra("isDefault", viewDataBinding.saveSwitch.isChecked)
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
                is MafResult.Failure -> {
                    requireActivity().apply {
                        val intent = Intent()
                        // failureConverter returns null when the error has no extraParams, so
                        // "data" may hold null under RESULT_CANCELED.
                        val result = failureConverter.invoke(mafResult)
                        intent.putExtra("data", result)
                        setResult(Activity.RESULT_CANCELED, intent)
                    }
                }
                is MafResult.Loading -> return@FunctionObserver Unit
                null -> return@FunctionObserver Unit
            }
            // Reached only after Success or Failure, since Loading and null return early.
            requireActivity().finish()
        }))

        // The holder name, card number and expiry inputs are registered with the middle, top and
        // bottom rows of the card preview layout respectively.
        viewDataBinding.layoutCard.mirrorMiddle.addMirrorElement(viewDataBinding.cardHolderNameView)
        viewDataBinding.layoutCard.mirrorTop.addMirrorElement(viewDataBinding.cardNumberView)
        viewDataBinding.layoutCard.mirrorBottom.addMirrorElement(viewDataBinding.expiryDateView)

        // Each listener object receives this fragment rather than a lambda, so it can reach public
        // members such as updateButtonVisibility and the style helpers.
        viewDataBinding.cardHolderNameView.setOnPaymentCardEventListener(CardHolderNameEventListener(this))
        viewDataBinding.cardNumberView.setOnPaymentCardEventListener(CardNumberEventListener(this))
        viewDataBinding.expiryDateView.setOnPaymentCardEventListener(ExpiryDateEventListener(this))
        viewDataBinding.cardCvcView.setOnPaymentCardEventListener(CardCvvEventListener(this))
        viewDataBinding.cardNumberView.setCardBrandListener(CardBrandListener(this))
        viewDataBinding.cardHolderNameView.addOnFocusChangeListener(CardHolderNameFocusListener(this))
        viewDataBinding.cardNumberView.addOnFocusChangeListener(CardNumberFocusListener(this))
        viewDataBinding.expiryDateView.addOnFocusChangeListener(ExpiryDateFocusListener(this))
        viewDataBinding.cardCvcView.addOnFocusChangeListener(CardCvvFocusListener(this))

        viewDataBinding.setSaveEnabled(true)
        // primaryCardHandling is passed as is, so it is null when the activity had no intent.
        viewDataBinding.setVisible(primaryCardHandling)
        viewDataBinding.setToolbarTitle(screenTitle)
        viewDataBinding.setButtonText(ctaText)
        // post queues the action to run on the UI thread once the view is attached, after the
        // current setup code.
        viewDataBinding.cardCvcView.post(DelayedFragmentAction(this))
        // The validator finds the fields in the activity's window, so it starts once this view is in it.
        view.post { FormValidator(requireActivity(), CardFormListener(this)) }
    }

    /**
     * Both the title and its error color come from the theme's colorSecondary, so a selected
     * field's title keeps that color even in error.
     */
    fun applySelectedStyle(fieldView: ControllerViews) {
        fieldView.setBackgroundElement(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_maf_pay_field_selected
            )
        )
        fieldView.setTitleTextColor(
            AppUtils.resolveAttrData(
                requireContext(),
                R.attr.colorSecondary
            )
        )
        fieldView.setTitleTextErrorColor(
            AppUtils.resolveAttrData(requireContext(), R.attr.colorSecondary)
        )
    }

    /**
     * Mirror of applySelectedStyle using the not-selected background and colorOnPrimary for both
     * title colors.
     */
    fun applyUnselectedStyle(fieldView: ControllerViews) {
        fieldView.setBackgroundElement(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_maf_pay_field_not_selected
            )
        )
        fieldView.setTitleTextColor(
            AppUtils.resolveAttrData(
                requireContext(),
                R.attr.colorOnPrimary
            )
        )
        fieldView.setTitleTextErrorColor(
            AppUtils.resolveAttrData(
                requireContext(),
                R.attr.colorOnPrimary
            )
        )
    }

    /**
     * Copies each Token field into the matching constructor slot; the argument order must follow
     * ParcelableCardResult's parameter order.
     */
    private val successConverter: (MafResult.Success<Token>) -> ParcelableCardResult = {
        ParcelableCardResult(
            it.value.accountHolderId,
            it.value.cardBin,
            it.value.cardBrand,
            it.value.cardHolderName,
            it.value.cardMaskedNumber,
            it.value.cardToken,
            it.value.cardType,
            it.value.expiryMonth,
            it.value.expiryYear,
            it.value.status
        )
    }

    /**
     * Fills each field by looking up its key in the error's extraParams; the whole result is null
     * when extraParams is null.
     */
    private val failureConverter: (MafResult.Failure<Token>) -> ParcelableCardResult? = {
        val extraParams = it.mafPayError.extraParams

        extraParams?.run {
            ParcelableCardResult(
                this["ACCOUNT_HOLDER_ID"],
                this["CARD_BIN"],
                this["CARD_BRAND"],
                this["CARD_HOLDER_NAME"],
                this["CARD_MASKED_NUMBER"],
                this["CARD_TOKEN"],
                this["CARD_TYPE"],
                this["EXPIRY_MONTH"],
                this["EXPIRY_YEAR"],
                this["STATUS"]
            )
        }
    }

    companion object {
        /**
         * Does the same as the Success branch: it dismisses the dialog, returns "data" and
         * "isDefault" with RESULT_OK, and finishes. It needs the fragment's view to exist for the
         * save switch and an attached activity for requireActivity.
         */
        fun finishWithResult(fragment: MafPayFragment, result: ParcelableCardResult) {
            fragment.run {
                progressDialog?.dismiss()
                requireActivity().apply {
                    val intent = Intent()
                    intent.putExtra("data", result)
                    intent.putExtra("isDefault", viewDataBinding.saveSwitch.isChecked)
                    setResult(Activity.RESULT_OK, intent)
                }
                requireActivity().finish()
            }
        }

    }
}
