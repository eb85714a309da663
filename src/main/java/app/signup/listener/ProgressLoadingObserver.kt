package app.signup.listener

import android.view.View
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

internal class ProgressLoadingObserver(private val receiver: SignUpFragment) : ((Int) -> Unit) {
    override fun invoke(p1: Int) {
        // View.VISIBLE shows the progress indicator, and any other value hides it.
        if (p1 == View.VISIBLE) {
            receiver.showProgress()
        } else {
            receiver.hideProgress()
        }
    }
}
