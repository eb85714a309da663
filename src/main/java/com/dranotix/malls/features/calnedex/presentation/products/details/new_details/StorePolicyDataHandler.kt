package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import android.text.SpannableStringBuilder
import android.view.View
import com.belongi.citycenter.R
import app.product.policy.Policy

class StorePolicyDataHandler(val fragment: SMBUProductDetailsFragmentNew) :
    (Policy) -> Unit {

    override fun invoke(policy: Policy) {
        fragment.run {
            val spannable = SpannableStringBuilder()
            policy.policyItem.storeReturnPolicy?.let {
                val spannable3 = whiteSpannable(it)
                spannable.append(spannable3)
            }
            // The return policy view and its separator show only when the return policy text is
            // non-empty.
            viewBinding.viewExpandableReturnPolicy.visibility = if (spannable.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.LayoutViewSeparator8.visibility = if (spannable.isNotEmpty()) View.VISIBLE else View.GONE

            if (spannable.isNotEmpty()) {

                viewBinding.viewExpandableReturnPolicy.setSpannedDescriptionText(spannable)
                expandableViews.add(viewBinding.viewExpandableReturnPolicy)
                viewBinding.viewExpandableReturnPolicy.onViewClick = ReturnPolicyToggleListener(fragment)

            }
            // The days row is only ever made visible here. A null day count leaves it as it was.
            policy.policyItem.returnPolicyDays?.let {
                viewBinding.textReturnPolicyDays.visibility = View.VISIBLE
                viewBinding.layoutViewSeparatorPolicyDays.visibility = View.VISIBLE
                viewBinding.textReturnPolicyDays.text  = getString(R.string.new_return_policy_days_title,it)
            }
            val spannable2 = SpannableStringBuilder()
            policy.policyItem.storeExchangePolicy?.let {
                val spannable4 = whiteSpannable(it)
                spannable2.append(spannable4)
            }


            // The exchange policy follows the same rule: its view and separator show only for
            // non-empty text.
            viewBinding.viewExpandableExchangePolicy.visibility = if (spannable2.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.LayoutViewSeparator10.visibility = if (spannable2.isNotEmpty()) View.VISIBLE else View.GONE


            if (spannable2.isNotEmpty()) {
                viewBinding.viewExpandableExchangePolicy.setSpannedDescriptionText(spannable2)
                expandableViews.add(viewBinding.viewExpandableExchangePolicy)
                viewBinding.viewExpandableExchangePolicy.onViewClick = ExchangePolicyToggleListener(fragment)

            }
        }
    }

}
