/*
 * Contract for the forgot-password presenter: email validation, an input filter for the field and
 * the reset request, with back-stack awareness.
 */
package app.auth.screens.forgotpassword

import android.text.InputFilter
import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.authentication.forgotpassword.ForgotPasswordView

interface ForgotPasswordPresenter : BackStackAware<ForgotPasswordView> {

    fun requestResetPassword(email: String)

    fun isEmailValid(email: String): Boolean

    fun getInputFilter(): InputFilter
}
