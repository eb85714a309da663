/*
 * Fills the store policy part of the product details screen from a Policy: return policy text,
 * return window days and exchange policy text. Each text section follows one rule. Non-empty text
 * makes the section and its separator visible, adds the section to expandableViews and attaches a
 * toggle listener, while empty text hides both.
 */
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
            val returnPolicySpannable = SpannableStringBuilder()
            policy.policyItem.storeReturnPolicy?.let {
                returnPolicySpannable.append(whiteSpannable(it))
            }
            // A null return policy leaves the builder empty, which hides the section and
            // LayoutViewSeparator8.
            viewBinding.viewExpandableReturnPolicy.visibility = if (returnPolicySpannable.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.LayoutViewSeparator8.visibility = if (returnPolicySpannable.isNotEmpty()) View.VISIBLE else View.GONE

            if (returnPolicySpannable.isNotEmpty()) {

                viewBinding.viewExpandableReturnPolicy.setSpannedDescriptionText(returnPolicySpannable)
                expandableViews.add(viewBinding.viewExpandableReturnPolicy)
                viewBinding.viewExpandableReturnPolicy.onViewClick = ReturnPolicyToggleListener(fragment)

            }
            // The days views are only ever made visible here. When returnPolicyDays is null they
            // keep whatever visibility they already had. The value fills the
            // new_return_policy_days_title format string.
            policy.policyItem.returnPolicyDays?.let {
                viewBinding.textReturnPolicyDays.visibility = View.VISIBLE
                viewBinding.layoutViewSeparatorPolicyDays.visibility = View.VISIBLE
                viewBinding.textReturnPolicyDays.text  = getString(R.string.new_return_policy_days_title,it)
            }
            val exchangePolicySpannable = SpannableStringBuilder()
            policy.policyItem.storeExchangePolicy?.let {
                exchangePolicySpannable.append(whiteSpannable(it))
            }


            // The same rule applies to the exchange policy and LayoutViewSeparator10.
            viewBinding.viewExpandableExchangePolicy.visibility = if (exchangePolicySpannable.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.LayoutViewSeparator10.visibility = if (exchangePolicySpannable.isNotEmpty()) View.VISIBLE else View.GONE


            if (exchangePolicySpannable.isNotEmpty()) {
                viewBinding.viewExpandableExchangePolicy.setSpannedDescriptionText(exchangePolicySpannable)
                expandableViews.add(viewBinding.viewExpandableExchangePolicy)
                viewBinding.viewExpandableExchangePolicy.onViewClick = ExchangePolicyToggleListener(fragment)

            }
        }
    }

}
