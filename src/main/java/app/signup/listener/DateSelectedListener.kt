/*
 * Handles a picked date by writing it in two formats: a stored value on the fragment and the
 * visible date-of-birth text.
 */
package app.signup.listener

import app.auth.databinding.RegisterBinding
import app.util2.AppUtils
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment
import java.util.Calendar

class DateSelectedListener(
    private val fragment: SignUpFragment
) : Function1<Calendar, Unit> {
    override fun invoke(selectedDate: Calendar) {
        // For 5 March 1990, countryCode becomes 1990-03-05 and the field shows 05/03/1990.
        fragment.countryCode = AppUtils.formatDate(selectedDate.time, "yyyy-MM-dd")
        (fragment.viewBinding as RegisterBinding).editTextDateOfBirth.setText(AppUtils.formatDate(selectedDate.time, "dd/MM/yyyy"))
    }
}
