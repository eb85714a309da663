package app.signup.listener

import com.dranotix.core.common.textpickerdialog.Country
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment
import java.util.ArrayList

internal class NationalityListObserver(private val receiver: SignUpFragment) : ((ArrayList<Country>) -> Unit) {
    override fun invoke(list: ArrayList<Country>) {
        // Keeps the received nationality list by reference, replacing the previous one.
        receiver.nationalities = list
    }
}
