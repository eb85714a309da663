/*
 * Enables or dims the login button in the fragment's binding according to each flag it receives; a
 * null flag is ignored, so the button keeps its current state.
 */
package app.login.adapters

import app.auth.databinding.LoginBinding
import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import com.dranotix.malls.commons.authenticationdialog.presention.login.view.LoginAuthFragment

class ButtonEnableObserver(private val fragment: LoginAuthFragment) : Function1<Boolean?, Unit> {
    override fun invoke(enabled: Boolean?) {
        if (enabled != null) {
            val binding = fragment.viewBinding as LoginBinding
            val buttonLogin = binding.buttonLogin
            setViewEnabledDimmed(buttonLogin, enabled)
        }
    }
}
