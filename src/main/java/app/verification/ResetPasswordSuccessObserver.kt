package app.verification

import com.dranotix.malls.commons.authenticationdialog.presention.verification.VerificationFragment

/**
 * Does nothing for either value, so false is ignored as well as true.
 */
class ResetPasswordSuccessObserver(
    private val receiver: VerificationFragment
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // No action is taken on a successful password reset.
    }
}
