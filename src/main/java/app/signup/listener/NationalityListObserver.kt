/*
 * Stores each received nationality list as the fragment's nationalities, replacing any previous
 * list.
 */
package app.signup.listener

import ui.indexclick.Nationality
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment
import java.util.ArrayList

internal class NationalityListObserver(private val receiver: SignUpFragment) : ((ArrayList<Nationality>) -> Unit) {
    override fun invoke(list: ArrayList<Nationality>) {
        receiver.nationalities = list
    }
}
