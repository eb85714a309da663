/*
 * Returns the fragment's displayError as a bound function reference to use as an observer.
 */
package app.auth.presentation.forgetpassword

import com.dranotix.malls.commons.authenticationdialog.presention.forgetpassword.ForgetPasswordAuthFragment

@Suppress("FunctionName")
fun ResetPasswordErrorObserver(fragment: ForgetPasswordAuthFragment) = fragment::displayError
