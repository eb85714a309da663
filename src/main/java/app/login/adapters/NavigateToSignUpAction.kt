/*
 * Drives the fragment's navigation controller along the graph action that leads from the login
 * fragment to the sign-up fragment.
 */
package app.login.adapters

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import com.dranotix.malls.commons.authenticationdialog.presention.login.view.LoginAuthFragment

/** Navigates from the login screen to the sign-up screen */
class NavigateToSignUpAction(private val fragment: LoginAuthFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // Only the action id is carried, so no arguments are passed.
        val action = ActionOnlyNavDirections(R.id.action_LoginAuthFragment_to_signUpFragment)
        fragment.findNavController().navigate(action)
    }
}
