/*
 * Fills the checkout screen's customer labels from a fetched identity profile, then binds the
 * CalneRex section. When needed it requests share member details, and it finally refreshes the
 * payment layout constraints.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import app.auth.model.IdentityInfo
import app.checkout.ui.ErrorDispatchHandler
import app.common3.formatPhoneNumber
import app.user.extensions.auth.customerEmail
import app.user.extensions.auth.customerFirstName
import app.user.extensions.auth.customerLastName
import app.user.extensions.auth.customerPhone

class UserProfileFetchedCallback(private val receiver: CheckoutFragment) : (IdentityInfo) -> Unit {
    override fun invoke(userProfile: IdentityInfo) {
        receiver.viewBinding.labelFiveText.text =
            "${userProfile.customerFirstName()} ${userProfile.customerLastName()}"
        val phone = userProfile.customerPhone()
        // A null phone sets the label to null instead of formatting.
        receiver.viewBinding.labelSixText.text = if (phone != null) phone.formatPhoneNumber() else null
        receiver.viewBinding.labelSevenText.text = userProfile.customerEmail()
        receiver.bindCalneRexSection()
        val viewModel = receiver.viewModel
        // The fetch needs both a logged-in user and a member id, and it reports failures through
        // an ErrorDispatchHandler on the same view model.
        if (viewModel.isLoggedIn() && viewModel.hasMemberId()) {
            val memberId = viewModel.shareMemberDetails.value?.memberId
            // Share member details are fetched only when no member id is known yet
            if (memberId.isNullOrEmpty()) {
                viewModel.fetchShareMemberDetails(false, null, ErrorDispatchHandler(viewModel))
            }
        }
        // Runs last, after the labels and sections above have changed the layout's content.
        receiver.updatePaymentLayoutConstraints()
    }
}
