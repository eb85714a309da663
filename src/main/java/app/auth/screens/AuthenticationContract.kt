/*
 * Presenter actions for login and sign-up, tied to the authentication view through BackStackAware.
 */
package app.auth.screens

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.authentication.AuthenticationView

interface AuthenticationContract: BackStackAware<AuthenticationView> {
    fun onLoginClicked(editMode: Boolean)
    fun signUp(editMode: Boolean)
}
