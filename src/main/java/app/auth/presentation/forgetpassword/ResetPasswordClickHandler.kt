/*
 * Builds a click handler that passes the email field's trimmed text through the fragment's
 * validator and notErrorFilter.
 */
package app.auth.presentation.forgetpassword

import app.util.invokeWithTrimmedText
import com.dranotix.malls.commons.authenticationdialog.presention.forgetpassword.ForgetPasswordAuthFragment

@Suppress("FunctionName")
fun ResetPasswordClickHandler(fragment: ForgetPasswordAuthFragment) = { _: Unit ->
    fragment
        .run { viewBinding.editTextEmail.invokeWithTrimmedText(validator, notErrorFilter) }
}
