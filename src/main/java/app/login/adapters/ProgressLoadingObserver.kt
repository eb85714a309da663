package app.login.adapters

import android.view.View
import com.dranotix.malls.commons.authenticationdialog.presention.login.view.LoginAuthFragment

/** Function that observes the loading state and displays/hides the progress bar accordingly */
class ProgressLoadingObserver(private val fragment: LoginAuthFragment) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        // Only View.VISIBLE shows the progress; null, INVISIBLE and GONE all hide it.
        if (integer == null || integer != View.VISIBLE) {
            fragment.hideProgress()
        } else {
            fragment.showProgress()
        }
    }
}
