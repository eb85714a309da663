/*
 * Stores each received country list as the fragment's countries, replacing the previous one;
 * CountryPickedAction and CountrySelectedObserver later index into it.
 */
package app.signup.listener

import ui.indexclick.CountryCode
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment
import java.util.ArrayList

internal class CountryListObserver(private val receiver: SignUpFragment) : ((ArrayList<CountryCode>) -> Unit) {
    override fun invoke(list: ArrayList<CountryCode>) {
        receiver.countries = list
    }
}
