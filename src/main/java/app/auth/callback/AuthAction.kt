/*
 * Closed set of four singleton actions, one per authentication flow.
 */
package app.auth.callback

sealed class AuthAction {

    object SignUpAction : AuthAction()

    object LoginAction : AuthAction()

    object LogoutAction : AuthAction()

    object EditProfileAction : AuthAction()

}
