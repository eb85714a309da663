/*
 * A single callback that a caller uses to open the login screen.
 */
package app.settings.ui

interface LoginNavigator {
    fun showLoginScreen()
}
