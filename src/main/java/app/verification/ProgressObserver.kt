/*
 * Maps each progress value to the fragment: 0 shows the progress indicator and any other value
 * hides it.
 */
package app.verification

import com.dranotix.malls.commons.authenticationdialog.presention.verification.VerificationFragment

class ProgressObserver(
    private val receiver: VerificationFragment
) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        // 0 signals that loading has started
        if (progress == 0) {
            receiver.showProgress()
        } else {
            receiver.hideProgress()
        }
    }
}
