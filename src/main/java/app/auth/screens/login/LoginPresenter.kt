/*
 * Contract for the login presenter: email and password checks, the share banner flag, an input
 * filter and the login call, with back-stack handling.
 */
package app.auth.screens.login

import android.text.InputFilter
import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.authentication.login.LoginView

interface LoginPresenter : BackStackAware<LoginView> {

    fun isEmailValid(email: CharSequence): Boolean

    fun isPasswordValid(password: String): Boolean

    fun isShareBannerVisible(): Boolean

    fun getInputFilter(): InputFilter

    fun login(email: String, password: String, shareRequired: Boolean)
}
