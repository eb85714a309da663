/*
 * Builds a Boolean observer that enables the fragment's reset button or dims it, following each
 * emitted value.
 */
package app.auth.presentation.forgetpassword

import com.dranotix.malls.shared.binding.setViewEnabledDimmed
import com.dranotix.malls.commons.authenticationdialog.presention.forgetpassword.ForgetPasswordAuthFragment

@Suppress("FunctionName")
fun ResetButtonStateObserver(fragment: ForgetPasswordAuthFragment) = { it: Boolean ->
    fragment.viewBinding.buttonResetPassword.setViewEnabledDimmed(it)
}
