/*
 * Builds a Boolean observer that navigates to verification with the email field's current text and
 * the origin label, ignoring whether the emitted value is true or false.
 */
package app.auth.presentation.forgetpassword

import androidx.navigation.fragment.findNavController
import com.dranotix.malls.commons.authenticationdialog.presention.forgetpassword.ForgetPasswordAuthFragment

@Suppress("FunctionName")
fun ResetPasswordSuccessObserver(receiver: Any) = { it: Boolean ->
    (receiver as ForgetPasswordAuthFragment).apply {
        val email = viewBinding.editTextEmail.text.toString()
        findNavController().navigate(
            ForgetPasswordToVerificationDirections(
                email,
                "forgetPasswordScreen"
            )
        )
    }
    Unit
}
