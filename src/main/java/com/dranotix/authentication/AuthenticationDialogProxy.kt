package com.dranotix.authentication

/**
 * Implemented by the application object: controls the app-wide authentication dialog.
 */
interface AuthenticationDialogProxy {
    fun dismiss()
}
