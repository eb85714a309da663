/*
 * On sign-up success, navigates to verification with the email as currently typed and
 * "signUpScreen" as the origin. The received flag is not read.
 */
package app.signup.listener

import androidx.navigation.fragment.findNavController
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

class SignUpSuccessObserver(private val receiver: SignUpFragment) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        val directions = SignUpToVerificationDirections(
            receiver.viewBinding.editTextEmail.text.toString(),
            "signUpScreen"
        )
        receiver.findNavController()
            .navigate(directions)
    }
}
