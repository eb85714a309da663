package com.dranotix.malls.features.calnedex.presentation.checkout

import com.auth0.android.result.UserProfile
import com.identity.auth.profile.identityInfo
import com.identity.auth.profile.profileDetails
import com.dranotix.malls.features.calnedex.formatPhoneNumber

/**
 * Fills the name, phone and details labels from the profile, then binds the share section and
 * payment constraints.
 */
class UserProfileFetchedCallback(private val receiver: CheckoutFragment) : (UserProfile) -> Unit {
    override fun invoke(userProfile: UserProfile) {
        receiver.viewBinding.labelFiveText.text =
            "${identityInfo(userProfile).firstName} ${identityInfo(userProfile).lastName}"
        val phone = identityInfo(userProfile).phone
        // With no phone, the label is cleared instead of formatting a null value.
        receiver.viewBinding.labelSixText.text = if (phone != null) formatPhoneNumber(phone) else null
        receiver.viewBinding.labelSevenText.text = profileDetails(userProfile)
        receiver.bindCalneRexSection()
        val viewModel = receiver.viewModel
        if (viewModel.isLoggedIn() && viewModel.hasMemberId()) {
            val memberId = viewModel.shareMemberDetails.value?.memberId
            // Share member details are fetched only when no member id is known yet
            if (memberId.isNullOrEmpty()) {
                viewModel.fetchShareMemberDetails(false, null, ErrorDispatchHandler(viewModel))
            }
        }
        // Runs on every profile fetch, whether or not share details were requested above.
        receiver.applyPaymentConstraints()
    }
}
