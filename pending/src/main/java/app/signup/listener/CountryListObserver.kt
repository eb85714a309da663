package app.signup.listener

import com.dranotix.core.common.textpickerdialog.Country
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment
import java.util.ArrayList

internal class CountryListObserver(private val receiver: SignUpFragment) : ((ArrayList<Country>) -> Unit) {
    override fun invoke(list: ArrayList<Country>) {
        // Keeps the received list by reference, and pickers later index into it.
        receiver.countries = list
    }
}
