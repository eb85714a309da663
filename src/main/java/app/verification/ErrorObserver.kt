/*
 * Forwards each observed error to the verification fragment's displayError.
 */
package app.verification

import com.dranotix.malls.commons.authenticationdialog.presention.verification.VerificationFragment

class ErrorObserver(
    private val fragment: VerificationFragment
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) = fragment.displayError(error)
}
