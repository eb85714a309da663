/*
 * Reports an authentication error together with an action to run, and signals dialog teardown.
 */
package app.settings.ui

interface AuthenticationCallback {
    fun showAuthenticationErrorMessage(stringResource: Int?, action: () -> Unit)
    fun authenticationDialogDestroyed()
}
