/*
 * Passes the boolean straight to setViewEnabledDimmed on the register button, switching it on or
 * off.
 */
package app.signup.listener

import com.dranotix.malls.shared.binding.setViewEnabledDimmed
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

internal class RegisterButtonEnabler(private val fragment: SignUpFragment) : ((Boolean) -> Unit) {
    override fun invoke(enabled: Boolean) {
        fragment.viewBinding.buttonRegister.setViewEnabledDimmed(enabled)
    }
}
