/*
 * Shows the pay-later product picker in a bottom sheet for a checkout token taken from the
 * navigation arguments, and hands the outcome back to the opening screen as a fragment result.
 * onCreate initialises the payment SDK and reads the token. onCreateView inflates the layout.
 * onViewCreated configures the picker with that token and attaches an observer to its result
 * stream. publishResult is the exit point, posting a TabbyDetails under fixed keys.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout.tabby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import com.dranotix.malls.commons.mafpay.presentation.initMafPay
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.BuyNowPayLaterBinding
import app.checkout.navigation.tabby.TabbyPaymentBottomSheetArgs
import app.checkout.navigation.tabby.TabbyPaymentObserver
import app.checkout.navigation.tabby.TabbyPaymentStateObserver

class TabbyPaymentBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_INT = 0
        fun publishResult(
            caller: TabbyPaymentBottomSheet, tabbyDetails: TabbyDetails
        ) {
            // The receiving screen must listen for request key TABBY_PAYMENT and read the
            // TabbyDetails stored under TABBY_RESULT.
            caller.setFragmentResult(
                "TABBY_PAYMENT",
                bundleOf(
                    "TABBY_RESULT" to tabbyDetails
                )
            )

        }
    }

    private val args: TabbyPaymentBottomSheetArgs by navArgs()
    private var binding: BuyNowPayLaterBinding? = null
    private var paymentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payment SDK is set up here, where its pay-later picker needs it (as PaymentActivity does for the card screen).
        requireContext().initMafPay()
        // navArgs throws when the fragment has no arguments, so the guard leaves paymentId null in
        // that case, and setup is then skipped in onViewCreated.
        if (arguments != null) {
            paymentId = args.checkoutToken
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_tabby_payment, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The colour is set before setup, so the picker already has it when it is configured.
        binding?.buyNowPayLater?.tabbyProductsTitleTextColor =
            ContextCompat.getColor(
                requireContext(), R.color.subtitle_gray_color
            )
        paymentId?.let { binding?.buyNowPayLater?.setup(it) }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // if the fragment itself lives on.
        binding?.buyNowPayLater?.result?.observe(
            viewLifecycleOwner,
            TabbyPaymentObserver(TabbyPaymentStateObserver(this))
        )
    }
}
