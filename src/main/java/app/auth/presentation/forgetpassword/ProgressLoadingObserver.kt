/*
 * Builds an Int observer that casts the receiver to ForgetPasswordAuthFragment, shows progress
 * when the value is 0 and hides it for any other value.
 */
package app.auth.presentation.forgetpassword

import com.dranotix.malls.commons.authenticationdialog.presention.forgetpassword.ForgetPasswordAuthFragment

@Suppress("FunctionName")
fun ProgressLoadingObserver(receiver: Any) = { it: Int ->
    (receiver as ForgetPasswordAuthFragment).apply {
        // 0 means loading is in progress
        if (it == 0) showProgress() else hideProgress()
    }
    Unit
}
