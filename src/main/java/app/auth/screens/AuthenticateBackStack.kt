package app.auth.screens

/**
 * Marks that, once the sign-up flow has logged in again, Back should return to the
 * authentication screen; handed to AuthenticationView.setNextBackStack.
 */
object AuthenticateBackStack
